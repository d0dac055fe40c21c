/*
 * Handles the camera's reply to the delete-by-id command. Success moves on to a database update
 * answered by FileDeleteByIdDatabaseListener. Failure goes through
 * FileManager.sendFileIdSearchFailedResponse with the id list rendered as a string.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.core.command.CommandListener;

final class FileDeleteByIdCommandListener implements CommandListener {

    final FileDeleteByIdListener parent;

    FileDeleteByIdCommandListener(FileDeleteByIdListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onDataReceived(Object data) {
        parent.manager.updateDataBase(new FileDeleteByIdDatabaseListener(this));
    }

    @Override
    public final void onFailed(int error, String message) {
        // The id list's toString text is the same text that was sent with the command.
        parent.manager.sendFileIdSearchFailedResponse(parent.listener, error, message,
                parent.ids.toString());
    }
}
