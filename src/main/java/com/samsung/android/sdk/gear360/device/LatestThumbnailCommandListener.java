/*
 * Handles the media info reply in a latest-thumbnail request started through
 * AllInfoRequestListener. It takes the last file URL from the reply and fetches that file's
 * thumbnail with FileManager.getLatestThumbnail. If the camera is in RVF mode with preview and
 * recording both idle, it first switches the mode to HOME. HomeModeChangeListener then does the
 * fetch once the switch answers.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.state.OperationState;
import com.samsung.android.sdk.gear360.core.state.PreviewState;
import com.samsung.android.sdk.gear360.core.state.RecordingState;

import app.camera.settings.MediaInfo;
import app.camera.common.Logger;

final class LatestThumbnailCommandListener implements CommandListener {

    final AllInfoRequestListener parent;

    LatestThumbnailCommandListener(AllInfoRequestListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDataReceived(Object data) {
        MediaInfo d = (MediaInfo) data;
        // The URL comes from the last-file entry of the media type.
        String fileName = d.getType().getLastFileUrl();

        // Without a state manager the mode check is skipped and the thumbnail is fetched directly.
        if (parent.manager.mStateManager != null) {
            if (parent.manager.mStateManager.getOperationState().equals(OperationState.RVF)
                    && parent.manager.mStateManager.getPreviewState().equals(PreviewState.IDLE)
                    && parent.manager.mStateManager.getRecordingState().equals(RecordingState.IDLE)) {
                parent.manager.changeOperationMode(
                        new HomeModeChangeListener(LatestThumbnailCommandListener.this, fileName),
                        OperationState.HOME);
                // Returning here means the fetch runs once, from HomeModeChangeListener, and not a
                // second time below.
                return;
            }
        }
        parent.manager.getLatestThumbnail(parent.listener, fileName);
    }

    @Override
    public void onFailed(int error, String message) {
        Logger.error(FileManager.TAG, "onError code : " + error + " , message : " + message);
        // The int error is converted to an ErrorCode for the caller.
        if (parent.listener != null) {
            parent.listener.onFailed(ResponseListener.ErrorCode.convertFrom(error), message);
        }
    }
}
