/*
 * Serves as the callback for the WIND_CUT supported-list lookup during a change. A successful
 * lookup sends the change command carrying the requested flag, and a failed one releases the guard
 * and forwards the error unchanged.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.state.CameraSettingState;

import java.util.List;

public final class WindCutSetter implements ResponseListener<List<String>> {
    public boolean windCut;
    public final WindCutController controller;
    public final ResponseListener<Void> listener;

    public WindCutSetter(WindCutController controller, ResponseListener<Void> listener, boolean isWindCutOn) {
        this.controller = controller;
        this.listener = listener;
        this.windCut = isWindCutOn;
    }

    @Override
    public final void onFailed(ErrorCode errorCode, String errorMessage) {
        if (controller.getStateGuard(controller) != null) {
            controller.getStateGuard(controller).changeState(null, CameraSettingState.IDLE);
        }
        if (listener != null) {
            listener.onFailed(errorCode, errorMessage);
        }
    }

    @Override
    public final void onSucceed(List<String> data) {
        // The list contents are not compared with windCut; the flag is boxed as the command
        // argument, and WindCutResultListener then releases the guard.
        controller.getConnectionManager(controller).sendMessage(controller.getCommandFactory(controller).createCommand(CommandId.WIND_CUT_REQUEST_PHONE_CAMERA, new WindCutResultListener(this), Boolean.valueOf(windCut)));
    }
}
