/*
 * Listens for the device's shooting-mode update event, turns its string payload into a shooting
 * mode and applies it through the camera's setShootingMode. The reply goes to a
 * SetShootingModeListener, which notifies observers. Other events, empty payloads and unrecognised
 * values are logged and dropped, leaving the mode unchanged.
 */
package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.connection.event.DeviceEventListener;
import com.samsung.android.sdk.gear360.device.data.ShootingMode;

import app.camera.common.Logger;

public final class ShootingModeUpdateListener implements DeviceEventListener
{
    public final Camera camera;

    public ShootingModeUpdateListener(Camera camera)
    {
        this.camera = camera;
    }

    @Override
    public int[] getInterestEventIdList()
    {
        // Subscribes to this single event id.
        return new int[]{ CommandId.SHOOTING_MODE_UPDATE_CAMERA_PHONE.getValue() };
    }

    @Override
    public void onEventReceived(int eventId, Object... objects)
    {
        // Guards against being handed any other event.
        if(eventId != CommandId.SHOOTING_MODE_UPDATE_CAMERA_PHONE.getValue())
        {
            return;
        }

        if(objects == null || objects.length == 0)
        {
            Logger.error(this.camera.TAG,
                         CommandId.SHOOTING_MODE_UPDATE_CAMERA_PHONE + " event data is invalid");
            return;
        }

        // Only the first payload element is read, and it is cast to a string.
        String value = (String)objects[0];
        Logger.debug(this.camera.TAG,
                     CommandId.SHOOTING_MODE_UPDATE_CAMERA_PHONE + " event data : " + value);
        ShootingMode mode;
        try
        {
            // An unrecognised value makes convertFrom throw, which ends handling without changing
            // the mode.
            mode = ShootingMode.convertFrom(value);
        }
        catch(IllegalArgumentException e)
        {
            Logger.error(this.camera.TAG,
                         CommandId.SHOOTING_MODE_UPDATE_CAMERA_PHONE + " onEventReceived : " + e.toString());
            return;
        }
        // Passing this listener lets the reply handler reach the camera for its log tag and its
        // listener list.
        this.camera.setShootingMode(new SetShootingModeListener(this, mode), mode);
    }
}
