/*
 * Last step of the delete-by-id chain: turns the result of the database update into a call on the
 * caller's listener, reached through FileDeleteByIdCommandListener and then
 * FileDeleteByIdListener.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

final class FileDeleteByIdDatabaseListener implements CommandListener {

    private FileDeleteByIdCommandListener parent;

    FileDeleteByIdDatabaseListener(FileDeleteByIdCommandListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onDataReceived(Object data) {
        // Reports success only when a listener was given, as onFailed does.
        if (parent.parent.listener != null) {
            parent.parent.listener.onSucceed(null);
        }
    }

    @Override
    public final void onFailed(int error, String message) {
        if (parent.parent.listener != null) {
            // The raw int error is mapped with ErrorCode.convertFrom, so the caller receives an
            // ErrorCode rather than the int.
            parent.parent.listener.onFailed(ResponseListener.ErrorCode.convertFrom(error), message);
        }
    }
}
