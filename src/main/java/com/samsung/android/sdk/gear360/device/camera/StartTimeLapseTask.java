/*
 * Runnable handed to the camera's timer processing that sends the time-lapse start request, using
 * the listener and location held by its StartTimeLapseListener.
 */
package com.samsung.android.sdk.gear360.device.camera;

public final class StartTimeLapseTask implements Runnable
{
    public StartTimeLapseListener parent;

    public StartTimeLapseTask(StartTimeLapseListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void run()
    {
        this.parent.camera.sendStartTimeLapseRequest(this.parent.listener, this.parent.location);
    }
}
