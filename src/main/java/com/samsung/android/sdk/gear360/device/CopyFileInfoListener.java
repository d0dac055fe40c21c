package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.camera.settings.FileDetailData;
import app.camera.common.Logger;

import java.io.File;
import java.util.Locale;

/**
 * A implement for CopyFileInfoListener
 *
 * This class is callback of the file detail information request for copy operation.
 *
 */
public final class CopyFileInfoListener implements CommandListener {

    public final CopyFileRequestListener requestListener;

    /**
     * Constructor
     *
     * @param requestListener {@link CopyFileRequestListener}
     */
    public CopyFileInfoListener(CopyFileRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    /**
     * Called when the file information has been obtained from the camera device.
     *
     * @param data
     *            the file information from camera device.
     */
    @Override
    public void onDataReceived(Object data) {

        // Assumes the detail command always yields FileDetailData; any other type throws
        // ClassCastException here.
        FileDetailData fileInfo = (FileDetailData) data;

        // Only the final name component is checked for the extension, so folder names in the
        // destination path do not affect the type check.
        String outputFileName = new File(requestListener.destinationFilePath).getName();
        String originFilePath = fileInfo.getFileUrl();

        Logger.verbose(FileManager.TAG, "(copyFile) sourceUrl : " + originFilePath  + " ,destinationFilePath : " + requestListener.destinationFilePath );
        Logger.verbose(FileManager.TAG, "(copyFile) outputFileName : " + outputFileName);

        if (originFilePath != null && !originFilePath.isEmpty()) {

            // The checks use contains, not endsWith, so a name such as "a.mp4.tmp" still counts as
            // video; both sides are lower-cased to ignore case.
            if (outputFileName.toLowerCase(Locale.getDefault()).contains(".mp4")) {
                if(originFilePath.toLowerCase(Locale.getDefault()).contains(".jpg")) {

                    String message = "image can't convert to video file";
                    Logger.debug(FileManager.TAG,message);
                    if(requestListener.listener != null) {
                        requestListener.listener.onFailed(ResponseListener.ErrorCode.REQUEST_INVALID, message);
                    }
                    return;
                }
            }
            if (outputFileName.toLowerCase(Locale.getDefault()).contains(".jpg")) {

                if(originFilePath.toLowerCase(Locale.getDefault()).contains(".mp4")) {
                    String message = "video can't convert to image file";
                    Logger.debug(FileManager.TAG,message);
                    if(requestListener.listener != null) {
                        requestListener.listener.onFailed(ResponseListener.ErrorCode.REQUEST_INVALID, message);
                    }
                    return;
                }
            }

            // Blocks auto power off before the copy thread starts so the camera stays on during
            // the transfer; unblocking is left to whatever completes the copy.
            requestListener.fileManager.mPowerOffTimeCheck.setPowerOffBlocked(
                    PowerOffTimeCheck.CheckItem.FILE_COPY, true);

            // A new thread is started per copy, so concurrent copies each get their own thread
            // while sharing one FILE_COPY block entry.
            new Thread(new CopyFileRunnable(this, fileInfo)).start();

        } else {
            String message = "original file url is invalid";
            Logger.debug(FileManager.TAG, message);
            if(requestListener.listener != null) {
                // The reported message differs from the logged one and also covers an empty URL,
                // not only null.
                requestListener.listener.onFailed(ResponseListener.ErrorCode.FILE_NOT_FOUND, "original file url is null");
            }
        }
    }

    /**
     * Called if the file information is not received from the camera device.
     *
     * @param errorCode
     *            the error code of the result
     * @param errorMessage
     *            the message of the result
     */
    @Override
    public void onFailed(int errorCode, String errorMessage) {
        // Detail lookup failure is reported with the file id so the caller can tell which id could
        // not be resolved.
        requestListener.fileManager.sendFileIdSearchFailedResponse(requestListener.listener, errorCode, errorMessage, requestListener.fileId);
    }
}
