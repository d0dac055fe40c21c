/*
 * Handles a still-image result on the event handler. Kind 0 is a success that reaches the
 * controller only while a current file is set. Any other kind is reported through
 * dispatchStillImageError with the kind, the current file and the payload.
 */
package app.camera.driver;

import android.util.Log;

import app.camera.Payload;

public class StillImageNotify implements Runnable {

    final DriverListener listener;
    final Payload payload;

    public StillImageNotify(DriverListener listener, Payload payload) {
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (payload.kind == 0) {
            Log.i("OneCamera", "file_size "+ payload.data.length);
            // The current file is cleared only after onStillImage returns; a success that arrives
            // with no current file is logged and dropped.
            if (OneCameraController.getCurrentFile(listener.controller) != null) {
                listener.controller.onStillImage(payload);
                OneCameraController.setCurrentFile(listener.controller, null);
            } else {
                Log.i("OneCamera", "cancel or error response");
            }
        } else {
            Log.d("OneCamera", "onDriverStillImageWithoutStorageNotify error " + payload.kind);
            // This branch leaves the current file as it is.
            OneCameraController.dispatchStillImageError(listener.controller, payload.kind, OneCameraController.getCurrentFile(listener.controller), payload);
        }
    }
}
