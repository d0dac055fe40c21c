/*
 * One of two runnables posted per timelapse notification, this one straight to the callback
 * handler. It logs a nonzero config.id as an error code and still always passes state and config
 * to the camera process.
 */
package app.camera.driver;

import android.util.Log;

import app.camera.ConfigSlot;

public class TimelapseNotify implements Runnable {

    final DriverListener listener;
    final ConfigSlot config;
    final int state;

    /**
     * Arguments run config then state, the reverse of TimelapseStateNotify.
     */
    public TimelapseNotify(DriverListener listener, ConfigSlot config, int state) {
        this.listener = listener;
        this.config = config;
        this.state = state;
    }

    @Override
    public void run() {
        if (config.id != 0) {
            Log.e("OneCamera", "handleDriverTimelapseNotify error code " + config.id+" state "+state);
        }
        OneCameraController.getCameraProcess(listener.controller).onTimelapseState(state, config);

    }
}
