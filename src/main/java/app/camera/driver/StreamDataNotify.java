/*
 * Routes one stream sample to the controller's active process on the event handler, using the
 * stream type held in sample.count. Nothing happens unless the stream is active. Three guards stop
 * early when the camera is detached, has a nonzero error code, or has no active process. After a
 * dispatch, or an unknown type, the sample's data reference is cleared.
 */
package app.camera.driver;

import android.util.Log;

import app.camera.Sample;

public class StreamDataNotify implements Runnable {

    final DriverListener listener;
    final Sample sample;

    public StreamDataNotify(DriverListener listener, Sample sample) {
        this.listener = listener;
        this.sample = sample;
    }

    @Override
    public void run() {
        // When the stream is inactive the sample is ignored and its data is left in place.
        if (OneCameraController.isStreamActive(listener.controller)) {
            // The early returns below also skip clearing sample.data.
            if (OneCameraController.isCameraDetached(listener.controller)) {
                Log.i("OneCamera", "stop reading as camera detached");
                return;
            }
            if (OneCameraController.getErrorCode(listener.controller) != 0) {
                Log.i("OneCamera", " stop reading as camera met error");
                return;
            }
            if (OneCameraController.getActiveProcess(listener.controller) == null) {
                Log.i("OneCamera", " mCameraProcess released");
                return;
            }
            // 按流类型分发
            switch (sample.count) {
                case 16: //0x10
                    OneCameraController.getActiveProcess(listener.controller).onSample(sample);
                    break;
                // Types 0x11 and 0x12 are accepted but delivered nowhere.
                case 17: //0x11
                case 18: //0x12
                    break;
                // Types 0x20 and 0x21 both go to onVideoSample.
                case 32: //0x20
                    OneCameraController.getActiveProcess(listener.controller).onVideoSample(sample);
                    break;
                case 33: //0x21
                    OneCameraController.getActiveProcess(listener.controller).onVideoSample(sample);
                    break;
                case 34: //0x22
                    OneCameraController.getActiveProcess(listener.controller).onImuSample(sample);
                    break;
                case 48: //0x30
                    OneCameraController.getActiveProcess(listener.controller).onSensorSample(sample);
                    break;
                case 64: //0x40
                    OneCameraController.getActiveProcess(listener.controller).onRawSample(sample);
                    break;
                default:
                    Log.e("OneCamera", "error stream type "+sample.count);
                    break;
            }
            // Runs after every dispatch, so a receiver that keeps the Sample object rather than
            // its data array will later find data null.
            sample.data = null;

        }
    }
}
