package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.data.RemainingStorageInformation;
import com.samsung.android.sdk.gear360.core.state.OperationState;
import com.samsung.android.sdk.gear360.core.state.PreviewState;
import com.samsung.android.sdk.gear360.core.state.TakePhotoState;
import android.location.Location;

/**
 * This class checks the remaining storage information before a photo is taken with the timer.
 */
public final class StorageCheckListener implements CommandListener {
    public final Camera camera;

    public final TimerResponseListener responseListener;
    public final Location location;

    /**
     * Instantiates a new Storage check listener.
     *
     * @param camera           the camera
     * @param responseListener the response listener
     * @param location         the location
     */
    public StorageCheckListener(Camera camera, TimerResponseListener responseListener, Location location) {
        this.camera = camera;
        this.responseListener = responseListener;
        this.location = location;
    }

    @Override
    public void onDataReceived(Object data) {
        // The cast assumes this listener only ever answers a remaining-storage query; any other
        // payload type throws ClassCastException before a failure can be reported.
        RemainingStorageInformation remainingStorageInformation = (RemainingStorageInformation) data;
        // Card error is checked first, so an errored card reports STORAGE_ERROR even if it also
        // shows zero remaining time.
        if (remainingStorageInformation.getCardState() == RemainingStorageInformation.CardState.ERROR) {
            if (responseListener != null) {
                responseListener.onFailed(ResponseListener.ErrorCode.STORAGE_ERROR,
                        "Storage in Gear360 Camera has error status");
            }
            return;
        }

        // Only zero counts as full; any positive remaining time lets the photo proceed.
        int remainingTimeMovie = remainingStorageInformation.getRemainingTime();
        // Occur error if the remaining time is 0 when the photo is taken.
        if (remainingTimeMovie == 0) {
            if (responseListener != null) {
                responseListener.onFailed(ResponseListener.ErrorCode.STORAGE_FULL, "Storage in Gear360 Camera is full");
            }
            return;
        }

        // A state change already in progress blocks the photo, and the take-photo state is put
        // back to IDLE so a later attempt is not stuck.
        if (camera.mStateManager.getOperationState() == OperationState.CHANGING) {
            camera.mStateManager.changeTakePhotoState(TakePhotoState.IDLE);

            if (responseListener != null) {
                responseListener.onFailed(ResponseListener.ErrorCode.STATE_IMPROPER,
                        "Current state is improper to execute operation. Operation state = "
                                + camera.mStateManager.getOperationState().getValue());
            }
            return;
        }

        // While in RVF with a preview not IDLE, the photo is sent only if the preview is
        // PREVIEWING; in any other preview state the take-photo state is put back to IDLE and the
        // failure is reported.
        if (camera.mStateManager.getOperationState() == OperationState.RVF
                && camera.mStateManager.getPreviewState() != PreviewState.IDLE) {
            if (camera.mStateManager.getPreviewState() == PreviewState.PREVIEWING) {
                camera.sendTimerTakePhotoRequest(responseListener, CommandId.TAKE_PHOTO_REQUEST_PHONE_CAMERA,
                        location);
            } else {
                camera.mStateManager.changeTakePhotoState(TakePhotoState.IDLE);

                if (responseListener != null) {
                    responseListener.onFailed(ResponseListener.ErrorCode.STATE_IMPROPER,
                            "Current state is improper to execute operation. Operation state = "
                                    + camera.mStateManager.getOperationState().getValue());
                }
            }
        } else if (camera.mStateManager.getOperationState() == OperationState.ML) {
            camera.sendOperationStateRequest(new TakePhotoOnlyListener(this),
                    com.samsung.android.sdk.gear360.core.data.OperationState.CHANGE_TO_HOME);
        } else {
            camera.sendTimerTakePhotoRequest(responseListener, CommandId.TAKE_PHOTO_ONLY_REQUEST_PHONE_CAMERA,
                    location);
        }
    }

    @Override
    public void onFailed(int errorCode, String message) {
        // Transport errors are mapped through convertFrom; the take-photo state is not reset here,
        // unlike the improper-state path.
        if (responseListener != null) {
            responseListener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), message);
        }
    }
}
