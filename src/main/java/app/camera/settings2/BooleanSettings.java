/*
 * Reads and writes the camera's two on/off HDR settings by sending commands built by a command
 * factory over a connection, and reports results through asynchronous listeners. The getters send
 * one settings-information request and pull a single flag from the reply. The setters first ask an
 * optional state guard to move into the SETTING state. They then fetch the supported values for
 * the setting, and only after that fetch succeeds do they send the change command. Every outcome
 * of a setter that passed the guard puts the guard back to IDLE before the caller's listener is
 * told, so the guard is not left in SETTING.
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

import java.util.List;

public class BooleanSettings {
    private static final String TAG = "b";
    private final ConnectionManager connection;
    private final CommandFactory commandFactory;
    private final SupportedListProvider supportedListProvider;
    /**
     * May be null; every use is null-checked, and with no guard the setters skip all state
     * changes.
     */
    private final SettingStateGuard stateChecker;

    public BooleanSettings(final ConnectionManager connection,
                            final CommandFactory commandFactory,
                            final SupportedListProvider supportedListProvider,
                            final SettingStateGuard stateChecker) {
        this.connection = connection;
        this.commandFactory = commandFactory;
        this.supportedListProvider = supportedListProvider;
        this.stateChecker = stateChecker;
    }

    /**
     * Sends a settings-information request and hands the caller only the recording HDR flag. The
     * reply is cast to SettingInformation, so a reply of another type throws ClassCastException
     * inside the callback. A null listener still sends the request and logs the result.
     */
    public final void getRecordingHdrEnabled(final ResponseListener<Boolean> listener) {
        connection.sendMessage(commandFactory.createCommand(CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA,
                new CommandListener() {
                    @Override
                    public void onDataReceived(Object data) {
                        SettingInformation settingInformation = (SettingInformation) data;
                        Logger.info(getTag(), "Success isRecordingHdrEnabled : " + settingInformation.isRecordingHdrOn());
                        if (listener != null) {
                            listener.onSucceed(settingInformation.isRecordingHdrOn());
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        // A null message is logged as empty text but forwarded to the listener
                        // unchanged, with the integer code mapped to an ErrorCode.
                        Logger.error(getTag(), "Fail isRecordingHdrEnabled : " + errorCode + "-" + (message != null ? message : ""));
                        if (listener != null) {
                            listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), message);
                        }
                    }
                }));
    }

    /**
     * Sends the same request as getRecordingHdrEnabled and differs only in passing on the photo
     * HDR flag instead; the guard is not involved in either read.
     */
    public final void getPhotoHdrEnabled(final ResponseListener<Boolean> listener) {
        connection.sendMessage(
                commandFactory.createCommand(CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA,
                new CommandListener() {
                    @Override
                    public void onDataReceived(Object data) {
                        SettingInformation settingInformation = (SettingInformation) data;
                        Logger.info(getTag(), "Success isPhotoHdrEnabled : " + settingInformation.isPhotoHdrOn());
                        if (listener != null) {
                            listener.onSucceed(settingInformation.isPhotoHdrOn());
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        Logger.error(getTag(), "Fail isPhotoHdrEnabled :" + errorCode + "-" + (message != null ? message : ""));
                        if (listener != null) {
                            listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), message);
                        }
                    }
                }));
    }

    /**
     * Asks the guard to enter SETTING first; a false answer ends the call with no request sent,
     * and the guard, which receives the listener, decides what the caller hears then.
     */
    public final void setRecordingHdr(final ResponseListener<Void> listener, final boolean enabled) {
        if (stateChecker != null) {
            boolean enable = stateChecker.changeState(listener, CameraSettingState.SETTING);
            if (!enable) {
                return;
            }
        }

        // The setter object carries the listener and flag through the supported-values fetch; the
        // HDR command itself is sent from its onSucceed.
        supportedListProvider.getSupportedValues(
                new RecordingHdrSetter(this, listener, enabled), SupportedSetting.RECORDING_HDR
        );
    }

    /**
     * Mirrors setRecordingHdr for the photo HDR setting, using its own setter and command listener
     * pair.
     */
    public final void setPhotoHdr(final ResponseListener<Void> listener, final boolean enabled) {
        if (stateChecker != null) {
            boolean enable = stateChecker.changeState(listener, CameraSettingState.SETTING);
            if (!enable) {
                return;
            }
        }

        supportedListProvider.getSupportedValues(
                new PhotoHdrSetter(this, listener, enabled), SupportedSetting.PHOTO_HDR
        );

    }

    /**
     * Static so the static nested listener classes can log under the same tag as the outer
     * methods.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Callback for the supported-values fetch of a recording HDR change; it keeps the outer
     * instance to reach its connection, factory and guard.
     */
    private static final class RecordingHdrSetter implements ResponseListener<List<String>> {
        private final BooleanSettings settings;
        private final ResponseListener<Void> listener;
        private boolean enabled;

        RecordingHdrSetter(BooleanSettings settings,
                                  ResponseListener<Void> listener,
                                  boolean enabled) {
            this.settings = settings;
            this.listener = listener;
            this.enabled = enabled;
        }

        @Override
        public void onSucceed(List<String> data) {
            // The returned list is not inspected: any successful fetch lets the command go out
            // with the requested flag as its argument.
            settings.connection.sendMessage(
                    settings.commandFactory.createCommand(
                            CommandId.RECORDING_HDR_REQUEST_PHONE_CAMERA, new RecordingHdrCommandListener(this), enabled
                    )
            );
        }

        @Override
        public void onFailed(ResponseListener.ErrorCode errorCode, String message) {
            // A failed fetch never reaches the camera command, so the guard is reset here, before
            // the caller hears the error.
            if (settings.stateChecker != null) {
                settings.stateChecker.changeState(null, CameraSettingState.IDLE);
            }
            if (listener != null) {
                listener.onFailed(errorCode, message);
            }
        }
    }

    /**
     * Receives the camera's answer to the recording HDR command. Both outcomes reset the guard to
     * IDLE before notifying the caller, and success carries null because the listener is typed
     * Void.
     */
    private static final class RecordingHdrCommandListener implements CommandListener {
        private RecordingHdrSetter setter;

        RecordingHdrCommandListener(RecordingHdrSetter setter) {
            this.setter = setter;
        }

        @Override
        public void onDataReceived(Object data) {
            Logger.info(getTag(), "Success " + CommandId.RECORDING_HDR_REQUEST_PHONE_CAMERA);
            // The guard is reset before the listener runs, so by the time the caller is notified
            // the guard is already back in IDLE.
            if (setter.settings.stateChecker != null) {
                setter.settings.stateChecker.changeState(null, CameraSettingState.IDLE);
            }
            if (setter.listener != null) {
                setter.listener.onSucceed(null);
            }
        }

        @Override
        public void onFailed(int errorCode, String message) {
            Logger.error(getTag(),
                    "Fail " + CommandId.RECORDING_HDR_REQUEST_PHONE_CAMERA
                            + " : " + errorCode + "-" + (message == null ? "" : message));
            if (setter.settings.stateChecker != null) {
                setter.settings.stateChecker.changeState(null, CameraSettingState.IDLE);
            }
            if (setter.listener != null) {
                setter.listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), message);
            }
        }
    }

    /**
     * Photo HDR counterpart of RecordingHdrSetter; it differs only in the command id it sends and
     * the command listener it attaches.
     */
    private static final class PhotoHdrSetter implements ResponseListener<List<String>> {
        private final BooleanSettings settings;
        private final ResponseListener<Void> listener;
        private boolean enabled;

        PhotoHdrSetter(BooleanSettings settings,
                              ResponseListener<Void> listener,
                              boolean enabled) {
            this.settings = settings;
            this.listener = listener;
            this.enabled = enabled;
        }

        @Override
        public void onSucceed(List<String> data) {
            settings.connection.sendMessage(
                    settings.commandFactory.createCommand(
                            CommandId.PHOTO_HDR_REQUEST_PHONE_CAMERA, new PhotoHdrCommandListener(this), enabled
                    )
            );
        }

        @Override
        public void onFailed(ResponseListener.ErrorCode errorCode, String message) {
            if (settings.stateChecker != null) {
                settings.stateChecker.changeState(null, CameraSettingState.IDLE);
            }
            if (listener != null) {
                listener.onFailed(errorCode, message);
            }
        }
    }

    /**
     * Photo HDR counterpart of RecordingHdrCommandListener, with the same reset-then-notify order.
     */
    private static final class PhotoHdrCommandListener implements CommandListener {
        private PhotoHdrSetter setter;

        PhotoHdrCommandListener(PhotoHdrSetter setter) {
            this.setter = setter;
        }

        @Override
        public void onDataReceived(Object data) {
            Logger.info(getTag(), "Success " + CommandId.PHOTO_HDR_REQUEST_PHONE_CAMERA);
            if (setter.settings.stateChecker != null) {
                setter.settings.stateChecker.changeState(null, CameraSettingState.IDLE);
            }
            if (setter.listener != null) {
                setter.listener.onSucceed(null);
            }
        }

        @Override
        public void onFailed(int errorCode, String message) {
            Logger.error(getTag(),
                    "Fail " + CommandId.PHOTO_HDR_REQUEST_PHONE_CAMERA
                            + " : " + errorCode + "-" + (message == null ? "" : message));
            if (setter.settings.stateChecker != null) {
                setter.settings.stateChecker.changeState(null, CameraSettingState.IDLE);
            }
            if (setter.listener != null) {
                setter.listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), message);
            }
        }
    }
}
