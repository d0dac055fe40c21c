/*
 * Final step of the delete-all chain: once the delete-all command has succeeded,
 * FileManager.updateDataBase reports back here. The outcome goes to the caller's listener, which
 * is held by the outermost DeleteAllFilesListener and reached through parent.parent.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

final class DeleteAllDatabaseListener implements CommandListener {

    private DeleteAllFilesCommandListener parent;

    DeleteAllDatabaseListener(DeleteAllFilesCommandListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onDataReceived(Object data) {
        // Success carries no payload, and if the caller's listener is null nobody is told.
        if (parent.parent.listener != null) {
            parent.parent.listener.onSucceed(null);
        }
    }

    @Override
    public final void onFailed(int error, String message) {
        if (parent.parent.listener != null) {
            parent.parent.listener.onFailed(ResponseListener.ErrorCode.convertFrom(error), message);
        }
    }
}
