/*
 * Body of the worker thread started by PreviewCommandListener: calls
 * FileManager.requestPreviewImage with the file URL from the checked detail, and the caller's
 * LoadResponseListener receives the result.
 */
package com.samsung.android.sdk.gear360.device;

import app.camera.settings.FileDetailData;

final class PreviewRunnable implements Runnable {
    private FileDetailData detailData;
    private PreviewCommandListener parent;

    PreviewRunnable(PreviewCommandListener parent, FileDetailData detailData) {
        this.parent = parent;
        this.detailData = detailData;
    }

    @Override
    public void run() {
        parent.parent.manager.requestPreviewImage(parent.parent.listener, detailData.getFileUrl());
    }
}
