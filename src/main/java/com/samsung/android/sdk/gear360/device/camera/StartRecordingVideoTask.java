/*
 * Runnable handed to the camera's timer processing that sends the start-recording request, using
 * the listener and location held by its StartRecordingVideoListener.
 */
package com.samsung.android.sdk.gear360.device.camera;

public final class StartRecordingVideoTask implements Runnable
{
    public StartRecordingVideoListener parent;

    public StartRecordingVideoTask(StartRecordingVideoListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void run()
    {
        this.parent.camera.sendStartRecordingVideoRequest(this.parent.listener, this.parent.location);
    }
}
