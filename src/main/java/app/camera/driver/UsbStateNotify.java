/*
 * Carries a USB state change from the driver to the camera process on the callback handler; it
 * logs the values and changes no controller state.
 */
package app.camera.driver;

import android.util.Log;

public class UsbStateNotify implements Runnable {
    final int state;
    /**
     * Holds the driver's timeout argument, which DriverListener passes in this slot and onUsbState
     * receives as its second value.
     */
    final int error;
    final DriverListener listener;

    public UsbStateNotify(DriverListener listener, int state, int error) {
        this.listener = listener;
        this.state = state;
        this.error = error;
    }

    @Override
    public void run() {
        Log.d("OneCamera", "onDriverUsbState " + state+" err "+error);
        OneCameraController.getCameraProcess(listener.controller).onUsbState(state, error);
    }
}
