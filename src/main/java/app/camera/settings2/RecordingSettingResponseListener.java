/*
 * Converts the device's setting-information reply into a RecordingResolution for the caller of
 * getRecordingResolution. The fetcher's mode picks one of three recording modes, and its lens
 * count picks the single or dual field, so six fields can be read. A string that cannot be parsed
 * becomes a RESPONSE_INVALID failure. An int error from the command layer is converted with
 * ErrorCode.convertFrom and forwarded.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.ResponseListener.ErrorCode;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.device.data.LensCount;
import com.samsung.android.sdk.gear360.device.data.RecordingResolution;

import app.camera.settings.SettingInformation;
import app.camera.common.Logger;

public final class RecordingSettingResponseListener implements CommandListener {
    public RecordingResolutionFetcher fetcher;

    public RecordingSettingResponseListener(RecordingResolutionFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void onDataReceived(Object data) {
        String resolution = null;

        // Cast to SettingInformation; a reply of any other type throws ClassCastException.
        SettingInformation settingInformation = (SettingInformation) data;
        switch (fetcher.shootingMode) {
            case VIDEO:
                // Any count other than SINGLE takes the dual field. For example, VIDEO with a dual
                // count reads getDualVideoResolution().
                resolution = (fetcher.lensCount == LensCount.SINGLE) ?
                        settingInformation.getVideoResolution() : settingInformation.getDualVideoResolution();
                break;

            case TIME_LAPSE:
                resolution = (fetcher.lensCount == LensCount.SINGLE) ?
                        settingInformation.getTimeLapseResolution() : settingInformation.getDualTimeLapseResolution();
                break;

            case VIDEO_LOOPING:
                resolution = (fetcher.lensCount == LensCount.SINGLE) ?
                        settingInformation.getVideoLoopingResolution() : settingInformation.getDualVideoLoopingResolution();
                break;

            // Photo modes fall here and leave resolution null. The recording check in
            // getRecordingResolution keeps them from reaching this listener.
            default:
                break;
        }

        Logger.info(ResolutionController.getTag(), "Success getRecordingResolution : " + resolution);

        RecordingResolution recordingResolution;
        try {
            recordingResolution = RecordingResolution.convertFrom(resolution);
        } catch (IllegalArgumentException e) {
            if (fetcher.callback != null) {
                fetcher.callback.onFailed(ErrorCode.RESPONSE_INVALID, "getRecordingResolution : " + e.toString());
            }
            // Returning here stops a parse failure from being followed by an onSucceed call with
            // an unset value.
            return;
        }

        if (fetcher.callback != null) {
            fetcher.callback.onSucceed(recordingResolution);
        }
    }

    @Override
    public final void onFailed(int errorCode, String errorMessage) {
        Logger.error(ResolutionController.getTag(), "Fail getRecordingResolution - " + (errorCode) + ":" + ((errorMessage != null) ? errorMessage : ""));
        // Read from the fetcher, so both the failure and success paths notify the same listener
        // that was given to getRecordingResolution.
        ResponseListener cb = this.fetcher.callback;
        if (cb != null) {
            cb.onFailed(ErrorCode.convertFrom(errorCode), errorMessage);
        }
    }
}
