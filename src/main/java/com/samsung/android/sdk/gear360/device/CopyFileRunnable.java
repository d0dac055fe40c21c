package com.samsung.android.sdk.gear360.device;

import app.camera.settings.FileDetailData;

/**
 * A implement for CopyFileRunnable
 *
 * This class is to request the file copy on a worker thread as callback of {@link CopyFileInfoListener}
 *
 */
public final class CopyFileRunnable implements Runnable {

    public CopyFileInfoListener parent;
    public FileDetailData response;

    /**
     * Constructor
     *
     * @param parent {@link CopyFileInfoListener}
     * @param response {@link FileDetailData}
     */
    public CopyFileRunnable(CopyFileInfoListener parent, FileDetailData response) {
        this.parent = parent;
        this.response = response;
    }

    /**
     * Requests the copy of the file.
     */
    @Override
    public void run() {
        // All copy parameters come from the request listener that started the chain; only the
        // source URL comes from the detail response.
        CopyFileRequestListener listener = parent.requestListener;
        // Runs on its own thread, so the file transfer does not block the thread that delivered
        // the detail response.
        listener.fileManager.requestCopyFile(listener.listener, response.getFileUrl(), listener.destinationFilePath, listener.overwrite);
    }
}
