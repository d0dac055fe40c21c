/*
 * Reads, lists and changes the camera's sharpness, turning the raw strings the device exchanges
 * into Sharpness values for callers. A read sends the settings-information command and keeps only
 * the sharpness field of the reply. The supported list comes from the SupportedListProvider. A
 * change first moves the shared SettingStateGuard into SETTING, then fetches the supported list,
 * and sends the sharpness command only when the requested value is in that list. Once the guard
 * has accepted a change, every later path returns it to IDLE: an unsupported value, a failed list
 * fetch, and a command that succeeds or fails. Results arrive only through callbacks, and a null
 * callback drops them.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.ResponseListener.ErrorCode;
import com.samsung.android.sdk.gear360.core.command.CommandFactory;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.connection.ConnectionManager;
import com.samsung.android.sdk.gear360.core.data.SupportedSetting;
import com.samsung.android.sdk.gear360.core.state.CameraSettingState;
import com.samsung.android.sdk.gear360.device.SupportedListProvider;
import com.samsung.android.sdk.gear360.device.data.Sharpness;

import app.camera.settings.SettingInformation;
import app.camera.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class SharpnessSettings {
    private static final String TAG = "j";
    
    private final ConnectionManager connectionManager;
    private final CommandFactory commandFactory;
    /**
     * May be null. In that case setSharpness skips the SETTING and IDLE transitions entirely.
     */
    private final SettingStateGuard stateManager;
    private final SupportedListProvider supportedListProvider;

    
    public SharpnessSettings(ConnectionManager connectionManager, CommandFactory commandFactory, SupportedListProvider supportedListProvider,
            SettingStateGuard stateManager) {
        this.connectionManager = connectionManager;
        this.commandFactory = commandFactory;
        this.supportedListProvider = supportedListProvider;
        this.stateManager = stateManager;
    }

    
    /**
     * Asks the device for its whole setting information and reports only the sharpness part. The
     * reply is cast to SettingInformation, so this command id must deliver that type or the cast
     * throws.
     */
    public void getSharpness(ResponseListener<Sharpness> callback) {
        CommandListener listener = new CommandListener() {
            @Override
            public void onDataReceived(Object returnValue) {
                SettingInformation settingInformationData = (SettingInformation) returnValue;
                Logger.info(TAG, "Success getSharpness : " + settingInformationData.getSharpness());

                Sharpness sharpness = null;
                try {
                    // An unrecognized string from the device is reported as RESPONSE_INVALID with
                    // the exception text. The early return keeps onSucceed from also being called.
                    sharpness = Sharpness.convertFrom(settingInformationData.getSharpness());
                } catch (IllegalArgumentException e) {
                    if (callback != null) {
                        callback.onFailed(ErrorCode.RESPONSE_INVALID, "getSharpness : " + e.toString());
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSucceed(sharpness);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // The device reports failures as int codes, which ErrorCode.convertFrom maps. A
                // null message is logged as empty but passed to the caller unchanged.
                Logger.error(TAG, "Fail getSharpness : " + errorCode + "-" + (errorMessage != null ? errorMessage : ""));
                if (callback != null) {
                    callback.onFailed(ErrorCode.convertFrom(errorCode), errorMessage);
                }
            }
        };
        connectionManager.sendMessage(commandFactory.createCommand(CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA, listener));
    }

    
    /**
     * Converts the provider's string list one entry at a time. A null list produces an empty list
     * and a success, not a failure.
     */
    public void getSupportedSharpnessList(final ResponseListener<List<Sharpness>> listener) {
        ResponseListener callback = new ResponseListener() {
            @Override
            public void onSucceed(Object returnValue) {
                List<String> supportedValues = (List<String>) returnValue;
                Logger.info(TAG, "Success getSupportedSharpnessList : " + supportedValues);

                List<Sharpness> sharpnessList = new ArrayList<>();
                if (supportedValues != null) {
                    // One bad entry fails the whole request. For example, with three strings whose
                    // second is unrecognized, the first converts, the loop stops at the second,
                    // and the listener gets RESPONSE_INVALID with no partial list.
                    try {
                        for (String value : supportedValues) {
                            sharpnessList.add(Sharpness.convertFrom(value));
                        }
                    } catch (IllegalArgumentException e) {
                        if (listener != null) {
                            listener.onFailed(ErrorCode.RESPONSE_INVALID, "getSupportedSharpnessList : " + e.toString());
                        }
                        return;
                    }
                }
                if (listener != null) {
                    listener.onSucceed(sharpnessList);
                }
            }

            @Override
            public void onFailed(ErrorCode errorCode, String errorMessage) {
                // Provider failures already carry an ErrorCode, so they are logged and forwarded
                // without mapping.
                Logger.error(TAG, "Fail getSupportedSharpnessList : " + errorCode + "-" + (errorMessage != null ? errorMessage : ""));
                if (listener != null) {
                    listener.onFailed(errorCode, errorMessage);
                }
            }
        };
        supportedListProvider.getSupportedValues(callback, SupportedSetting.SHARPNESS);
    }

    
    public void setSharpness(ResponseListener<Void> listener, Sharpness sharpness) {
        // A null value is rejected before the guard is touched, so such a request leaves the
        // setting state unchanged.
        if (sharpness == null) {
            if (listener != null) {
                listener.onFailed(ErrorCode.REQUEST_INVALID, "sharpness is null");
            }
            return;
        }
        // The guard is moved to SETTING before any asynchronous step. If changeState returns
        // false, nothing is sent. The listener is handed to changeState, and this method adds no
        // callback of its own.
        if ((stateManager != null) && (!stateManager.changeState(listener, CameraSettingState.SETTING))) {
            return;
        }

        SharpnessSetter sharpnessSetter = new SharpnessSetter(sharpness, listener);
        // The supported-list lookup is the first asynchronous step. Its result goes to the setter,
        // which carries the request on to the device.
        supportedListProvider.getSupportedValues(sharpnessSetter, SupportedSetting.SHARPNESS);
    }

    
    /**
     * Carries one sharpness request across two replies, first the supported list and then the
     * device command. The nested command listener reads its callback field.
     */
    private final class SharpnessSetter implements ResponseListener {
        private Sharpness sharpness;
        private final ResponseListener callback;

        public SharpnessSetter(Sharpness sharpness, ResponseListener listener) {
            this.sharpness = sharpness;
            this.callback = listener;
        }

        @Override
        public void onSucceed(Object returnValue) {
            List<String> supportedValues = (List<String>) returnValue;
            // The raw string from getValue is matched against the device's list. A null list
            // counts as unsupported.
            if ((supportedValues != null) && (supportedValues.contains(sharpness.getValue()))) {
                connectionManager.sendMessage(commandFactory.createCommand(CommandId.SHARPNESS_REQUEST_PHONE_CAMERA,
                        new SharpnessSettings.SharpnessSetter.SharpnessCommandListener(this),
                        sharpness.getValue()));
            } else {
                Logger.error(TAG, "Supported sharpness list : " + supportedValues + " setting value : " + sharpness.getValue());
                // Releases the SETTING state taken in setSharpness. Without this step, an
                // unsupported value would leave the guard in SETTING.
                if (stateManager != null) {
                    stateManager.changeState(null, CameraSettingState.IDLE);
                }
                if (callback != null) {
                    callback.onFailed(ErrorCode.REQUEST_INVALID, "sharpness is not supported");
                }
            }
        }

        @Override
        public void onFailed(ErrorCode errorCode, String errorMessage) {
            // A failed list fetch also releases the guard before the provider's code is forwarded.
            if (stateManager != null) {
                stateManager.changeState(null, CameraSettingState.IDLE);
            }
            if (callback != null) {
                callback.onFailed(errorCode, errorMessage);
            }
        }

        /**
         * Handles the device's reply to the sharpness command and reaches the caller's listener
         * through the setter reference.
         */
        private final class SharpnessCommandListener implements CommandListener {
            private SharpnessSettings.SharpnessSetter setter;

            public SharpnessCommandListener(SharpnessSettings.SharpnessSetter setter) {
                this.setter = setter;
            }

            @Override
            public void onDataReceived(Object returnValue) {
                Logger.info(TAG, "Success " + CommandId.SHARPNESS_REQUEST_PHONE_CAMERA);
                // IDLE is restored before the caller is told, so code run inside onSucceed already
                // sees the guard back in IDLE.
                if (stateManager != null) {
                    stateManager.changeState(null, CameraSettingState.IDLE);
                }
                if (setter.callback != null) {
                    // The reply payload is ignored, and success carries null, matching the
                    // ResponseListener<Void> that setSharpness accepts.
                    setter.callback.onSucceed(null);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                Logger.error(TAG, "Fail " + CommandId.SHARPNESS_REQUEST_PHONE_CAMERA + " : " + errorCode
                        + "-" + (errorMessage != null ? errorMessage : ""));
                // Failure releases the guard in the same order as success, before the int code is
                // mapped and forwarded.
                if (stateManager != null) {
                    stateManager.changeState(null, CameraSettingState.IDLE);
                }
                if (setter.callback != null) {
                    setter.callback.onFailed(ErrorCode.convertFrom(errorCode), errorMessage);
                }
            }
        }
    }
}
