/*
 * Reads, lists and changes the camera's shooting mode, converting device strings to ShootingMode
 * values. Reads use the settings-information command or the SupportedListProvider. Setting a mode
 * first checks it against the supported list. It then asks the StateManager to begin a
 * shooting-state change, and only after that sends the command. The StateController returned by
 * that call is completed when the device confirms and cancelled when the device reports failure.
 * Unlike the sharpness and timer classes, there is no setting guard, and no state is touched until
 * the mode is known to be supported. A successful set reports the mode the device returns, not the
 * one requested.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.ResponseListener.ErrorCode;
import com.samsung.android.sdk.gear360.core.command.CommandFactory;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.connection.ConnectionManager;
import com.samsung.android.sdk.gear360.core.data.SupportedSetting;
import com.samsung.android.sdk.gear360.core.state.ShootingState;
import com.samsung.android.sdk.gear360.core.state.StateController;
import com.samsung.android.sdk.gear360.core.state.StateManager;
import com.samsung.android.sdk.gear360.device.SupportedListProvider;
import com.samsung.android.sdk.gear360.device.data.ShootingMode;

import app.camera.settings.SettingInformation;
import app.camera.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class ShootingModeSettings {
    private static final String TAG = "k";
    
    private final ConnectionManager connectionManager;
    
    private final CommandFactory commandFactory;
    
    /**
     * Supplies the StateController that brackets each mode change. It is called only after the
     * mode passes the supported-list check.
     */
    private final StateManager stateManager;
    
    private final SupportedListProvider supportedListProvider;

    
    public ShootingModeSettings(ConnectionManager connectionManager, CommandFactory commandFactory,
            SupportedListProvider supportedListProvider, StateManager stateManager) {
        this.connectionManager = connectionManager;
        this.commandFactory = commandFactory;
        this.supportedListProvider = supportedListProvider;
        this.stateManager = stateManager;
    }

    
    /**
     * Reports only the shooting mode from the full setting-information reply. An unknown mode
     * string becomes RESPONSE_INVALID instead of a null success.
     */
    public void getShootingMode(ResponseListener<ShootingMode> callback) {
        CommandListener listener = new CommandListener() {
            @Override
            public void onDataReceived(Object returnValue) {
                SettingInformation settingInformationData = (SettingInformation) returnValue;
                Logger.info(TAG, "Success getShootingMode  : " + settingInformationData.getShootingMode());

                ShootingMode shootingMode = null;
                try {
                    shootingMode = ShootingMode.convertFrom(settingInformationData.getShootingMode());
                } catch (IllegalArgumentException e) {
                    if (callback != null) {
                        callback.onFailed(ErrorCode.RESPONSE_INVALID, "getShootingMode : " + e.toString());
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSucceed(shootingMode);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // The device's int error code is mapped through ErrorCode.convertFrom. The message
                // is forwarded as received, even if null.
                Logger.error(TAG, "Fail getShootingMode : " + errorCode + "-" + (errorMessage != null ? errorMessage : ""));
                if (callback != null) {
                    callback.onFailed(ErrorCode.convertFrom(errorCode), errorMessage);
                }
            }
        };
        connectionManager.sendMessage(commandFactory.createCommand(CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA, listener));
    }

    
    /**
     * Turns the provider's strings into ShootingMode values in the provider's order.
     */
    public void getSupportedShootingModeList(final ResponseListener<List<ShootingMode>> listener) {
        ResponseListener callback = new ResponseListener() {
            @Override
            public void onSucceed(Object returnValue) {
                List<String> supportedValues = (List<String>) returnValue;
                Logger.info(TAG, "Success getSupportedShootingModeList : " + supportedValues);

                List<ShootingMode> shootingModeList = new ArrayList<>();
                if (supportedValues != null) {
                    // If the provider returns an empty or null list, the loop runs zero times and
                    // the listener still gets onSucceed with an empty list. The first
                    // unconvertible string aborts the whole result.
                    try {
                        for (String value : supportedValues) {
                            shootingModeList.add(ShootingMode.convertFrom(value));
                        }
                    } catch (IllegalArgumentException e) {
                        if (listener != null) {
                            listener.onFailed(ErrorCode.RESPONSE_INVALID, "getSupportedShootingModeList : " + e.toString());
                        }
                        return;
                    }
                }
                if (listener != null) {
                    listener.onSucceed(shootingModeList);
                }
            }

            @Override
            public void onFailed(ErrorCode errorCode, String errorMessage) {
                // The provider's ErrorCode is already typed, so it is logged and forwarded
                // unchanged.
                Logger.error(TAG, "Fail getSupportedShootingModeList - " + errorCode + "-" + (errorMessage != null ? errorMessage : ""));
                if (listener != null) {
                    listener.onFailed(errorCode, errorMessage);
                }
            }
        };
        supportedListProvider.getSupportedValues(callback, SupportedSetting.SHOOTING_MODE);
    }

    
    /**
     * A null mode is rejected at once. The listener is typed ResponseListener<ShootingMode>
     * because success reports the mode the device confirms.
     */
    public void setShootingMode(ResponseListener<ShootingMode> listener, ShootingMode shootingMode) {
        if (shootingMode == null) {
            if (listener != null) {
                listener.onFailed(ErrorCode.REQUEST_INVALID, "shootingMode is null");
            }
            return;
        }

        ShootingModeSetter shootingModeSetter = new ShootingModeSetter(shootingMode, listener);
        // No state has changed yet. The setter begins the shooting-state change only once the mode
        // is known to be supported.
        supportedListProvider.getSupportedValues(shootingModeSetter, SupportedSetting.SHOOTING_MODE);
    }

    
    /**
     * Holds one requested mode and the caller's listener while the supported list is fetched. It
     * then drives the state change and the command.
     */
    private final class ShootingModeSetter implements ResponseListener {
        private ShootingMode mode;
        private final ResponseListener callback;

        public ShootingModeSetter(ShootingMode shootingMode, ResponseListener listener) {
            this.mode = shootingMode;
            this.callback = listener;
        }

        @Override
        public void onSucceed(Object returnValue) {
            List<String> supportedValues = (List<String>) returnValue;
            if ((supportedValues != null) && (supportedValues.contains(mode.getValue()))) {
                try {
                    // changeShootingState takes the ShootingState derived from the mode string and
                    // begins the change. Its StateController goes to the command listener so the
                    // same change can later be completed or cancelled.
                    StateController shootingStateController =
                            stateManager.changeShootingState(ShootingState.convertFrom(mode.getValue()));
                    connectionManager.sendMessage(commandFactory.createCommand(
                            CommandId.SET_SHOOTING_MODE_REQUEST_PHONE_CAMERA,
                            new ShootingModeSettings.ShootingModeSetter.ShootingModeCommandListener(this, shootingStateController),
                            mode.getValue()));
                } catch (IllegalStateException e) {
                    // If the state manager refuses with IllegalStateException, no command is sent
                    // and the caller gets STATE_IMPROPER with the exception's message. No
                    // controller exists in that case, so nothing is cancelled.
                    if (callback != null) {
                        callback.onFailed(ErrorCode.STATE_IMPROPER, e.getMessage());
                    }
                }
            } else {
                // An unsupported mode, or a null list, fails with REQUEST_INVALID. No state change
                // was begun, so there is nothing to undo.
                if (callback != null) {
                    callback.onFailed(ErrorCode.REQUEST_INVALID, "shootingMode is not supported");
                }
            }
        }

        @Override
        public void onFailed(ErrorCode errorCode, String errorMessage) {
            // The list fetch failed before any state change started, so the failure is only logged
            // and forwarded.
            Logger.info(TAG, "Fail - " + errorCode + "-" + (errorMessage != null ? errorMessage : ""));
            if (callback != null) {
                callback.onFailed(errorCode, errorMessage);
            }
        }

        /**
         * Settles the StateController of one in-flight mode change according to the device's
         * reply.
         */
        private final class ShootingModeCommandListener implements CommandListener {
            private StateController stateController;
            private ShootingModeSettings.ShootingModeSetter setter;

            public ShootingModeCommandListener(ShootingModeSettings.ShootingModeSetter setter,
                    StateController shootingStateController) {
                this.setter = setter;
                this.stateController = shootingStateController;
            }

            @Override
            public void onDataReceived(Object returnValue) {
                // This reply is read as SettingInformation. The mode it contains, not the
                // requested one, is what the caller receives.
                SettingInformation settingInformationData = (SettingInformation) returnValue;
                Logger.info(TAG, "Success - " + CommandId.SET_SHOOTING_MODE_REQUEST_PHONE_CAMERA);
                if (stateController != null) {
                    // completeChangingState runs before the caller is told, so the shooting state
                    // is already settled when onSucceed fires. The null check covers
                    // changeShootingState returning no controller.
                    stateController.completeChangingState();
                }
                if (setter.callback != null) {
                    setter.callback.onSucceed(ShootingMode.convertFrom(settingInformationData.getShootingMode()));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                Logger.info(TAG, "Fail - " + CommandId.SET_SHOOTING_MODE_REQUEST_PHONE_CAMERA + "-" + (errorMessage != null ? errorMessage : ""));
                if (stateController != null) {
                    // The pending change is cancelled instead of completed, and then the int error
                    // code is mapped to an ErrorCode for the caller.
                    stateController.cancelChangingState();
                }
                if (setter.callback != null) {
                    setter.callback.onFailed(ErrorCode.convertFrom(errorCode), errorMessage);
                }
            }
        }
    }
}
