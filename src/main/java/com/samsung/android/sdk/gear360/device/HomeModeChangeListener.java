/*
 * Callback for the switch to HOME operation mode that LatestThumbnailCommandListener requests.
 * Whether the switch succeeds or fails, it goes on to fetch the latest thumbnail for the file name
 * it was given.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;

import app.camera.common.Logger;

final class HomeModeChangeListener implements ResponseListener {

    private LatestThumbnailCommandListener parent;
    private String fileName;

    HomeModeChangeListener(LatestThumbnailCommandListener parent, String fileName) {
        this.parent = parent;
        this.fileName = fileName;
    }

    @Override
    public void onSucceed(Object object) {
        Logger.debug(FileManager.TAG, "operationMode changed to HOME");
        parent.parent.manager.getLatestThumbnail(parent.parent.listener, fileName);
    }

    @Override
    public void onFailed(ErrorCode errorCode, String message) {
        Logger.error(FileManager.TAG, "onError code : " + errorCode + " , message : " + message);
        // A failed mode change is only logged; the thumbnail request still goes ahead, and its own
        // result reaches the caller.
        parent.parent.manager.getLatestThumbnail(parent.parent.listener, fileName);
    }
}
