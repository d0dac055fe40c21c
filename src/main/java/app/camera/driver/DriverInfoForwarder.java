/*
 * Second stage for a driver info event. DriverInfoNotify posts it to the pending handler, and run
 * delivers that notify's what, error and data to the controller's event sink.
 */
package app.camera.driver;

public class DriverInfoForwarder implements Runnable {

    private final DriverInfoNotify notify;

    public DriverInfoForwarder(DriverInfoNotify notify) {
        this.notify = notify;
    }

    @Override
    public void run() {
        OneCameraController.getEventSink(notify.listener.controller)
                .onDriverEvent(notify.what, notify.error, notify.data);
    }
}
