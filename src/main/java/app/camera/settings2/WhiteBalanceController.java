/*
 * Reads, lists and changes the camera's white balance through asynchronous commands. A read sends
 * the settings-information command and converts the returned string to a WhiteBalance, and a list
 * request asks the supported-list provider and converts each string. A change first claims the
 * SETTING state through the guard, then fetches the supported list with a WhiteBalanceSetter,
 * which sends the change command only for a listed value. That setter and
 * WhiteBalanceResultListener reach this controller's connection, factory and guard through the
 * static accessors, and they return the guard to IDLE once the request ends.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandFactory;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.connection.ConnectionManager;
import com.samsung.android.sdk.gear360.core.data.SupportedSetting;
import com.samsung.android.sdk.gear360.core.state.CameraSettingState;
import com.samsung.android.sdk.gear360.core.state.ShootingState;
import com.samsung.android.sdk.gear360.device.SupportedListProvider;
import com.samsung.android.sdk.gear360.device.data.WhiteBalance;

import app.camera.settings.SettingInformation;
import app.camera.common.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The collaborators are public finals so the setter and result listener can reach them; a null
 * stateGuard turns off every state claim and release.
 */
public class WhiteBalanceController {
    public final static String TAG = "m";
    public final ConnectionManager connectionManager;
    public final CommandFactory commandFactory;
    public final SupportedListProvider supportedListProvider;
    public final SettingStateGuard stateGuard;

    public WhiteBalanceController(ConnectionManager connectionManager, CommandFactory commandFactory, SupportedListProvider supportedListProvider, SettingStateGuard stateGuard) {
        this.connectionManager = connectionManager;
        this.commandFactory = commandFactory;
        this.supportedListProvider = supportedListProvider;
        this.stateGuard = stateGuard;
    }

    public static SettingStateGuard getStateGuard(WhiteBalanceController controller) {
        return controller.stateGuard;
    }

    public static CommandFactory getCommandFactory(WhiteBalanceController controller) {
        return controller.commandFactory;
    }

    public static ConnectionManager getConnectionManager(WhiteBalanceController controller) {
        return controller.connectionManager;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Every outcome reaches the callback when one is given; with a null callback the request still
     * runs and only logs.
     */
    public final void getWhiteBalance(final ResponseListener<WhiteBalance> callback) {

        connectionManager.sendMessage(commandFactory.createCommand(CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA, new CommandListener() {
            @Override
            public final void onDataReceived(Object data) {
                SettingInformation settingInformation = (SettingInformation) data;
                Logger.debug(TAG, "Success getWhiteBalance : " + settingInformation.getWhiteBalance());

                WhiteBalance balance;
                try {
                    // If WhiteBalance cannot map the reported string it throws
                    // IllegalArgumentException, which is reported as REQUEST_INVALID, and
                    // onSucceed is skipped.
                    balance = WhiteBalance.convertFrom(settingInformation.getWhiteBalance());
                } catch (IllegalArgumentException e) {
                    if (callback != null) {
                        callback.onFailed(ResponseListener.ErrorCode.REQUEST_INVALID, "getWhiteBalance : " + e.toString());
                    }
                    return;
                }

                if (callback != null) {
                    callback.onSucceed(balance);
                }
            }

            @Override
            public final void onFailed(int errorCode, String errorMessage) {
                Logger.error(TAG, "Fail getWhiteBalance : " + errorCode + "-" + (errorMessage != null ? errorMessage : ""));
                if (callback != null) {
                    // The integer code from the command layer is mapped to the listener's
                    // ErrorCode enum before forwarding, and the message is passed on as is, even
                    // when null.
                    callback.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errorMessage);
                }
            }
        }));

    }

    public final void getSupportedWhiteBalanceList(final ResponseListener<List<WhiteBalance>> callback) {
        supportedListProvider.getSupportedValues(new ResponseListener<List<String>>() {
            @Override
            public final void onFailed(ResponseListener.ErrorCode errorCode, String errorMessage) {
                Logger.error(TAG, "Fail getSupportedWhiteBalanceList : " + errorCode + "-" + (errorMessage != null ? errorMessage : ""));
                if (callback != null) {
                    callback.onFailed(errorCode, errorMessage);
                }
            }

            @Override
            public final void onSucceed(List<String> data) {
                Logger.debug(TAG, "Success getSupportedWhiteBalanceList : " + data);

                // A null list from the provider yields an empty list and is still reported as
                // success.
                List<WhiteBalance> whiteBalanceList = new ArrayList();
                if (data != null) {
                    // The loop sits inside one try, so a single unconvertible entry drops the
                    // whole result: with three entries where the second fails, the already
                    // converted first value is discarded and the caller gets RESPONSE_INVALID
                    // instead of a partial list.
                    try {
                        for (String dataItem : data) {
                            whiteBalanceList.add(WhiteBalance.convertFrom(dataItem));
                        }
                    } catch (IllegalArgumentException e) {
                        if (callback != null) {
                            callback.onFailed(ResponseListener.ErrorCode.RESPONSE_INVALID, "getSupportedWhiteBalanceList : " + e.toString());
                        }
                        return;
                    }
                }

                if (callback != null) {
                    callback.onSucceed(whiteBalanceList);
                }
            }
        }, SupportedSetting.WHITE_BALANCE);
    }

    /**
     * A null value is rejected before the guard is touched, so no state is claimed and none has to
     * be released.
     */
    public final void setWhiteBalance(ResponseListener<Void> listener, WhiteBalance whiteBalance) {
        if (whiteBalance == null) {
            if (listener != null) {
                listener.onFailed(ResponseListener.ErrorCode.REQUEST_INVALID, "whiteBalance is null");
            }
            return;
        }

        if (this.stateGuard != null) {
            // The guard receives the listener along with the requested states; when it refuses,
            // this method stops without querying support or sending anything, and calls no
            // listener itself.
            boolean isPossible = this.stateGuard.changeSettingState(listener, CameraSettingState.SETTING, ShootingState.LANDSCAPE_HDR);
            if (!isPossible) {
                return;
            }
        }

        // The value is sent only if the camera reports it as supported
        supportedListProvider.getSupportedValues(new WhiteBalanceSetter(this, whiteBalance, listener), SupportedSetting.WHITE_BALANCE);
    }
}
