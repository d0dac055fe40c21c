/*
 * Reads, lists and changes the camera's time-lapse interval, reporting every outcome through
 * ResponseListener callbacks. Reading sends a settings-information command and converts the
 * interval string from the reply, while listing fetches the provider's supported interval strings
 * and converts each one. Changing an interval moves the shared state guard into SETTING, then
 * passes the supported list to an IntervalSetter, which sends the interval request command only
 * when the value appears in that list; IntervalCommandListener handles the camera's answer. When a
 * guard is present, each path after SETTING is entered resets it to IDLE before the caller is
 * notified.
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
import com.samsung.android.sdk.gear360.device.data.TimeLapseInterval;
import app.camera.settings.SettingInformation;
import app.camera.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class TimeLapseSettings {
    private static final String TAG = "c";

    /**
     * These fields are public so that IntervalSetter and IntervalCommandListener can use the
     * connection, factory, guard and provider through their back reference.
     */
    public final ConnectionManager connectionManager;
    public final CommandFactory commandFactory;
    /**
     * May be null; every use is null-checked, and without a guard setting an interval runs with no
     * state transitions at all.
     */
    public final SettingStateGuard stateController;
    public final SupportedListProvider listProvider;

    public TimeLapseSettings(ConnectionManager connectionManager, CommandFactory commandFactory, SupportedListProvider supportedListProvider, SettingStateGuard stateController) {
        this.connectionManager = connectionManager;
        this.commandFactory = commandFactory;
        this.listProvider = supportedListProvider;
        this.stateController = stateController;
    }

    /**
     * Requests the full settings information and reports only its time-lapse interval, with the
     * result delivered through the CommandListener.
     */
    public final void getTimeLapseInterval(final ResponseListener<TimeLapseInterval> responseListener) {
        connectionManager.sendMessage(commandFactory.createCommand(CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA,
                new CommandListener() {
                    @Override
                    public void onDataReceived(final Object object) {
                        // The reply is cast to SettingInformation, and the interval string is
                        // logged before conversion so that an unconvertible value is still visible
                        // in the log.
                        SettingInformation info = (SettingInformation) object;
                        Logger.info(TAG, "Success getTimeLapseInterval : " + info.getTimeLapseInterval());
                        TimeLapseInterval timeLapseInterval = null;
                        // An IllegalArgumentException from TimeLapseInterval.convertFrom becomes
                        // RESPONSE_INVALID, and the early return stops onSucceed from being called
                        // as well.
                        try {
                            timeLapseInterval = TimeLapseInterval.convertFrom(info.getTimeLapseInterval());
                        } catch (IllegalArgumentException e) {
                            if (responseListener != null) {
                                responseListener.onFailed(
                                        ResponseListener.ErrorCode.RESPONSE_INVALID,
                                        "getTimeLapseInterval : " + e.toString());
                            }
                            return;
                        }

                        // Callbacks are skipped when responseListener is null, so the command is
                        // still sent but its answer is discarded.
                        if (responseListener != null) {
                            responseListener.onSucceed(timeLapseInterval);
                        }
                    }

                    @Override
                    public void onFailed(int errCode, final String errMsg) {
                        // The int error code is mapped to ResponseListener.ErrorCode for the
                        // caller; errMsg is shown as empty in the log when null but forwarded as
                        // is.
                        Logger.error(TAG, "Fail getTimeLapseInterval : " + errCode + "-" + (errMsg != null ? errMsg : ""));
                        if (responseListener != null) {
                            responseListener.onFailed(ResponseListener.ErrorCode.convertFrom(errCode), errMsg);
                        }
                    }
                }));
    }

    /**
     * Converts each supported TIME_LAPSE_INTERVAL string in order; for ["x","y","z"], a conversion
     * failure on "y" aborts the loop and reports RESPONSE_INVALID, so no partial list is ever
     * delivered.
     */
    public final void getSupportedTimeLapseIntervalList(final ResponseListener<List<TimeLapseInterval>> responseListener) {
        listProvider.getSupportedValues(new ResponseListener<List<String>>() {
            @Override
            public void onSucceed(List<String> stringList) {
                Logger.info(TAG, "Success getSupportedTimeLapseIntervalList : " + stringList);

                List<TimeLapseInterval> timeLapseIntervalList = new ArrayList<TimeLapseInterval>();
                // A null list skips conversion, and the caller gets an empty list as a success.
                if (stringList != null) {
                    try {
                        for (String timeLapseInterval : stringList) {
                            timeLapseIntervalList.add(TimeLapseInterval.convertFrom(timeLapseInterval));
                        }
                    } catch (IllegalArgumentException e) {
                        if (responseListener != null) {
                            responseListener.onFailed(
                                    ResponseListener.ErrorCode.RESPONSE_INVALID,
                                    "getSupportedTimeLapseIntervalList : " + e.toString());
                        }
                        return;
                    }
                }

                if (responseListener != null) {
                    responseListener.onSucceed(timeLapseIntervalList);
                }
            }

            @Override
            public void onFailed(ResponseListener.ErrorCode errCode, final String errMsg) {
                Logger.error(TAG, "Fail getSupportedTimeLapseIntervalList : " + errCode + "-" +
                        (errMsg != null ? errMsg : ""));
                if (responseListener != null) {
                    responseListener.onFailed(errCode, errMsg);
                }
            }
        }, SupportedSetting.TIME_LAPSE_INTERVAL);
    }

    /**
     * Only a non-null interval that passes the state guard and then appears in the supported list
     * reaches the camera.
     */
    public final void setTimeLapseInterval(final ResponseListener<Void> responseListener,
                                      final TimeLapseInterval timeLapseInterval) {
        // The null check comes before any state change, so a bad call leaves the guard untouched.
        if (timeLapseInterval == null) {
            if (responseListener != null) {
                responseListener.onFailed(ResponseListener.ErrorCode.REQUEST_INVALID, "interval is null");
            }
            return;
        }

        // When the guard refuses SETTING, the method returns; the caller's listener goes to the
        // guard, and no callback is sent from here on that path.
        if (stateController != null && !stateController.changeState(responseListener, CameraSettingState.SETTING)) {
            return;
        }

        // The value is only sent after checking it against the supported list
        listProvider.getSupportedValues(new IntervalSetter(this, timeLapseInterval, responseListener),
                SupportedSetting.TIME_LAPSE_INTERVAL);
    }

    /**
     * Carries one set request across the asynchronous supported-list fetch: the target interval,
     * the caller's listener and the owning TimeLapseSettings, whose guard it must reset on every
     * outcome except sending the command.
     */
    public static final class IntervalSetter implements ResponseListener<List<String>> {
        public final TimeLapseSettings timeLapseSettings;
        public TimeLapseInterval interval = null;
        public final ResponseListener listener;

        public IntervalSetter(TimeLapseSettings timeLapseSettings, TimeLapseInterval interval, ResponseListener listener) {
            this.timeLapseSettings = timeLapseSettings;
            this.interval = interval;
            this.listener = listener;
        }

        @Override
        public void onSucceed(final List<String> list) {
            // The getValue() string is both the key checked against the list and the argument
            // sent: with list ["x","y"], value "x" is sent, while "w" or a null list is rejected.
            if (list != null && list.contains(interval.getValue())) {
                timeLapseSettings.connectionManager.sendMessage(timeLapseSettings.commandFactory.createCommand(
                        CommandId.INTERVAL_TIME_REQUEST_PHONE_CAMERA,
                         new IntervalCommandListener(this), interval.getValue()));
            } else {
                Logger.error(TimeLapseSettings.TAG, "Supported time lapse interval list : " + list +
                        " setting value : " + interval.getValue());

                // Returning the guard to IDLE undoes the SETTING entered in setTimeLapseInterval;
                // null is passed as the listener because the caller gets its own failure just
                // below.
                if (timeLapseSettings.stateController != null) {
                    timeLapseSettings.stateController.changeState(null, CameraSettingState.IDLE);
                }

                if (listener != null) {
                    listener.onFailed(ResponseListener.ErrorCode.REQUEST_INVALID,
                            "interval is not supported");
                }
            }
        }

        @Override
        public void onFailed(final ResponseListener.ErrorCode errorCode, final String errMsg) {
            // A failed list fetch ends the set attempt, so the guard is reset first and the
            // provider's error code is forwarded unchanged.
            if (timeLapseSettings.stateController != null) {
                timeLapseSettings.stateController.changeState(null, CameraSettingState.IDLE);
            }

            if (listener != null) {
                listener.onFailed(errorCode, errMsg);
            }
        }

        /**
         * Receives the camera's answer to the interval request command, and both outcomes close
         * the SETTING phase before the caller is notified.
         */
        public static final class IntervalCommandListener implements CommandListener {
            public IntervalSetter owner;

            public IntervalCommandListener(IntervalSetter owner) {
                this.owner = owner;
            }

            @Override
            public void onDataReceived(final Object object) {
                Logger.info(TimeLapseSettings.TAG, "Success " + CommandId.INTERVAL_TIME_REQUEST_PHONE_CAMERA);

                // The guard is reset before onSucceed, so a caller that issues another set from
                // its callback sees IDLE.
                if (owner.timeLapseSettings.stateController != null) {
                    owner.timeLapseSettings.stateController.changeState(null, CameraSettingState.IDLE);
                }

                if (owner.listener != null) {
                    // Nothing from the reply object is used; success is reported with a null
                    // value.
                    owner.listener.onSucceed(null);
                }
            }

            @Override
            public void onFailed(int errCode, final String errMsg) {
                Logger.info(TimeLapseSettings.TAG, "Fail " + CommandId.INTERVAL_TIME_REQUEST_PHONE_CAMERA + " : " + errCode + "-" +
                                (errMsg != null ? errMsg : ""));

                // On failure the guard is also reset, so one rejected interval does not leave
                // later requests facing SETTING.
                if (owner.timeLapseSettings.stateController != null) {
                    owner.timeLapseSettings.stateController.changeState(null, CameraSettingState.IDLE);
                }

                if (owner.listener != null) {
                    // The command layer's int code is mapped to an ErrorCode before it reaches the
                    // caller.
                    owner.listener.onFailed(ResponseListener.ErrorCode.convertFrom(errCode), errMsg);
                }
            }
        }
    }
}
