/*
 * Callback contract reporting that a lens mode was selected, passing the chosen mode.
 */
package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.device.data.LensMode;

public abstract interface LensModeEventListener
{
    public abstract void onLensModeSelected(LensMode lensMode);
}
