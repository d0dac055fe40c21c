/*
 * Reads, lists and changes the camera lens mode over the device connection. Reads send a
 * setting-information command and convert the returned lens mode string into a LensMode, while the
 * supported list comes from SupportedListProvider under the lens mode key. A change first moves
 * the shared lens mode setting state to SETTING, then hands the rest to LensModeSetListener, which
 * checks the value against the supported list and sends the lens mode command through
 * LensModeCommandListener. Each later outcome in that flow resets the state to IDLE, and results
 * reach callers only through their ResponseListener.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandFactory;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.connection.ConnectionManager;
import com.samsung.android.sdk.gear360.core.data.SupportedSetting;
import com.samsung.android.sdk.gear360.core.state.LensModeSettingState;
import com.samsung.android.sdk.gear360.core.state.StateManager;
import com.samsung.android.sdk.gear360.device.SupportedListProvider;
import com.samsung.android.sdk.gear360.device.data.LensMode;
import app.camera.settings.SettingInformation;
import app.camera.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class LensModeController {

    /**
     * Log tag shared by this controller and the lens mode listeners through getTag.
     */
    public static final String TAG = "e";
    public final ConnectionManager connectionManager;
    public final StateManager stateManager;
    public final CommandFactory commandFactory;
    public final SupportedListProvider supportedListProvider;

    public LensModeController(ConnectionManager connectionManager, CommandFactory commandFactory, SupportedListProvider supportedListProvider, StateManager stateManager) {

        this.connectionManager = connectionManager;
        this.commandFactory = commandFactory;
        this.supportedListProvider = supportedListProvider;
        this.stateManager = stateManager;
    }

    /**
     * These static accessors let LensModeSetListener reach the factory and connection when it
     * sends the lens mode command.
     */
    public static CommandFactory getCommandFactory(LensModeController controller) {
        return controller.commandFactory;
    }

    public static ConnectionManager getConnectionManager(LensModeController controller) {
        return controller.connectionManager;
    }

    public static String getTag() {
        return TAG;
    }

    public final void getLensMode(final ResponseListener<LensMode> listener) {
        // The reply carries the whole settings record, and only its lens mode field is used here.
        connectionManager.sendMessage(commandFactory.createCommand(CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA, new CommandListener() {
            @Override
            public void onDataReceived(Object data) {
                SettingInformation response = (SettingInformation) data;
                String lensMode = response.getLendsMode();
                Logger.info(TAG, "Success getLensMode  : " + lensMode);
                LensMode lensModeResponse;
                // A string that LensMode cannot convert is reported to the caller as
                // RESPONSE_INVALID instead of being left to propagate out of the callback.
                try {
                    lensModeResponse = LensMode.convertFrom(lensMode);
                } catch (IllegalArgumentException e) {
                    if (listener != null) {
                        listener.onFailed(ResponseListener.ErrorCode.RESPONSE_INVALID, "getLensMode : " + e.toString());
                    }
                    return;
                }
                if (listener != null) {
                    listener.onSucceed(lensModeResponse);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Logger.error(TAG, "Fail getLensMode : " + errorCode + "-" + ((errorMsg != null) ? errorMsg : ""));
                if (listener != null) {
                    // Raw integer error codes from the command layer are mapped to
                    // ResponseListener error codes before they reach the caller.
                    listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errorMsg);
                }
            }
        }));
    }

    // Resets the lens mode setting state without reporting failures to the caller's listener.
    public static boolean changeLensModeState(LensModeController controller, ResponseListener listener, LensModeSettingState state) {
        // Because null is passed on, an IllegalStateException during the change is only logged;
        // the boolean result still says whether the state actually changed.
        return controller.changeLensModeSettingState(null, state);
    }

    public final void getSupportedLensModes(final ResponseListener<List<LensMode>> listener) {
        supportedListProvider.getSupportedValues(new ResponseListener() {
            @Override
            public void onSucceed(Object response) {
                List<String> supportedList = (List<String>) response;
                Logger.info(TAG, "Success getSupportedLensModeList : " + supportedList);
                List<LensMode> lensModes = new ArrayList<>();
                // One unconvertible entry fails the whole list with RESPONSE_INVALID and discards
                // entries already converted; a null list succeeds as an empty list.
                try {
                    if (supportedList != null) {
                        for (String lensMode : supportedList) {
                            lensModes.add(LensMode.convertFrom(lensMode));
                        }
                    }
                } catch (IllegalArgumentException e) {
                    if (listener != null) {
                        listener.onFailed(ResponseListener.ErrorCode.RESPONSE_INVALID, "getSupportedLensModeList : " + e.toString());
                    }
                    return;
                }
                if (listener != null) {
                    listener.onSucceed(lensModes);
                }
            }

            @Override
            public void onFailed(ResponseListener.ErrorCode errorCode, String errorMsg) {
                Logger.error(TAG, "Fail getSupportedLensModeList : " + errorCode + "-" + ((errorMsg != null) ? errorMsg : ""));
                listener.onFailed(errorCode, errorMsg);
            }
        }, SupportedSetting.LENS_MODE);
    }

    public final void setLensMode(final ResponseListener<Void> listener, final LensMode lensMode) {
        // A null mode is rejected before the state is touched, so no reset to IDLE is needed on
        // this path.
        if (lensMode == null) {
            if (listener != null) {
                listener.onFailed(ResponseListener.ErrorCode.REQUEST_INVALID, "lensMode is null");
            }
            return;
        }

        // If the state manager refuses the move to SETTING, the caller has already been told
        // STATE_IMPROPER and no supported-list request is made.
        if (!changeLensModeSettingState(listener, LensModeSettingState.SETTING)) {
            return;
        }

        // From here the state stays SETTING until LensModeSetListener or LensModeCommandListener
        // sets it back to IDLE.
        supportedListProvider.getSupportedValues(new LensModeSetListener(this, lensMode, listener), SupportedSetting.LENS_MODE);
    }

    private boolean changeLensModeSettingState(final ResponseListener<Void> listener, final LensModeSettingState state) {

        try {
            // Without a state manager no state is tracked, and the change counts as successful.
            if (stateManager != null) {
                stateManager.changeLensModeSettingState(state);
            }
        } catch (IllegalStateException e) {
            Logger.error(TAG, "Fail changeLensModeSettingState - " + state + " : " + e.toString());
            if (listener != null) {
                listener.onFailed(ResponseListener.ErrorCode.STATE_IMPROPER, e.getMessage());
            }
            // Returning false makes setLensMode stop, and tells changeLensModeState callers that
            // the reset did not happen.
            return false;
        }

        return true;
    }
}
