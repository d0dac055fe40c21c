/*
 * Checks the file detail returned for a preview request and starts loading the preview image. A
 * missing or empty file URL fails with RESPONSE_INVALID, and a video fails with REQUEST_INVALID.
 * Otherwise power-off is blocked for the image preview, and a new thread runs PreviewRunnable,
 * which calls FileManager.requestPreviewImage with the caller's listener.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.camera.settings.FileDetailData;

import java.util.Locale;

final class PreviewCommandListener implements CommandListener {
    final PreviewDetailListener parent;

    PreviewCommandListener(PreviewDetailListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDataReceived(Object data) {
        FileDetailData d = (FileDetailData) data;
        if (d == null || d.getFileUrl() == null || d.getFileUrl().isEmpty()) {
            if (parent.listener != null) {
                parent.listener.onFailed(ResponseListener.ErrorCode.RESPONSE_INVALID, "FileDetailData is invalid");
            }
            return;
        }

        // Case-insensitive match on ".mp4" anywhere in the URL; for example "/DCIM/A.MP4" is
        // rejected, while other extensions pass.
        if (d.getFileUrl().toLowerCase(Locale.getDefault()).contains(".mp4")) {
            if (parent.listener != null) {
                parent.listener.onFailed(ResponseListener.ErrorCode.REQUEST_INVALID, "video file requested to get image preview");
            }
            return;
        }

        // block power off
        parent.manager.mPowerOffTimeCheck.setPowerOffBlocked(PowerOffTimeCheck.CheckItem.IMAGE_PREVIEW, true);

        // The load runs on its own thread, so this callback returns without waiting for the image.
        new Thread(new PreviewRunnable(this, d)).start();
    }

    @Override
    public void onFailed(int error, String message) {
        // Failures are reported together with the requested file id.
        parent.manager.sendFileIdSearchFailedResponse(parent.listener, error, message,
                parent.fileId);
    }
}
