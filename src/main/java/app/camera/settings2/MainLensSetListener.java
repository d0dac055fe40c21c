/*
 * Second step of a main lens change. It takes the supported main lens list requested by
 * MainLensController.setMainLens and sends the main lens command only if the chosen value is in
 * it. Otherwise, or if the list request fails, it returns the camera setting guard to IDLE and
 * reports the failure to the caller's listener.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.state.CameraSettingState;
import com.samsung.android.sdk.gear360.device.data.MainLens;
import app.camera.common.Logger;

import java.util.List;

public final class MainLensSetListener implements ResponseListener {
    public MainLens mainLens;
    public final MainLensController controller;
    public final ResponseListener<Void> listener;

    public MainLensSetListener(MainLensController controller, MainLens mainLens, ResponseListener<Void> listener) {
        this.controller = controller;
        this.mainLens = mainLens;
        this.listener = listener;
    }

    @Override
    public void onFailed(ErrorCode errorCode, String errorMsg) {
        // The guard entered SETTING in setMainLens, so it is released here before the caller hears
        // of the list failure.
        if (MainLensController.getCameraStateManager(controller) != null) {
            MainLensController.getCameraStateManager(controller).changeState(null, CameraSettingState.IDLE);
        }

        if (listener != null) {
            listener.onFailed(errorCode, errorMsg);
        }
    }

    @Override
    public void onSucceed(Object response) {
        List<String> supportList = (List<String>) response;
        // The check compares the lens's string value against the list; a null list is treated as
        // unsupported and ends with REQUEST_INVALID.
        if (supportList == null || !supportList.contains(mainLens.getValue())) {
            Logger.error(MainLensController.getTag(), "Supported main lens list : " + supportList + " setting value : " + mainLens.getValue());

            if (MainLensController.getCameraStateManager(controller) != null) {
                MainLensController.getCameraStateManager(controller).changeState(null, CameraSettingState.IDLE);
            }

            if (listener != null) {
                listener.onFailed(ResponseListener.ErrorCode.REQUEST_INVALID, "mainLens is not supported");
            }

            return;
        }

        // Resetting the guard and notifying the caller now fall to MainLensCommandListener.
        MainLensController.getConnectionManager(controller).sendMessage(MainLensController.getCommandFactory(controller).createCommand(CommandId.MAIN_LENS_REQUEST_PHONE_CAMERA, new MainLensCommandListener(this), mainLens.getValue()));
    }
}
