/*
 * Finishes a main lens change when the camera answers the main lens command sent by
 * MainLensSetListener. On success or failure it returns the camera setting guard to IDLE, if there
 * is one, and then passes the result to the parent's listener, converting integer error codes.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.state.CameraSettingState;
import app.camera.common.Logger;

public final class MainLensCommandListener implements CommandListener {

    public MainLensSetListener parent;

    public MainLensCommandListener(MainLensSetListener listener) {
        parent = listener;
    }

    @Override
    public void onDataReceived(Object response) {
        Logger.info(MainLensController.getTag(), "Success " + CommandId.MAIN_LENS_REQUEST_PHONE_CAMERA);
        if (MainLensController.getCameraStateManager(parent.controller) != null) {
            // No listener is handed to the guard here, so the caller learns only the command's own
            // result below.
            MainLensController.getCameraStateManager(parent.controller).changeState(null, CameraSettingState.IDLE);
        }

        if (parent.listener != null) {
            parent.listener.onSucceed(null);
        }
    }

    @Override
    public void onFailed(final int errorCode, String errorMsg) {
        Logger.error(MainLensController.getTag(), "Fail " + CommandId.MAIN_LENS_REQUEST_PHONE_CAMERA + " : " + errorCode + "-" + ((errorMsg != null) ? errorMsg : ""));
        if (MainLensController.getCameraStateManager(parent.controller) != null) {
            MainLensController.getCameraStateManager(parent.controller).changeState(null, CameraSettingState.IDLE);
        }

        if (parent.listener != null) {
            parent.listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errorMsg);
        }
    }
}
