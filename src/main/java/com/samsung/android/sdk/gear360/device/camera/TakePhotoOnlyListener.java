package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.state.TakePhotoState;

/**
 * This class sends a TAKE_PHOTO_ONLY_REQUEST_PHONE_CAMERA command once the operation state has been changed.
 */
public final class TakePhotoOnlyListener implements CommandListener {
    /**
     * Borrows the camera, response listener and location from the storage check that created it.
     */
    public StorageCheckListener owner;

    /**
     * Instantiates a new Take photo only listener.
     *
     * @param owner the owner
     */
    public TakePhotoOnlyListener(StorageCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDataReceived(Object data) {
        // Runs only after the change to home succeeded, and always uses the photo-only command.
        owner.camera.sendTimerTakePhotoRequest(owner.responseListener,
                CommandId.TAKE_PHOTO_ONLY_REQUEST_PHONE_CAMERA, owner.location);
    }

    @Override
    public void onFailed(int errorCode, String message) {
        // On failure the take-photo state goes back to IDLE before the caller is told, so a retry
        // is not blocked.
        owner.camera.mStateManager.changeTakePhotoState(TakePhotoState.IDLE);

        if (owner.responseListener != null) {
            owner.responseListener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), message);
        }
    }
}
