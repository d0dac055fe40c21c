/*
 * Acts as the callback for the supported white-balance list during a change request, sending the
 * change command only when the requested value appears in the list. Every path that sends nothing
 * returns the guard to IDLE, because setWhiteBalance claimed SETTING beforehand.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.state.CameraSettingState;
import com.samsung.android.sdk.gear360.device.data.WhiteBalance;

import app.camera.common.Logger;

import java.util.List;

public final class WhiteBalanceSetter implements ResponseListener<List<String>> {
    public final WhiteBalanceController controller;
    public WhiteBalance balance;
    public final ResponseListener<Void> listener;

    public WhiteBalanceSetter(WhiteBalanceController controller, WhiteBalance balance, ResponseListener<Void> listener) {
        this.controller = controller;
        this.balance = balance;
        this.listener = listener;
    }

    @Override
    public final void onFailed(ResponseListener.ErrorCode errorCode, String errorMessage) {
        // A failed list fetch ends the request, so the claimed state is released before the error
        // is forwarded unchanged.
        if (controller.getStateGuard(controller) != null) {
            controller.getStateGuard(controller).changeState(null, CameraSettingState.IDLE);
        }
        if (listener != null) {
            listener.onFailed(errorCode, errorMessage);
        }
    }

    @Override
    public final void onSucceed(List<String> data) {
        // A null list counts as unsupported, and List.contains matches the raw string from
        // getValue exactly.
        if (data != null && data.contains(balance.getValue())) {
            // From here WhiteBalanceResultListener owns the request and releases the guard when
            // the command finishes.
            controller.getConnectionManager(controller).sendMessage(controller.getCommandFactory(controller).createCommand(CommandId.WHITE_BALANCE_REQUEST_PHONE_CAMERA, new WhiteBalanceResultListener(this), balance.getValue()));
        } else {
            Logger.error(WhiteBalanceController.getTag(), "Supported white balance list : " + data + " setting value : " + balance.getValue());

            if (controller.getStateGuard(controller) != null) {
                controller.getStateGuard(controller).changeState(null, CameraSettingState.IDLE);
            }
            if (listener != null) {
                listener.onFailed(ResponseListener.ErrorCode.REQUEST_INVALID, "whiteBalance is not supported");
            }
        }
    }
}
