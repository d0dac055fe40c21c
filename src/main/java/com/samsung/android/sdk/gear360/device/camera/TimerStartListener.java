package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.state.TakePhotoState;
import android.location.Location;

/**
 * This class starts the timer task for taking a photo once the request succeeded.
 */
public final class TimerStartListener implements CommandListener {
    public final Camera camera;

    public final CommandId commandId;
    public final TimerResponseListener responseListener;
    public final Location location;

    /**
     * Instantiates a new Timer start listener.
     *
     * @param camera           the camera
     * @param responseListener the response listener
     * @param commandId        the command id
     * @param location         the location
     */
    public TimerStartListener(Camera camera, TimerResponseListener responseListener, CommandId commandId,
            Location location) {
        this.camera = camera;
        this.commandId = commandId;
        this.responseListener = responseListener;
        this.location = location;
    }

    @Override
    public void onDataReceived(Object data) {
        // The cancel flag is cleared before the timer is scheduled, so a cancel left over from an
        // earlier timer does not suppress this one.
        camera.mIsTimerTaskCanceled = false;

        // The delay is read from the current timer setting when the request succeeds, not when it
        // was made.
        camera.processTimerTask(responseListener, camera.mCurrentTimer.getTime(),
                new TimerTakePhotoTask(TimerStartListener.this));
    }

    @Override
    public void onFailed(int errorCode, String message) {
        // A failed start returns the take-photo state to IDLE so a new photo can be requested.
        camera.mStateManager.changeTakePhotoState(TakePhotoState.IDLE);

        if (responseListener != null) {
            responseListener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), message);
        }
    }
}
