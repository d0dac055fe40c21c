/*
 * Final stage of a record-state event. RecordStateNotify posts it on the callback handler after
 * updating record status, and run hands that notify's state and config to the camera process.
 */
package app.camera.driver;

public class RecordStateForwarder implements Runnable {

    private final RecordStateNotify notify;

    public RecordStateForwarder(RecordStateNotify notify) {
        this.notify = notify;
    }

    @Override
    public void run() {
        CameraProcess cameraProcess = OneCameraController.getCameraProcess(notify.listener.controller);
        cameraProcess.onRecordState(notify.state, notify.config);
    }
}
