/*
 * Turns the device's setting-information reply into a PhotoResolution for the caller of
 * getPhotoResolution. The mode and lens count stored on the fetcher decide which of four string
 * fields to read. The string is then parsed, and a parse failure is reported as RESPONSE_INVALID
 * rather than thrown. Command failures arrive as an int code and are converted to ErrorCode before
 * they reach the same callback.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.ResponseListener.ErrorCode;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.device.data.LensCount;
import com.samsung.android.sdk.gear360.device.data.PhotoResolution;

import app.camera.settings.SettingInformation;
import app.camera.common.Logger;

public final class PhotoSettingResponseListener implements CommandListener {
    public PhotoResolutionFetcher fetcher;

    public PhotoSettingResponseListener(PhotoResolutionFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void onDataReceived(Object data) {
        String resolution = null;

        // The reply is cast to SettingInformation; a reply of another type throws
        // ClassCastException here.
        SettingInformation settingInformation = (SettingInformation) data;
        switch (fetcher.shootingMode) {
            case PHOTO:
                // Any lens count other than SINGLE reads the dual field. For example, PHOTO with a
                // dual count returns getDualPhotoResolution().
                resolution = (fetcher.lensCount == LensCount.SINGLE) ?
                        settingInformation.getPhotoResolution() : settingInformation.getDualPhotoResolution();
                break;

            case LANDSCAPE_HDR:
                resolution = (fetcher.lensCount == LensCount.SINGLE) ?
                        settingInformation.getLandscapeHdrResolution() : settingInformation.getDualLandscapeHdrResolution();
                break;

            // Other modes leave resolution null. getPhotoResolution's check lets only PHOTO and
            // LANDSCAPE_HDR through, so calls from there never reach this branch.
            default:
                break;
        }

        Logger.info(ResolutionController.getTag(), "Success getPhotoResolution : " + (resolution));

        PhotoResolution photoResolution;
        try {
            photoResolution = PhotoResolution.convertFrom(resolution);
        } catch (IllegalArgumentException e) {
            if (fetcher.callback != null) {
                fetcher.callback.onFailed(ErrorCode.RESPONSE_INVALID, "getPhotoResolution : " + e.toString());
            }
            // Returning right after the failure means the callback receives exactly one outcome,
            // never a failure followed by a success.
            return;
        }

        if (fetcher.callback != null) {
            fetcher.callback.onSucceed(photoResolution);
        }
    }

    @Override
    public final void onFailed(int errorCode, String errorMessage) {
        Logger.error(ResolutionController.getTag(), "Fail getPhotoResolution : " + (errorCode) + "-" + ((errorMessage != null) ? errorMessage : ""));
        ResponseListener cb = fetcher.callback;
        if (cb != null) {
            cb.onFailed(ErrorCode.convertFrom(errorCode), errorMessage);
        }
    }

}
