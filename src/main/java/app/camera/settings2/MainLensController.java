/*
 * Reads, lists and changes the camera's main lens over the device connection, following the lens
 * mode flow but gated by a SettingStateGuard. The current value comes from a setting-information
 * command whose main lens string is converted to MainLens, and the supported list comes from
 * SupportedListProvider under the main lens key. A change asks the guard to enter SETTING, then
 * MainLensSetListener checks the value and sends the main lens command through
 * MainLensCommandListener, which returns the guard to IDLE.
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
import com.samsung.android.sdk.gear360.device.data.MainLens;
import app.camera.settings.SettingInformation;
import app.camera.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class MainLensController {

    public static final String TAG = "f";
    public final ConnectionManager connectionManager;
    /**
     * May be null, in which case main lens changes run without any state gating or reset.
     */
    public final SettingStateGuard cameraStateManager;
    public final CommandFactory commandFactory;
    public final SupportedListProvider supportedListProvider;

    public MainLensController(ConnectionManager connectionManager, CommandFactory commandFactory, SupportedListProvider supportedListProvider, SettingStateGuard cameraStateManager) {
        this.connectionManager = connectionManager;
        this.commandFactory = commandFactory;
        this.supportedListProvider = supportedListProvider;
        this.cameraStateManager = cameraStateManager;
    }

    /**
     * These static accessors give MainLensSetListener and MainLensCommandListener the guard,
     * factory and connection they need after setMainLens returns.
     */
    public static SettingStateGuard getCameraStateManager(MainLensController controller) {
        return controller.cameraStateManager;
    }

    public static CommandFactory getCommandFactory(MainLensController controller) {
        return controller.commandFactory;
    }

    public static ConnectionManager getConnectionManager(MainLensController controller) {
        return controller.connectionManager;
    }

    public static String getTag() {
        return TAG;
    }

    public final void getMainLens(final ResponseListener<MainLens> listener) {
        connectionManager.sendMessage(commandFactory.createCommand(CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA, new CommandListener() {
            @Override
            public void onDataReceived(Object data) {
                SettingInformation response = (SettingInformation) data;
                // Only the main lens field of the returned settings record is used.
                String mainLens = response.getMainLens();
                Logger.info(TAG, "Success getMainLens : " + mainLens);
                MainLens mainLensResponse;
                // An unconvertible string becomes RESPONSE_INVALID for the caller instead of an
                // exception escaping the callback.
                try {
                    mainLensResponse = MainLens.convertFrom(mainLens);
                } catch (IllegalArgumentException e) {
                    if (listener != null) {
                        listener.onFailed(ResponseListener.ErrorCode.RESPONSE_INVALID, "getMainLens : " + e.toString());
                    }
                    return;
                }
                if (listener != null) {
                    listener.onSucceed(mainLensResponse);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Logger.error(TAG, "Fail getMainLens : " + errorCode + "-" + ((errorMsg != null) ? errorMsg : ""));
                if (listener != null) {
                    // The integer error code from the command layer is mapped to a
                    // ResponseListener error code.
                    listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errorMsg);
                }
            }
        }));
    }

    public final void getSupportedMainLensList(final ResponseListener<List<MainLens>> listener) {
        supportedListProvider.getSupportedValues(new ResponseListener() {
            @Override
            public void onSucceed(Object response) {
                List<String> supportedList = (List<String>) response;

                Logger.info(TAG, "Success getSupportedMainLensList : " + supportedList);
                List<MainLens> mainLensList = new ArrayList<>();
                // A single bad entry discards the whole list with RESPONSE_INVALID, and a null
                // list succeeds as an empty one.
                try {
                    if (supportedList != null) {
                        for (String supported : supportedList) {
                            MainLens mainLens = MainLens.convertFrom(supported);
                            mainLensList.add(mainLens);
                        }
                    }
                } catch (IllegalArgumentException e) {
                    if (listener != null) {
                        listener.onFailed(ResponseListener.ErrorCode.RESPONSE_INVALID, "getSupportedMainLensList : " + e.toString());
                    }
                    return;
                }

                if (listener != null) {
                    listener.onSucceed(mainLensList);
                }
            }

            @Override
            public void onFailed(ResponseListener.ErrorCode errorCode, String errorMsg) {
                Logger.error(TAG, "Fail getSupportedMainLensList : " + errorCode + "-" + ((errorMsg != null) ? errorMsg : ""));
                if (listener != null) {
                    listener.onFailed(errorCode, errorMsg);
                }
            }
        }, SupportedSetting.MAIN_LENS);
    }

    public final void setMainLens(final ResponseListener<Void> listener, final MainLens mainLens) {
        // The value is rejected before the guard is touched, so this path leaves the state as it
        // was.
        if (mainLens == null) {
            if (listener != null) {
                listener.onFailed(ResponseListener.ErrorCode.REQUEST_INVALID, "mainLens is null");
            }
            return;
        }

        // The guard receives the caller's listener, so any report of a refused change is left to
        // it; on refusal nothing further is requested.
        if (cameraStateManager != null && !cameraStateManager.changeState(listener, CameraSettingState.SETTING)) {
            return;
        }

        // The guard stays in SETTING until MainLensSetListener or MainLensCommandListener resets
        // it.
        supportedListProvider.getSupportedValues(new MainLensSetListener(this, mainLens, listener), SupportedSetting.MAIN_LENS);
    }
}
