/*
 * Second step of an image request: takes the file detail returned for the file id and calls
 * FileManager.getImage with the screennail URL. The caller's listener is passed along, so the
 * image result goes straight to it.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.camera.settings.FileDetailData;

final class ImageDetailCommandListener implements CommandListener {

    private ImageRequestListener parent;

    ImageDetailCommandListener(ImageRequestListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDataReceived(Object data) {
        // The cast assumes the reply to FILE_DETAIL_INFORMATION_PHONE_CAMERA is a FileDetailData.
        FileDetailData d = (FileDetailData) data;
        parent.manager.getImage(parent.listener, d.getScreennailUrl());
    }

    @Override
    public void onFailed(int error, String message) {
        // Failures are reported together with the requested file id.
        parent.manager.sendFileIdSearchFailedResponse(parent.listener, error, message,
                parent.fileId);
    }
}
