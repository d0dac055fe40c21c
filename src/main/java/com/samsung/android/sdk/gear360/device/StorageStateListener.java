/*
 * Precondition check run before an operation that needs a particular operation mode. Given the
 * card state, it fails unless storage is EXTERNAL. It then compares the wanted mode with the
 * current one, which counts as HOME when there is no state manager. If they match, it reports
 * success, after a database update through UpdateDatabaseCallback when needsDatabaseUpdate is set.
 * If not, it hands ML and RVF to FileManager.changeOperationMode and rejects any other mode.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.data.RemainingStorageInformation;
import com.samsung.android.sdk.gear360.core.state.OperationState;

import app.camera.common.Logger;

final class StorageStateListener implements ResponseListener {

    /**
     * Package-visible so that UpdateDatabaseCallback can report to the caller.
     */
    final ResponseListener listener;
    private FileManager owner;
    private OperationState state;
    /**
     * Whether a mode that already matches still needs a database refresh before success is
     * reported.
     */
    private boolean needsDatabaseUpdate;

    StorageStateListener(FileManager owner, ResponseListener listener,
            OperationState state, boolean needsDatabaseUpdate) {
        this.owner = owner;
        this.listener = listener;
        this.state = state;
        this.needsDatabaseUpdate = needsDatabaseUpdate;
    }

    @Override
    public final void onSucceed(Object data) {
        // A null card state fails with STORAGE_ERROR.
        if (data == null) {
            if (listener != null) {
                listener.onFailed(ErrorCode.STORAGE_ERROR, "CardState is null");
            }
            return;
        }

        RemainingStorageInformation.CardState cardState = (RemainingStorageInformation.CardState) data;
        // Any card state other than EXTERNAL fails, with the state named in the message.
        if (!RemainingStorageInformation.CardState.EXTERNAL.equals(cardState)) {
            if (listener != null) {
                listener.onFailed(ErrorCode.STORAGE_ERROR, "CardState is : " + cardState);
            }
            return;
        }

        // get current opearation State
        OperationState current = OperationState.HOME;
        // With no state manager the HOME default stands, so a request for HOME matches at once,
        // while a request for ML or RVF goes to changeOperationMode.
        if (owner.mStateManager != null) {
            current = owner.mStateManager.getOperationState();
            Logger.debug(FileManager.TAG, "checkPrecondition current : " + current + ", request : " + state);
        }

        if (state.equals(current)) {
            if (needsDatabaseUpdate) {
                owner.updateDataBase(new UpdateDatabaseCallback(this));
            } else {
                listener.onSucceed(null);
            }
        } else {
            // For example, current RVF and wanted ML goes to changeOperationMode, while current
            // RVF and wanted HOME reaches the default branch and fails.
            switch(state) {
                case ML:
                case RVF:
                    // The caller's listener is handed straight to the mode change, which reports
                    // to it.
                    owner.changeOperationMode(listener, state);
                    break;

                default:
                    Logger.error(FileManager.TAG, "Invalid request for changeOperationMode : " + state);
                    if (listener != null) {
                        listener.onFailed(ErrorCode.REQUEST_INVALID,
                                "Invalid request for changeOperationMode");
                    }
                    return;
            }
        }
    }

    @Override
    public final void onFailed(ErrorCode errorCode, String message) {
        Logger.error(FileManager.TAG, "onError code : " + errorCode + " , message : " + message);
        if (listener != null) {
            listener.onFailed(errorCode, message);
        }
    }
}
