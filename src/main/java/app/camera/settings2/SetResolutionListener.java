/*
 * Handles the device's answer to a set-resolution command. On either outcome it returns the
 * controller's guard to IDLE and then reports success, or the converted error, to the caller. The
 * reset comes first, so the caller is notified only after the state has left SETTING.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.ResponseListener.ErrorCode;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.state.CameraSettingState;

import app.camera.common.Logger;

public final class SetResolutionListener implements CommandListener {
    public ResolutionController sender;
    public ResponseListener callback;

    public SetResolutionListener(ResolutionController sender, ResponseListener callback) {
        this.sender = sender;
        this.callback = callback;
    }

    @Override
    public final void onDataReceived(Object data) {
        Logger.info(ResolutionController.getTag(), "Success setResolution");
        if (ResolutionController.getStateGuard(sender) != null) {
            // The reset passes a null listener. If moving back to IDLE fails, changeState only
            // logs it, and the caller is still told that the set succeeded.
            ResolutionController.getStateGuard(sender).changeState(null, CameraSettingState.IDLE);
        }
        ResponseListener cb = this.callback;
        if (cb != null) {
            cb.onSucceed(null);
        }
    }

    @Override
    public final void onFailed(int errorCode, String errorMessage) {
        Logger.info(ResolutionController.getTag(), "Fail setResolution : " + (errorCode) + "-" + ((errorMessage != null) ? errorMessage : ""));
        if (ResolutionController.getStateGuard(sender) != null) {
            // The guard is reset on failure too, so a refused command does not leave the state at
            // SETTING.
            ResolutionController.getStateGuard(sender).changeState(null, CameraSettingState.IDLE);
        }
        ResponseListener cb = this.callback;
        if (cb != null) {
            // The int code from the command layer is converted to ErrorCode to fit the
            // ResponseListener interface.
            cb.onFailed(ErrorCode.convertFrom(errorCode), errorMessage);
        }
    }

}
