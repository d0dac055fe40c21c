/*
 * Reads, lists and changes the camera's looping-recording time through asynchronous command and
 * supported-list callbacks. Raw string values are turned into VideoLoopingRecordingTime, and
 * results go to an optional ResponseListener. Setting runs as a chain: the guard moves to SETTING,
 * the value is checked against the supported list, setting information is fetched and its value
 * list is checked, and only then is the change command sent. Every ending of that chain, success
 * or failure, moves the guard back to IDLE when a guard is present.
 */
package app.camera.settings2;

import app.camera.settings.SettingInformation;
import app.camera.common.Logger;
import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.ResponseListener.ErrorCode;
import com.samsung.android.sdk.gear360.core.command.CommandFactory;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.connection.ConnectionManager;
import com.samsung.android.sdk.gear360.core.data.SupportedSetting;
import com.samsung.android.sdk.gear360.core.state.CameraSettingState;
import com.samsung.android.sdk.gear360.device.SupportedListProvider;
import com.samsung.android.sdk.gear360.device.data.VideoLoopingRecordingTime;

import java.util.ArrayList;
import java.util.List;

public class VideoLoopingRecordingController {
    public static final String TAG = "g";

    public final ConnectionManager connectionManager;

    public final CommandFactory commandFactory;

    public final SupportedListProvider supportedListProvider;

    /**
     * Optional, since every use is null-checked. A controller built with null skips all state
     * changes, and the set flow then runs unguarded.
     */
    public final SettingStateGuard stateController;

    public VideoLoopingRecordingController(ConnectionManager connectionManager, CommandFactory commandFactory, SupportedListProvider supportedListProvider, SettingStateGuard stateController) {
        this.connectionManager = connectionManager;
        this.commandFactory = commandFactory;
        this.supportedListProvider = supportedListProvider;
        this.stateController = stateController;
    }

