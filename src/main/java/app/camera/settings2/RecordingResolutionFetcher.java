/*
 * Second step of reading the current recording resolution. When the shooting-mode check succeeds,
 * it requests the device's setting information with a RecordingSettingResponseListener that reads
 * this object's fields. If the check fails, the error is logged and forwarded to the stored
 * callback as it came.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.device.data.LensCount;
import com.samsung.android.sdk.gear360.device.data.ShootingMode;

import app.camera.common.Logger;

public final class RecordingResolutionFetcher implements ResponseListener<Void> {
    public ResolutionController sender;
    /**
     * The response listener reads these to choose a field. Through getRecordingResolution the mode
     * is already one of VIDEO, TIME_LAPSE or VIDEO_LOOPING, and neither value is null.
     */
    public final ShootingMode shootingMode;
    public final LensCount lensCount;
    public final ResponseListener callback;

    public RecordingResolutionFetcher(ResolutionController sender, ShootingMode shootingMode, LensCount lensCount, ResponseListener cb) {
        this.sender = sender;
        this.shootingMode = shootingMode;
        this.lensCount = lensCount;
        this.callback = cb;
    }

    @Override
    public final void onSucceed(Void data) {
        // Reached only after the check passes; the parsed result is delivered later by the
        // response listener, not by this method.
        ResolutionController.getConnectionManager(sender).sendMessage(ResolutionController.getCommandFactory(sender).createCommand(CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA, new RecordingSettingResponseListener(this)));
    }

    @Override
    public final void onFailed(ErrorCode errorCode, String errorMessage) {
        Logger.error(ResolutionController.getTag(), "Fail checkPreConditionResolution - " + errorCode + ":" + ((errorMessage != null) ? errorMessage : ""));
        ResponseListener cb = this.callback;
        if (cb != null) {
            cb.onFailed(errorCode, errorMessage);
        }
    }
}
