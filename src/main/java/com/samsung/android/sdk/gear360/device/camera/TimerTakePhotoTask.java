package com.samsung.android.sdk.gear360.device.camera;

/**
 * This class sends the take photo request for the TimerStartListener.
 */
public final class TimerTakePhotoTask implements Runnable {
    public TimerStartListener owner;

    /**
     * Instantiates a new Timer take photo task.
     *
     * @param owner the owner
     */
    public TimerTakePhotoTask(TimerStartListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs when the timer ends and sends the command id chosen when the timer was started.
        owner.camera.sendTakePhotoRequest(owner.responseListener, owner.commandId, owner.location);
    }
}
