/*
 * Receives the camera's answer to a file-detail command sent by FileDetailRequestListener, copies
 * the raw FileDetailData fields into a FileDetailInformation, and passes it to the parent's
 * listener. Text fields are converted on the way: an H:M:S duration becomes seconds, the head flag
 * picks the main lens, and the file URL decides whether the taken time is parsed from a UTC date
 * string (video) or read as milliseconds (image). Failures go to the FileManager's file-id failure
 * response together with the parent's listener and file id.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.device.data.FileDetailInformation;
import com.samsung.android.sdk.gear360.device.data.FileType;
import com.samsung.android.sdk.gear360.device.data.MainLens;
import com.samsung.android.sdk.gear360.device.data.PhotoOrientation;
import com.samsung.android.sdk.gear360.device.data.WhiteBalance;

import app.camera.settings.FileDetailData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A implement for FileDetailInfoListener
 *
 * This class is callback of the file detail information request.
 *
 */
public final class FileDetailInfoListener implements CommandListener {

    /**
     * Supplies the listener to notify and, on failure, the FileManager and file id.
     */
    public FileDetailRequestListener parent;

    /**
     * Constructor
     *
     * @param parent {@link FileDetailRequestListener}
     */
    public FileDetailInfoListener(FileDetailRequestListener parent) {
        this.parent = parent;
    }

    /**
     * Called when the file information has been obtained from the camera device.
     *
     * @param data
     *            the file information from camera device.
     */
    @Override
    public void onDataReceived(Object data) {
        FileDetailData response = (FileDetailData)data;

        FileDetailInformation info = new FileDetailInformation();

        info.setId(response.getId());
        info.setTitle(response.getTitle());
        info.setBitrate(response.getBitrate());
        int duration = 0;
        // An absent or empty duration leaves 0; otherwise the text needs at least three
        // colon-separated numeric fields, hours first, so 01:02:03 gives 3600 + 120 + 3 = 3723
        // seconds.
        if(response.getDuration() != null && !response.getDuration().isEmpty()) {
            String[] parts = response.getDuration().split(":");
            duration = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
        }
        info.setDuration(duration);
        info.setFrameRate(response.getFrameRate());
        info.setLatitude(response.getLatitude());
        info.setLongitude(response.getLongitude());
        info.setMaker(response.getMaker());
        info.setModel(response.getModel());
        info.setResolution(response.getResolution());
        info.setSize(response.getSize());

        if(response.getWhiteBalance()!= null && !response.getWhiteBalance().isEmpty()) {
            info.setWhiteBalance(WhiteBalance.convertRawData(response.getWhiteBalance()));
        }

        // Only the exact text 0 selects the front lens; any other value, including null, falls to
        // the rear lens.
        if("0".equals(response.getHead())) {
            info.setMainLens(MainLens.FRONT);
        } else {
            info.setMainLens(MainLens.REAR);
        }

        // A URL containing .mp4 marks a video, whose time arrives as a date string; every other
        // URL is treated as an image with a millisecond value.
        if(response.getFileUrl().contains(".mp4")) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault());
            // The date string carries no zone, so it is read as UTC; if it cannot be parsed the
            // taken time stays 0.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            long returnTime = 0;
            try {
                returnTime = format.parse(response.getTakenTimeDate()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            info.setTakenTimeUtc(returnTime);
            info.setFileType(FileType.VIDEO);
        } else {
            // Long.parseLong throws NumberFormatException if the text is not a whole number.
            info.setTakenTimeUtc(Long.parseLong(response.getTakenTimeMilliseconds()));
            info.setFileType(FileType.IMAGE);
        }
        
        if(response.getOrientation() != null && !response.getOrientation().isEmpty()) {
            info.setOrientation(PhotoOrientation.convertFrom(response.getOrientation()));
        }

        // With no listener the built information is dropped without notice.
        if (parent.listener != null) {
            parent.listener.onSucceed(info);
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
        parent.fileManager.sendFileIdSearchFailedResponse(parent.listener, errorCode, errorMessage, parent.fileId);
    }
}
