/*
 * Callback contract signalling a lens error, with no details passed.
 */
package com.samsung.android.sdk.gear360.device.camera;

public abstract interface LensErrorEventListener
{
    public abstract void onLensErrorOccurred();
}
