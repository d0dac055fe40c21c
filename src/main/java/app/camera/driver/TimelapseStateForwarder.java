/*
 * Callback-handler stage of TimelapseStateNotify: run passes that notify's state and config to the
 * camera process. Together with TimelapseNotify, this can deliver onTimelapseState twice for one
 * driver event.
 */
package app.camera.driver;

public class TimelapseStateForwarder implements java.lang.Runnable {

    private final TimelapseStateNotify notify;

    public TimelapseStateForwarder(TimelapseStateNotify notify) {
        this.notify = notify;
    }

    @Override
    public void run() {
        CameraProcess cameraProcess = OneCameraController.getCameraProcess(notify.listener.controller);
        cameraProcess.onTimelapseState(notify.state, notify.config);
    }
}
