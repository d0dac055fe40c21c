/*
 * Applies a driver timelapse state to the controller's record status on the event handler, then
 * posts a TimelapseStateForwarder to repeat the state to the camera process on the callback
 * handler. Unlike the record-video path, a completion is accepted only while the status is
 * Stopping.
 */
package app.camera.driver;

import android.util.Log;

import app.camera.ConfigSlot;

public class TimelapseStateNotify implements java.lang.Runnable {

    final DriverListener listener;
    final int state;
    final ConfigSlot config;

    public TimelapseStateNotify(DriverListener listener, int state, ConfigSlot config) {
        this.listener = listener;
        this.state = state;
        this.config = config;
    }

    @Override
    public void run() {
        switch (state) {
            case 0:
                Log.i("OneCamera", "timelapse STARTED mRecordStatus " + OneCameraController.getRecordStatus(listener.controller));
                break;
            case 1:
                Log.i("OneCamera", "timelapse COMPLETE mRecordStatus " + OneCameraController.getRecordStatus(listener.controller));
                // A completion in any other status is logged and returns early. The status is not
                // reset and no forwarder is posted, so the camera process hears of it only through
                // TimelapseNotify.
                if (OneCameraController.getRecordStatus(listener.controller) != OneCameraController.RecordStatus.Stopping) {
                    Log.w("OneCamera", "received record complete message, status: " + OneCameraController.getRecordStatus(listener.controller));
                    return;
                }
                OneCameraController.setRecordStatus(listener.controller, OneCameraController.RecordStatus.Idle);
                break;
            case 2:
                // Failures get the timelapse-specific error status rather than Error.
                OneCameraController.setRecordStatus(listener.controller, OneCameraController.RecordStatus.TimelapseError);
                break;
            case 3:
                    Log.e("OneCamera", "received cancelled, record status: " + OneCameraController.getRecordStatus(listener.controller));
                    // Cancel resets to Idle from any status.
                    OneCameraController.setRecordStatus(listener.controller, OneCameraController.RecordStatus.Idle);
                break;
            default:
                // Unknown states throw before the forwarder is posted.
                throw new IllegalStateException("onDriverRecordVideoStateNotify state: " + state);
        }
        OneCameraController.getCallbackHandler(listener.controller)
                .post(new TimelapseStateForwarder(this));
    }

}
