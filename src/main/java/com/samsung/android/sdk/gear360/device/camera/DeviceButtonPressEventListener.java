/*
 * Callback contract reporting a camera hardware button press together with its button type.
 */
package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.device.data.DeviceButtonType;

public abstract interface DeviceButtonPressEventListener
{
    public abstract void onDeviceButtonPressed(DeviceButtonType buttonType);
}
