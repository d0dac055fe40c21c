/*
 * Reads, lists and changes the camera's self-timer setting, converting the strings the device uses
 * into Timer values. A read pulls the timer field out of the settings-information reply, and the
 * supported list comes from the SupportedListProvider. A change takes the shared SettingStateGuard
 * into SETTING and checks the value against the supported list. It then sends the timer command,
 * and its reply finishes the request. After the guard accepts, each outcome puts it back to IDLE
 * before the caller's listener is called. Null listeners are allowed and simply receive nothing.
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
import com.samsung.android.sdk.gear360.device.data.Timer;

import app.camera.settings.SettingInformation;
import app.camera.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class TimerSettings {
    private static final String TAG = "l";
    
    private final ConnectionManager connectionManager;
    private final CommandFactory commandFactory;
    /**
     * Optional. When null, setTimer does no SETTING or IDLE bookkeeping.
     */
    private final SettingStateGuard stateManager;
    private final SupportedListProvider supportedListProvider;

    
    public TimerSettings(ConnectionManager connectionManager, CommandFactory commandFactory, SupportedListProvider supportedListProvider,
            SettingStateGuard stateManager) {
        this.connectionManager = connectionManager;
        this.commandFactory = commandFactory;
        this.supportedListProvider = supportedListProvider;
        this.stateManager = stateManager;
    }

    
    /**
     * Fetches the whole setting information and reports only its timer field. The reply must be a
     * SettingInformation for the cast to hold.
     */
    public void getTimer(ResponseListener<Timer> callback) {
        CommandListener listener = new CommandListener() {
            @Override
            public void onDataReceived(Object returnValue) {
                SettingInformation settingInformationData = (SettingInformation) returnValue;
                Logger.info(TAG, "Success getTimer  : " + settingInformationData.getTimer());

                Timer timer = null;
                try {
                    // A timer string Timer cannot convert is reported as RESPONSE_INVALID, and the
                    // return prevents a second, successful callback.
                    timer = Timer.convertFrom(settingInformationData.getTimer());
                } catch (IllegalArgumentException e) {
                    if (callback != null) {
                        callback.onFailed(ErrorCode.RESPONSE_INVALID, "getTimer : " + e.toString());
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSucceed(timer);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // A device failure is logged with its raw int code, then mapped through
                // ErrorCode.convertFrom for the caller.
                Logger.error(TAG, "Fail getTimer : " + errorCode + "-" + (errorMessage != null ? errorMessage : ""));
                if (callback != null) {
                    callback.onFailed(ErrorCode.convertFrom(errorCode), errorMessage);
                }
            }
        };
        connectionManager.sendMessage(commandFactory.createCommand(CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA, listener));
    }

    
    /**
     * Builds a Timer list from the provider's strings. A null list from the provider yields an
     * empty list, not an error.
     */
    public void getSupportedTimerList(final ResponseListener<List<Timer>> listener) {
        ResponseListener callback = new ResponseListener() {
            @Override
            public void onSucceed(Object returnValue) {
                List<String> supportedValues = (List<String>) returnValue;
                Logger.info(TAG, "Success getSupportedTimerList : " + supportedValues);

                List<Timer> timerList = new ArrayList<>();
                if (supportedValues != null) {
                    try {
                        // Conversion stops at the first invalid string. For example, if four
                        // values arrive and the fourth fails, the three already converted are
                        // discarded and only RESPONSE_INVALID is reported.
                        for (String value : supportedValues) {
                            timerList.add(Timer.convertFrom(value));
                        }
                    } catch (IllegalArgumentException e) {
                        if (listener != null) {
                            listener.onFailed(ErrorCode.RESPONSE_INVALID, "getSupportedTimerList : " + e.toString());
                        }
                        return;
                    }
                }
                if (listener != null) {
                    listener.onSucceed(timerList);
                }
            }

            @Override
            public void onFailed(ErrorCode errorCode, String errorMessage) {
                // Failures from the provider keep their ErrorCode and are passed straight through.
                Logger.error(TAG, "Fail supported timer list : " + errorCode + "-" + (errorMessage != null ? errorMessage : ""));
                if (listener != null) {
                    listener.onFailed(errorCode, errorMessage);
                }
            }
        };
        supportedListProvider.getSupportedValues(callback, SupportedSetting.TIMER);
    }

    
    public void setTimer(ResponseListener<Void> listener, Timer timer) {
        // A null timer is refused before the guard is touched, so the setting state stays as it
        // was.
        if (timer == null) {
            if (listener != null) {
                listener.onFailed(ErrorCode.REQUEST_INVALID, "timer is null");
            }
            return;
        }
        // SETTING is taken before the asynchronous lookup. When changeState returns false, the
        // request stops here with the listener already given to the guard.
        if ((stateManager != null) && (!stateManager.changeState(listener, CameraSettingState.SETTING))) {
            return;
        }

        TimerSetter timerSetter = new TimerSetter(timer, listener);
        // TimerSetter receives the supported list and decides whether the command is sent.
        supportedListProvider.getSupportedValues(timerSetter, SupportedSetting.TIMER);
    }

    
    /**
     * Keeps the requested timer and the caller's listener for the supported-list reply and the
     * command reply that follows it.
     */
    private final class TimerSetter implements ResponseListener {
        private Timer timer;
        private final ResponseListener callback;

        public TimerSetter(Timer timer, ResponseListener listener) {
            this.timer = timer;
            this.callback = listener;
        }

        @Override
        public void onSucceed(Object returnValue) {
            List<String> supportedValues = (List<String>) returnValue;
            // The comparison uses the timer's raw string. A null supported list is treated the
            // same as a missing value.
            if ((supportedValues != null) && (supportedValues.contains(timer.getValue()))) {
                connectionManager.sendMessage(commandFactory.createCommand(CommandId.TIMER_REQUEST_PHONE_CAMERA,
                        new TimerSettings.TimerSetter.TimerCommandListener(this),
                        timer.getValue()));
            } else {
                Logger.error(TAG, "Supported timer list : " + supportedValues + " setting value : " + timer.getValue());
                // Returns the guard to IDLE, because setTimer left it in SETTING and no command
                // will follow to release it.
                if (stateManager != null) {
                    stateManager.changeState(null, CameraSettingState.IDLE);
                }
                if (callback != null) {
                    callback.onFailed(ErrorCode.REQUEST_INVALID, "timer is not supported");
                }
            }
        }

        @Override
        public void onFailed(ErrorCode errorCode, String errorMessage) {
            // A list-fetch failure releases the guard first, then forwards the provider's code.
            if (stateManager != null) {
                stateManager.changeState(null, CameraSettingState.IDLE);
            }
            if (callback != null) {
                callback.onFailed(errorCode, errorMessage);
            }
        }

        /**
         * Receives the device's answer to the timer command and uses the setter to reach the
         * caller.
         */
        private final class TimerCommandListener implements CommandListener {
            private TimerSettings.TimerSetter setter;

            public TimerCommandListener(TimerSettings.TimerSetter setter) {
                this.setter = setter;
            }

            @Override
            public void onDataReceived(Object returnValue) {
                Logger.info(TAG, "Success " + CommandId.TIMER_REQUEST_PHONE_CAMERA);
                // IDLE is restored before success is reported, so the guard is free by the time
                // the caller's onSucceed runs.
                if (stateManager != null) {
                    stateManager.changeState(null, CameraSettingState.IDLE);
                }
                if (setter.callback != null) {
                    // The payload of the reply is not used, and success passes null as the Void
                    // result.
                    setter.callback.onSucceed(null);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                Logger.error(TAG, "Fail " + CommandId.TIMER_REQUEST_PHONE_CAMERA + " : " + errorCode
                        + "-" + (errorMessage != null ? errorMessage : ""));
                // On failure the guard is released the same way, and then the int code is
                // converted to an ErrorCode.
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
