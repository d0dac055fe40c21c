/*
 * Applies a driver record-video state to the controller's record status, then posts a
 * RecordStateForwarder so the camera process gets the same state and config on the callback
 * handler. States 0 to 3 are handled; any other value throws before forwarding, so the camera
 * process never receives it.
 */
package app.camera.driver;

import android.util.Log;

import app.camera.ConfigSlot;

public class RecordStateNotify implements Runnable{

    final DriverListener listener;
    final int state;
    final ConfigSlot config;

    public RecordStateNotify(DriverListener listener, int state, ConfigSlot config) {
        this.listener = listener;
        this.state = state;
        this.config = config;
    }

    @Override
    public void run() {
        switch(state) {
            case 0:
                // State 0 only logs the current status and makes no transition.
                OneCameraController.RecordStatus status = OneCameraController.getRecordStatus(listener.controller);
                Log.i("OneCamera", "STARTED mRecordStatus " + status);
                break;
            case 1:
                // A completion while not Stopping is logged as unexpected, but the status still
                // becomes Idle and the event is still forwarded.
                if (OneCameraController.getRecordStatus(listener.controller) != OneCameraController.RecordStatus.Stopping) {
                    Log.e("OneCamera", "received record complete message, status: " + OneCameraController.getRecordStatus(listener.controller));
                }
                OneCameraController.setRecordStatus(listener.controller, OneCameraController.RecordStatus.Idle);
                break;
            case 2:
                OneCameraController.setRecordStatus(listener.controller, OneCameraController.RecordStatus.Error);
                break;
            case 3:
                // Cancel resets to Idle from any status.
                Log.e("OneCamera", "received record cancell, mRecordStatus status: " + OneCameraController.getRecordStatus(listener.controller));
                OneCameraController.setRecordStatus(listener.controller, OneCameraController.RecordStatus.Idle);
                break;
            default:
                throw new IllegalStateException("onDriverRecordVideoStateNotify state: " + state);
        }
        OneCameraController.getCallbackHandler(listener.controller)
                .post(new RecordStateForwarder(this));
    }
}
