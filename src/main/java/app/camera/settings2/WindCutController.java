/*
 * Reads and changes the camera's wind-cut flag through asynchronous commands. A read sends the
 * settings-information command and returns its wind-cut boolean. A change claims the SETTING state
 * through the guard, then looks up the WIND_CUT supported list with a WindCutSetter, which sends
 * the change command, and WindCutResultListener returns the guard to IDLE when that command
 * completes. Both helpers reach this controller's connection, factory and guard through the static
 * accessors.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandFactory;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.connection.ConnectionManager;
import com.samsung.android.sdk.gear360.core.data.SupportedSetting;
import com.samsung.android.sdk.gear360.core.state.CameraSettingState;
import com.samsung.android.sdk.gear360.device.SupportedListProvider;

import app.camera.settings.SettingInformation;
import app.camera.common.Logger;

/**
 * A null stateGuard disables the state claim and every release along this path.
 */
public class WindCutController {
    public final static String TAG = "n";
    public final ConnectionManager connectionManager;
    public final CommandFactory commandFactory;
    public final SupportedListProvider supportedListProvider;
    public final SettingStateGuard stateGuard;

    public WindCutController(ConnectionManager connectionManager, CommandFactory commandFactory, SupportedListProvider supportedListProvider, SettingStateGuard stateGuard) {
        this.connectionManager = connectionManager;
        this.commandFactory = commandFactory;
        this.supportedListProvider = supportedListProvider;
        this.stateGuard = stateGuard;
    }

    public static SettingStateGuard getStateGuard(WindCutController controller) {
        return controller.stateGuard;
    }

    public static CommandFactory getCommandFactory(WindCutController controller) {
        return controller.commandFactory;
    }

    public static ConnectionManager getConnectionManager(WindCutController controller) {
        return controller.connectionManager;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * There is no conversion step here, so apart from command failures the only outcome is
     * onSucceed with the reported flag; a null callback leaves only the log.
     */
    public final void isWindCutEnabled(final ResponseListener<Boolean> callback) {

        connectionManager.sendMessage(commandFactory.createCommand(CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA, new CommandListener() {
            @Override
            public final void onDataReceived(Object data) {
                SettingInformation settingInformation = (SettingInformation) data;
                Logger.debug(TAG, "Success isWindCutEnabled  : " + settingInformation.isWindCutOn());
                if (callback != null) {
                    callback.onSucceed(settingInformation.isWindCutOn());
                }
            }

            @Override
            public final void onFailed(int errorCode, String errorMessage) {
                Logger.error(TAG, "Fail isWindCutEnabled : " + errorCode + "-" + (errorMessage != null ? errorMessage : ""));
                if (callback != null) {
                    callback.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errorMessage);
                }
            }
        }));

    }

    public final void setWindCut(ResponseListener<Void> listener, boolean isWindCutOn) {

        if (stateGuard != null) {
            // Only the setting state is requested, through changeState rather than
            // changeSettingState; on refusal nothing is queried or sent, and the listener has been
            // handed only to the guard.
            boolean isPossible = stateGuard.changeState(listener, CameraSettingState.SETTING);
            if (!isPossible) {
                return;
            }
        }

        // The requested flag travels inside the setter, and the list lookup must succeed before
        // the command is built.
        supportedListProvider.getSupportedValues(new WindCutSetter(this, listener, isWindCutOn), SupportedSetting.WIND_CUT);
    }
}
