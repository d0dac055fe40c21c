package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

/**
 * Ends a delete-by-id by reporting the database refresh result to the caller.
 */
final class FileDeleteByIdDatabaseListener implements CommandListener {

    private FileDeleteByIdCommandListener parent;

    FileDeleteByIdDatabaseListener(FileDeleteByIdCommandListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onDataReceived(Object data) {
        // This call has no null check on the listener, unlike onFailed.
        parent.parent.listener.onSucceed(null);
    }

    @Override
    public final void onFailed(int error, String message) {
        if (parent.parent.listener != null) {
            parent.parent.listener.onFailed(ResponseListener.ErrorCode.convertFrom(error), message);
        }
    }
}
