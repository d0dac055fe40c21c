/*
 * Reads, lists and changes the camera's ISO sensitivity, reporting every outcome through
 * ResponseListener callbacks rather than return values. Reading sends a settings-information
 * command and converts the ISO string in the reply, while listing asks the supported-list provider
 * for ISO strings and converts each one. Changing first moves the shared state guard into SETTING,
 * then fetches the supported list into an IsoSetter, which sends the ISO request command only if
 * the value is in that list; IsoCommandListener then handles the camera's reply. When a guard is
 * present, every path after SETTING is entered puts it back to IDLE before the caller is told.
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
import com.samsung.android.sdk.gear360.device.data.IsoSensitivity;
import app.camera.settings.SettingInformation;
import app.camera.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class IsoSettings {
    private static final String TAG = "d";

    /**
     * These fields are public so the nested IsoSetter and IsoCommandListener can reach the
     * connection, factory, guard and provider through their owner reference.
     */
    public final ConnectionManager connectionManager;
    public final CommandFactory commandFactory;
    /**
     * May be null; every use checks for it first, and with no guard the set flow simply skips all
     * state changes.
     */
    public final SettingStateGuard stateController;
    public final SupportedListProvider listProvider;

    public IsoSettings(ConnectionManager connectionManager, CommandFactory commandFactory, SupportedListProvider supportedListProvider, SettingStateGuard stateController) {
        this.connectionManager = connectionManager;
        this.commandFactory = commandFactory;
        this.listProvider = supportedListProvider;
        this.stateController = stateController;
    }

    /**
     * Sends GET_SETTING_INFORMATION_PHONE_CAMERA and passes on only the ISO part of the returned
     * settings, delivered through the CommandListener.
     */
    public final void getIsoSensitivity(final ResponseListener<IsoSensitivity> responseListener) {
        connectionManager.sendMessage(commandFactory.createCommand(CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA,
                new CommandListener() {
                    @Override
                    public void onDataReceived(final Object object) {
                        // The reply is cast straight to SettingInformation, and the raw ISO string
                        // is logged before conversion so a value that fails to convert still shows
                        // up in the log.
                        SettingInformation info = (SettingInformation) object;
                        Logger.info(TAG, "Success getIsoSensitivity  : " + info.getIsoSensitivity());
                        IsoSensitivity iso = null;
                        // If IsoSensitivity.convertFrom rejects the string with
                        // IllegalArgumentException, the caller gets RESPONSE_INVALID, and the
                        // return keeps onSucceed from also firing.
                        try {
                            iso = IsoSensitivity.convertFrom(info.getIsoSensitivity());
                        } catch (IllegalArgumentException e) {
                            if (responseListener != null) {
                                responseListener.onFailed(
                                        ResponseListener.ErrorCode.RESPONSE_INVALID,
                                        "getIsoSensitivity : " + e.toString());
                            }
                            return;
                        }

                        // A null responseListener is allowed: every callback is guarded, so the
                        // request still goes out and its result is dropped.
                        if (responseListener != null) {
                            responseListener.onSucceed(iso);
                        }
                    }

                    @Override
                    public void onFailed(int errCode, final String errMsg) {
                        // Command failures arrive as an int code and are converted to
                        // ResponseListener.ErrorCode before forwarding; a null errMsg is logged as
                        // empty but passed on unchanged.
                        Logger.error(TAG, "Fail getIsoSensitivity : " + errCode + "-" + (errMsg != null ? errMsg : ""));
                        if (responseListener != null) {
                            responseListener.onFailed(ResponseListener.ErrorCode.convertFrom(errCode), errMsg);
                        }
                    }
                }));
    }

    /**
     * Converts the provider's ISO_SENSITIVITY strings in order, so ["a","b"] becomes two
     * IsoSensitivity values in that order; if "b" fails to convert, the caller gets
     * RESPONSE_INVALID and never sees a partial list.
     */
    public final void getSupportedIsoSensitivityList(final ResponseListener<List<IsoSensitivity>> responseListener) {
        listProvider.getSupportedValues(new ResponseListener<List<String>>() {
            @Override
            public void onSucceed(List<String> stringList) {
                Logger.info(TAG, "Success getSupportedIsoSensitivityList : " + stringList);

                List<IsoSensitivity> isoSensitivities = new ArrayList<IsoSensitivity>();
                // A null list from the provider is treated as empty, so the caller receives an
                // empty list rather than a failure.
                if (stringList != null) {
                    try {
                        for (String iso : stringList) {
                            isoSensitivities.add(IsoSensitivity.convertFrom(iso));
                        }
                    } catch (IllegalArgumentException e) {
                        if (responseListener != null) {
                            responseListener.onFailed(
                                    ResponseListener.ErrorCode.RESPONSE_INVALID,
                                    "getSupportedIsoSensitivityList : " + e.toString());
                        }
                        return;
                    }
                }

                if (responseListener != null) {
                    responseListener.onSucceed(isoSensitivities);
                }
            }

            @Override
            public void onFailed(ResponseListener.ErrorCode errCode, final String errMsg) {
                Logger.error(TAG, "Fail getSupportedIsoSensitivityList : " + errCode + "-" +
                        (errMsg != null ? errMsg : ""));
                if (responseListener != null) {
                    responseListener.onFailed(errCode, errMsg);
                }
            }
        }, SupportedSetting.ISO_SENSITIVITY);
    }

    /**
     * Checks in three stages (null value, state guard, supported-list membership inside
     * IsoSetter), and only the last stage sends the change to the camera.
     */
    public final void setIsoSensitivity(final ResponseListener<Void> responseListener,
                                  final IsoSensitivity isoSensitivity) {
        // This is rejected before the guard is touched, so a null value leaves the camera state as
        // it was.
        if (isoSensitivity == null) {
            if (responseListener != null) {
                responseListener.onFailed(ResponseListener.ErrorCode.REQUEST_INVALID, "isoSensitivity is null");
            }
            return;
        }

        // If the guard refuses the move to SETTING the method stops; responseListener is handed to
        // the guard, and this method sends no callback of its own on that path.
        if (stateController != null && !stateController.changeState(responseListener, CameraSettingState.SETTING)) {
            return;
        }

        // The value is only sent after checking it against the supported list
        listProvider.getSupportedValues(new IsoSetter(this, isoSensitivity, responseListener),
                SupportedSetting.ISO_SENSITIVITY);
    }

    /**
     * Holds the requested value and the caller's listener for one set request while the supported
     * list is fetched; IsoCommandListener reaches the shared guard and listener back through this
     * object.
     */
    public static final class IsoSetter implements ResponseListener<List<String>> {
        public final IsoSettings isoSettings;
        public IsoSensitivity sensitivity = null;
        public final ResponseListener listener;

        public IsoSetter(IsoSettings iso, IsoSensitivity sensitivity, ResponseListener listener) {
            this.isoSettings = iso;
            this.sensitivity = sensitivity;
            this.listener = listener;
        }

        @Override
        public void onSucceed(final List<String> list) {
            // Membership is tested on the getValue() string, the same form sent with the command:
            // with list ["a","b"], value "b" sends the request, while value "c" or a null list
            // takes the else branch.
            if (list != null && list.contains(sensitivity.getValue())) {
                isoSettings.connectionManager.sendMessage(isoSettings.commandFactory.createCommand(
                        CommandId.ISO_SENSITIVITY_REQUEST_PHONE_CAMERA,
                        new IsoCommandListener(this), sensitivity.getValue()));
            } else {
                Logger.error(IsoSettings.TAG, "Supported iso sensitivity list : " + list +
                        " setting value : " + sensitivity.getValue());

                // The guard was moved to SETTING in setIsoSensitivity, so it must be reset to IDLE
                // here or it would stay in SETTING; null is passed because the caller is notified
                // separately below.
                if (isoSettings.stateController != null) {
                    isoSettings.stateController.changeState(null, CameraSettingState.IDLE);
                }

                if (listener != null) {
                    listener.onFailed(ResponseListener.ErrorCode.REQUEST_INVALID,
                            "isoSensitivity is invalid");
                }
            }
        }

        @Override
        public void onFailed(final ResponseListener.ErrorCode errorCode, final String errMsg) {
            // Failing to fetch the list also ends the attempt, so the guard returns to IDLE before
            // the error code is forwarded as received.
            if (isoSettings.stateController != null) {
                isoSettings.stateController.changeState(null, CameraSettingState.IDLE);
            }

            if (listener != null) {
                listener.onFailed(errorCode, errMsg);
            }
        }

        /**
         * Handles the camera's reply to the ISO request command, and both outcomes end the SETTING
         * phase.
         */
        public static final class IsoCommandListener implements CommandListener {
            public IsoSetter owner;

            public IsoCommandListener(IsoSetter owner) {
                this.owner = owner;
            }

            @Override
            public void onDataReceived(final Object object) {
                Logger.info(IsoSettings.TAG, "Success " + CommandId.ISO_SENSITIVITY_REQUEST_PHONE_CAMERA);

                // The state is reset before the caller hears of success, so a caller that starts
                // another set from inside onSucceed finds the guard already in IDLE.
                if (owner.isoSettings.stateController != null) {
                    owner.isoSettings.stateController.changeState(null, CameraSettingState.IDLE);
                }

                if (owner.listener != null) {
                    // The reply object is ignored, so success carries no value.
                    owner.listener.onSucceed(null);
                }
            }

            @Override
            public void onFailed(int errCode, final String errMsg) {
                Logger.error(IsoSettings.TAG, "Fail " + CommandId.ISO_SENSITIVITY_REQUEST_PHONE_CAMERA + " : " + errCode + "-" +
                        (errMsg != null ? errMsg : ""));

                // On a rejected command the guard is still returned to IDLE, so a failed request
                // does not leave it stuck in SETTING.
                if (owner.isoSettings.stateController != null) {
                    owner.isoSettings.stateController.changeState(null, CameraSettingState.IDLE);
                }

                if (owner.listener != null) {
                    owner.listener.onFailed(ResponseListener.ErrorCode.convertFrom(errCode), errMsg);
                }
            }
        }
    }

}
