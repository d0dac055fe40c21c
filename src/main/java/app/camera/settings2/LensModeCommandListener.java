/*
 * Completes a lens mode change once the camera answers the lens mode command sent by
 * LensModeSetListener. On success or failure it first returns the shared lens mode setting state
 * to IDLE, then forwards the outcome to the listener held by that parent, converting the raw
 * integer error code into a ResponseListener error code.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.state.LensModeSettingState;
import app.camera.common.Logger;

public final class LensModeCommandListener implements CommandListener {
    public LensModeSetListener parent;

    public LensModeCommandListener(LensModeSetListener listener) {
        parent = listener;
    }

    @Override
    public void onDataReceived(Object response) {
        Logger.info(LensModeController.getTag(), "Success " + CommandId.LENS_MODE_REQUEST_PHONE_CAMERA);
        // The reset comes before the callback, so the state is already IDLE again by the time the
        // caller hears of the result.
        LensModeController.changeLensModeState(parent.controller, null, LensModeSettingState.IDLE);

        if (parent.listener != null) {
            parent.listener.onSucceed(null);
        }
    }

    @Override
    public void onFailed(final int errorCode, String errorMsg) {
        Logger.error(LensModeController.getTag(), "Fail " + CommandId.LENS_MODE_REQUEST_PHONE_CAMERA + " : " + errorCode + "-" + ((errorMsg != null) ? errorMsg : ""));
        LensModeController.changeLensModeState(parent.controller, null, LensModeSettingState.IDLE);

        if (parent.listener != null) {
            parent.listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errorMsg);
        }
    }
}
