// Stand-in for the Insta360 ONE camera SDK's camera session (its Java side and native library are
// not in the tree). No camera is ever reached: connect and openAdapter send nothing, so no
// CameraProcess or DriverEventSink callback arrives and the owner's open timeout takes over.
// Requests get increasing ids that no reply will carry.
package app.camera.driver;

import android.content.Context;
import android.os.Handler;

import app.camera.driver.encoder.EncoderConfig;

public class CameraDriver {
    private long nextRequestId = 1;

    public CameraDriver(Context context, CameraProcess process, Handler handler) {
    }

    public void setLimit(long limit) {
    }

    public void setEventSink(Handler handler, DriverEventSink sink) {
    }

    public void reset(Object options) {
    }

    public void openAdapter(Object options) {
    }

    public void connect(Object options, int timeout, String host, short port) {
    }

    public synchronized long getRequestId() {
        return nextRequestId++;
    }

    public long submit(Object command) {
        return getRequestId();
    }

    public long requestFileCount() {
        return getRequestId();
    }

    public int getPort() {
        return 0;
    }

    public void stop() {
    }

    public void refresh() {
    }

    public void release() {
    }

    public float[] readMotion() {
        return null;
    }

    public SensorFrame getSensorFrame() {
        return null;
    }

    public void setEncoderConfig(EncoderConfig config) {
    }

    public void setMediaOffset(String offset) {
    }

    public void setAudioSource(AudioSource source) {
    }

    public void startPreview(boolean video, boolean audio) {
    }

    public void closePreview(Object options) {
    }

    public void setTarget(Object target) {
    }

    public void attach(Object first, Object second) {
    }
}
