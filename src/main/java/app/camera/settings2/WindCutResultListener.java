/*
 * Handles the result of the wind-cut change command. Both outcomes log, return the controller's
 * guard to IDLE and then notify the caller, on success with a null value and on failure with the
 * integer code mapped to ErrorCode.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.state.CameraSettingState;

import app.camera.common.Logger;

public final class WindCutResultListener implements CommandListener {
    public WindCutSetter parent;

    public WindCutResultListener(WindCutSetter parent) {
        this.parent = parent;
    }

    @Override
    public final void onDataReceived(Object data) {
        Logger.debug(WindCutController.getTag(), "Success " + CommandId.WIND_CUT_REQUEST_PHONE_CAMERA);
        // IDLE is set before the caller hears of success, and null is passed because no listener
        // is given for this transition.
        if (parent.controller.getStateGuard(parent.controller) != null) {
            parent.controller.getStateGuard(parent.controller).changeState(null, CameraSettingState.IDLE);
        }
        if (parent.listener != null) {
            parent.listener.onSucceed(null);
        }
    }

    @Override
    public final void onFailed(int errorCode, String errorMessage) {
        Logger.error(WindCutController.getTag(), "Fail " + CommandId.WIND_CUT_REQUEST_PHONE_CAMERA + " : " + errorCode + "-" + (errorMessage != null ? errorMessage : ""));

        if (parent.controller.getStateGuard(parent.controller) != null) {
            // The state is released on failure too, so a rejected command does not leave the guard
            // held in SETTING.
            parent.controller.getStateGuard(parent.controller).changeState(null, CameraSettingState.IDLE);
        }
        if (parent.listener != null) {
            parent.listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errorMessage);
        }
    }

}
