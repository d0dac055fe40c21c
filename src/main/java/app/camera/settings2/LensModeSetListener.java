/*
 * Second step of a lens mode change. It receives the supported lens mode list requested by
 * LensModeController.setLensMode and sends the lens mode command only when the requested value
 * appears in that list. Otherwise, or if the list request fails, it returns the lens mode setting
 * state to IDLE and reports the failure.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.state.LensModeSettingState;
import com.samsung.android.sdk.gear360.device.data.LensMode;
import app.camera.common.Logger;

import java.util.List;

public final class LensModeSetListener implements ResponseListener {
    public LensMode lensMode;
    public final LensModeController controller;
    public final ResponseListener<Void> listener;

    public LensModeSetListener(LensModeController controller, LensMode lensMode, ResponseListener<Void> listener) {
        this.controller = controller;
        this.lensMode = lensMode;
        this.listener = listener;
    }

    @Override
    public void onFailed(ErrorCode errorCode, String errorMsg) {
        // The state was set to SETTING before the list request, so a failed list fetch must
        // release it before the caller is told.
        LensModeController.changeLensModeState(controller, null, LensModeSettingState.IDLE);

        if (listener != null) {
            listener.onFailed(errorCode, errorMsg);
        }
    }

    @Override
    public void onSucceed(Object response) {
        List<String> supportList = (List<String>) response;
        // The mode's string value is compared with the list entries, and a null list counts as
        // unsupported. For example, a list holding only other values gives REQUEST_INVALID.
        if (supportList == null || !supportList.contains(lensMode.getValue())) {
            Logger.error(LensModeController.getTag(), "Supported lens mode list : " + supportList + " setting value : " + lensMode.getValue());
            LensModeController.changeLensModeState(controller, null, LensModeSettingState.IDLE);

            if (listener != null) {
                listener.onFailed(ResponseListener.ErrorCode.REQUEST_INVALID, "lensMode is not supported");
            }
            return;
        }

        // LensModeCommandListener resets the state and notifies the caller once the camera
        // answers.
        LensModeController.getConnectionManager(controller).sendMessage(LensModeController.getCommandFactory(controller).createCommand(CommandId.LENS_MODE_REQUEST_PHONE_CAMERA, new LensModeCommandListener(this), lensMode.getValue()));
    }
}
