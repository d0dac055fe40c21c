/*
 * Handles one driver info event after DriverListener posts it on the event handler. It logs a
 * nonzero error and updates the controller's capture or record state for three event codes. It
 * then passes the event on to the event sink, through a DriverInfoForwarder on the pending handler
 * when one exists, otherwise by calling the sink directly within this run.
 */
package app.camera.driver;

import android.util.Log;

import app.camera.Position;
import app.camera.Recording;

public class DriverInfoNotify implements Runnable {

    /**
     * These fields are package-private so DriverInfoForwarder can read the same values and deliver
     * them later.
     */
    final DriverListener listener;
    final int error;
    final int what;
    final Object data;

    public DriverInfoNotify(DriverListener listener, int error, int what, Object data) {
        this.listener = listener;
        this.error = error;
        this.what = what;
        this.data = data;
    }

    @Override
    public void run() {
        // A nonzero error is only logged; the state updates and the forwarding below still happen.
        if (error != 0) {
            Log.e("OneCamera", "onDriverInfoNotify error "+ error+" what " + what);
        }
        // Codes other than these three change no controller state and are only forwarded.
        switch (what) {
            case 72:
                // For this code, data must be a Recording; any other type throws here and the
                // event is never forwarded.
                Recording recording = (Recording) data;
                // count is treated as a status code: only zero applies position.x as the capture
                // state, and any other value is just logged.
                if (recording.count == 0) {
                    Log.i("OneCamera", "GET_CURRENT_CAPTURE_STATUS state "+recording.position.x);
                    OneCameraController.setCaptureState(listener.controller, recording.position.x);
                } else {
                    Log.e("OneCamera", "error mCaptureStatus.errorCode "+ recording.count);
                }
                break;
            case 8:
                Log.i("OneCamera", "RECORD_STOPPED ");
                OneCameraController.setRecordStatus(listener.controller, OneCameraController.RecordStatus.Idle);
                break;
            case 77:
                // For this code, data must be a Position; otherwise the cast throws and nothing is
                // forwarded.
                Position position = (Position) data;
                OneCameraController.setCaptureState(listener.controller, position.x);
                break;
        }
        // With a pending handler the sink call is deferred to that handler; without one it runs
        // now, on whatever thread runs this notify.
        if (OneCameraController.getPendingHandler(listener.controller) != null) {
            OneCameraController.getPendingHandler(listener.controller)
                    .post(new DriverInfoForwarder(this));
        } else {
            OneCameraController.getEventSink(listener.controller)
                    .onDriverEvent(what, error, data);
        }
    }
}
