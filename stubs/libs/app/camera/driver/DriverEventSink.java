// Stand-in for the Insta360 ONE camera SDK's event listener interface (the SDK is not in the tree):
// replies and notifications the camera session delivers on the handler given with it.
package app.camera.driver;

public interface DriverEventSink {
    void onRecordFpsUpdate(int fps);

    void onLivePushStarted(String url);

    void onCameraInfoNotify(int msgId, int errId, Object obj);
}
