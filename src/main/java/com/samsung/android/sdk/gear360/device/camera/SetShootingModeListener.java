/*
 * Handles the reply to a shooting-mode change started by a device event, logging the outcome and,
 * on success, notifying every registered shooting-mode listener.
 */
package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.device.data.ShootingMode;

import app.camera.common.Logger;

public final class SetShootingModeListener implements ResponseListener
{
    public ShootingModeUpdateListener parent;
    public ShootingMode mode;

    public SetShootingModeListener(ShootingModeUpdateListener parent, ShootingMode mode)
    {
        this.parent = parent;
        this.mode = mode;
    }

    @Override
    public void onSucceed(Object data)
    {
        // The reply data is cast to a shooting mode only for logging; listeners receive the mode
        // captured at construction instead.
        ShootingMode newMode = (ShootingMode)data;
        Logger.error(this.parent.camera.TAG, "Success setShootingMode : " + newMode);

        if(this.parent.camera.mShootingModeEventListenerList != null)
        {
            for(ShootingModeEventListener listener : this.parent.camera.mShootingModeEventListenerList)
            {
                // Null entries in the listener list are skipped.
                if(listener != null)
                    listener.onShootingModeChanged(this.mode);
            }
        }
    }

    @Override
    public void onFailed(ResponseListener.ErrorCode errorCode, String message)
    {
        // A failure is only logged and no listener is told; a null message is logged as an empty
        // string.
        Logger.error(this.parent.camera.TAG,
                     "Fail setShootingMode : " + errorCode + "-" + (message == null ? "" : message));
    }
}