    /**
     * Sends one setting-information request and takes only the looping-recording value from the
     * reply. If convertFrom rejects that value with IllegalArgumentException, the caller gets
     * RESPONSE_INVALID with the exception text. A null listener is allowed, and outcomes are then
     * only logged or dropped.
     */
    public final void getVideoLoopingRecordingTime(final ResponseListener<VideoLoopingRecordingTime> responseListener) {
        connectionManager.sendMessage(commandFactory.createCommand(CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA, new CommandListener() {
            @Override
            public void onDataReceived(Object response) {
                SettingInformation settingInformationResponse = (SettingInformation) response;
                VideoLoopingRecordingTime recordingTime;

                Logger.info(TAG, "Success getVideoLoopingRecordingTime  : " + settingInformationResponse.getVideoLoopingRecordingTime());
                try {
                    recordingTime = VideoLoopingRecordingTime.convertFrom(settingInformationResponse.getVideoLoopingRecordingTime());
                } catch (IllegalArgumentException e) {
                    if (responseListener != null) {
                        responseListener.onFailed(ErrorCode.RESPONSE_INVALID, "getVideoLoopingRecordingTime : " + e.toString());
                    }
                    // The return keeps the listener from also getting onSucceed, since
                    // recordingTime is never assigned on this path.
                    return;
                }

                if (responseListener != null) {
                    responseListener.onSucceed(recordingTime);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Logger.error(TAG, "Fail getVideoLoopingRecordingTime : " + errorCode + "-" + (errorMsg != null ? errorMsg : ""));
                if (responseListener != null) {
                    // The integer code from the command layer is mapped to ErrorCode. errorMsg is
                    // passed on as received, possibly null, while the log line above shows null as
                    // empty text.
                    responseListener.onFailed(ErrorCode.convertFrom(errorCode), errorMsg);
                }
            }
        }));
    }

    /**
     * Asks the provider for the supported strings of this one setting and converts each of them. A
     * null list is not an error: the listener then gets an empty list. Conversion is
     * all-or-nothing: with three strings of which the second is rejected, no partial list is sent,
     * only RESPONSE_INVALID.
     */
    public final void getSupportedVideoLoopingRecordingTimeList(final ResponseListener<List<VideoLoopingRecordingTime>> responseListener) {
        this.supportedListProvider.getSupportedValues(new ResponseListener() {
            @Override
            public void onFailed(ErrorCode errorCode, String reason) {
                Logger.error(TAG, "Fail getSupportedVideoLoopingRecordingTimeList : " + errorCode + "-" + (reason != null ? reason : ""));
                if (responseListener != null) {
                    responseListener.onFailed(errorCode, reason);
                }
            }

            @Override
            public void onSucceed(Object object) {
                List<String> list = (List<String>) object;
                List<VideoLoopingRecordingTime> versionList = new ArrayList<>();

                Logger.info(TAG, "Success getSupportedVideoLoopingRecordingTimeList : " + list);
                if (list != null) {
                    try {
                        for (String v : list) {
                            versionList.add(VideoLoopingRecordingTime.convertFrom(v));
                        }
                    } catch (IllegalArgumentException e) {
                        if (responseListener != null) {
                            responseListener.onFailed(ErrorCode.RESPONSE_INVALID, "getSupportedVideoLoopingRecordingTimeList : " + e.toString());
                        }
                        return;
                    }
                }

                if (responseListener != null) {
                    responseListener.onSucceed(versionList);
                }
            }
        }, SupportedSetting.VIDEO_LOOPING_RECORDING_TIME);
    }

    /**
     * Validates the value, takes the guard, then hands off to SetRecordingTimeListener. The result
     * arrives later through responseListener and never comes back from this call. A null
     * recordingTime fails with REQUEST_INVALID before the guard is touched, so there is no state
     * to undo.
     */
    public final void setVideoLoopingRecordingTime(ResponseListener<Void> responseListener, VideoLoopingRecordingTime recordingTime) {
        if (recordingTime == null) {
            if (responseListener != null) {
                responseListener.onFailed(ErrorCode.REQUEST_INVALID, "recordingTime is null");
            }
            return;
        }
        // When changeState refuses SETTING, nothing is sent and nothing here calls the listener;
        // the listener goes to the guard with the request. From here on, every branch that ends
        // the chain must return the guard to IDLE.
        if (stateController != null && !stateController.changeState(responseListener, CameraSettingState.SETTING)) {
            return;
        }
        this.supportedListProvider.getSupportedValues(new SetRecordingTimeListener(this, recordingTime, responseListener), SupportedSetting.VIDEO_LOOPING_RECORDING_TIME);
    }

    // Checks the supported list before asking the camera which values are currently disabled.
    private static final class SetRecordingTimeListener implements ResponseListener {
        /**
         * Holds the request context for later stages. CheckRecordingTimeListener and
         * SetRecordingTimeCommandListener reach the controller, the value and the caller's
         * listener only through this object.
         */
        final VideoLoopingRecordingController controller;
        final ResponseListener responseListener;
        final VideoLoopingRecordingTime recordingTime;

        SetRecordingTimeListener(VideoLoopingRecordingController controller, VideoLoopingRecordingTime recordingTime, ResponseListener responseListener) {
            this.controller = controller;
            this.recordingTime = recordingTime;
            this.responseListener = responseListener;
        }

        @Override
        public void onSucceed(Object object) {
            List<String> list = (List) object;

            // Membership is tested on the raw getValue string, so it must match a provider string
            // exactly. A null list counts as unsupported.
            if (list != null && list.contains(this.recordingTime.getValue())) {
                // If the value is supported, setting information is fetched next, and the guard
                // stays in SETTING until a later stage ends.
                controller.connectionManager.sendMessage(controller.commandFactory.createCommand(CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA, new CheckRecordingTimeListener(this)));
            } else {
                Logger.error(TAG, "Supported recording time list : " + list + " setting value : " + this.recordingTime.getValue());
                if (controller.stateController != null) {
                    // The reset passes a null listener because the caller is told separately
                    // below. Resetting first leaves the guard IDLE before the caller hears of the
                    // failure.
                    controller.stateController.changeState((ResponseListener) null, CameraSettingState.IDLE);
                }
                if (this.responseListener != null) {
                    this.responseListener.onFailed(ErrorCode.REQUEST_INVALID, "recordingTime is not supported");
                }

            }
        }

        @Override
        public void onFailed(ErrorCode errorCode, String errorMsg) {
            // When the provider fails, the guard is released, and then the error code and message
            // are passed on unchanged.
            if (controller.stateController != null) {
                controller.stateController.changeState((ResponseListener) null, CameraSettingState.IDLE);
            }
            if (this.responseListener != null) {
                this.responseListener.onFailed(errorCode, errorMsg);
            }

        }
    }

    // Rejects a recording time the camera reports as disabled, otherwise sends the change request.
    private static final class CheckRecordingTimeListener implements CommandListener {
        final SetRecordingTimeListener setListener;

        CheckRecordingTimeListener(SetRecordingTimeListener setListener) {
            this.setListener = setListener;
        }

        @Override
        public void onDataReceived(Object response) {
            SettingInformation settingInformationResponse = (SettingInformation) response;
            // This reply's value list is used as the disabled set: if the requested value appears
            // in it, the change is blocked.
            List<String> recordingTimeList = settingInformationResponse.getSupportedValues();

            // For example, if the requested value is in the list, the caller gets REQUEST_INVALID
            // with a message built from the recording time's toString. A null list lets the
            // request through.
            if (recordingTimeList != null && recordingTimeList.contains(setListener.recordingTime.getValue())) {
                Logger.error(TAG, "Disabled recording time list : " + recordingTimeList);
                if (setListener.controller.stateController != null) {
                    setListener.controller.stateController.changeState((ResponseListener) null, CameraSettingState.IDLE);
                }

                if (setListener.responseListener != null) {
                    setListener.responseListener.onFailed(ErrorCode.REQUEST_INVALID, String.valueOf(setListener.recordingTime) + " is disabled because of storage space");
                }

            } else {
                // The change command takes the raw value string as its argument. This listener is
                // passed along so the last stage can reach the shared context.
                setListener.controller.connectionManager.sendMessage(setListener.controller.commandFactory.createCommand(CommandId.RECORDING_TIME_REQUEST_PHONE_CAMERA, new SetRecordingTimeCommandListener(this), setListener.recordingTime.getValue()));
            }
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // The log names the setting-information command, because this failure comes from the
            // check step and not from the change itself.
            Logger.error(TAG, "Fail " + CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA + " : " + errorCode + "-" + (errorMsg != null ? errorMsg : ""));
            if (setListener.controller.stateController != null) {
                setListener.controller.stateController.changeState((ResponseListener) null, CameraSettingState.IDLE);
            }

            if (setListener.responseListener != null) {
                setListener.responseListener.onFailed(ErrorCode.convertFrom(errorCode), errorMsg);
            }

        }
    }

    private static final class SetRecordingTimeCommandListener implements CommandListener {
        /**
         * The controller and the caller's listener are reached through checkListener.setListener,
         * two hops back up the chain.
         */
        CheckRecordingTimeListener checkListener;

        SetRecordingTimeCommandListener(CheckRecordingTimeListener checkListener) {
            this.checkListener = checkListener;
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            Logger.error(TAG, "Fail " + CommandId.RECORDING_TIME_REQUEST_PHONE_CAMERA + " : " + errorCode + "-" + (errorMsg != null ? errorMsg : ""));
            // Same ending as the earlier stages: release the guard with a null listener, then map
            // the integer code for the caller.
            if (checkListener.setListener.controller.stateController != null) {
                checkListener.setListener.controller.stateController.changeState((ResponseListener) null, CameraSettingState.IDLE);
            }

            if (checkListener.setListener.responseListener != null) {
                checkListener.setListener.responseListener.onFailed(ErrorCode.convertFrom(errorCode), errorMsg);
            }

        }

        @Override
        public void onDataReceived(Object response) {
            Logger.info(TAG, "Success " + CommandId.RECORDING_TIME_REQUEST_PHONE_CAMERA);
            // Success also returns the guard to IDLE, so a later set request can take SETTING
            // again.
            if (checkListener.setListener.controller.stateController != null) {
                checkListener.setListener.controller.stateController.changeState((ResponseListener) null, CameraSettingState.IDLE);
            }

            if (checkListener.setListener.responseListener != null) {
                // The reply's contents are not read. Success is reported as onSucceed with null,
                // which fits the ResponseListener<Void> taken by setVideoLoopingRecordingTime.
                checkListener.setListener.responseListener.onSucceed((Object) null);
            }

        }
    }
}
