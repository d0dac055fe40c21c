/*
 * Receives the outcome of the white-balance change command sent by WhiteBalanceSetter. It logs the
 * outcome, returns the controller's guard to IDLE and then reports success or the mapped error to
 * the original caller.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.state.CameraSettingState;

import app.camera.common.Logger;

public final class WhiteBalanceResultListener implements CommandListener {
    /**
     * Gives access to the controller, whose guard is released here, and to the caller's listener.
     */
    public WhiteBalanceSetter parent;

    public WhiteBalanceResultListener(WhiteBalanceSetter parent) {
        this.parent = parent;
    }

    @Override
    public final void onDataReceived(Object data) {
        Logger.debug(WhiteBalanceController.getTag(), "Success " + CommandId.WHITE_BALANCE_REQUEST_PHONE_CAMERA);
        if (parent.controller.getStateGuard(parent.controller) != null) {
            // The release comes before the listener runs, so the guard is back in IDLE by the time
            // the caller's callback executes; null is passed because no listener is given for this
            // transition.
            parent.controller.getStateGuard(parent.controller).changeState(null, CameraSettingState.IDLE);
        }
        if (parent.listener != null) {
            parent.listener.onSucceed(null);
        }
    }

    @Override
    public final void onFailed(int errorCode, String errorMessage) {
        Logger.debug(WhiteBalanceController.getTag(), "Fail " + CommandId.WHITE_BALANCE_REQUEST_PHONE_CAMERA + " : " + errorCode + "-" + (errorMessage != null ? errorMessage : ""));
        if (parent.controller.getStateGuard(parent.controller) != null) {
            parent.controller.getStateGuard(parent.controller).changeState(null, CameraSettingState.IDLE);
        }
        if (parent.listener != null) {
            parent.listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errorMessage);
        }
    }

}
