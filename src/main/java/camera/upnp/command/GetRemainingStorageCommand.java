/*
 * Asks the camera for its remaining storage with X_GetRemainStorageInfo and builds a
 * RemainingStorageInformation from the reply. raiseResponse reads three arguments from the
 * returned Action: the remaining recording time and the available shot count as integers, and the
 * card status as a CardState. Each failure along the way (null data, an unparsable number or an
 * unknown card status) is reported through onFailed with code 150 and a message naming the stage.
 */
package camera.upnp.command;

import app.device.upnp.command.AbstractCommand;
import app.camera.common.Logger;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.data.RemainingStorageInformation;

import java.util.HashMap;

import org.cybergarage.upnp.Action;

public class GetRemainingStorageCommand extends AbstractCommand {
    public final String TAG = GetRemainingStorageCommand.class.getSimpleName();

    public CommandListener<RemainingStorageInformation> listener;

    /**
     * Constructor.
     *
     * @param commandId      the command id
     * @param listener       the listener
     */
    public GetRemainingStorageCommand(CommandId commandId, CommandListener<RemainingStorageInformation> listener) {
        super(commandId);

        this.listener = listener;
    }

    @Override
    public Object getSendData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ActionType", "X_GetRemainStorageInfo");
        return map;
    }

    @Override
    public void raiseError(int errorCode, String msg) {
        if (listener != null) {
            listener.onFailed(errorCode, msg);
        }
    }

    @Override
    public void raiseResponse(Object data) {
        // With no listener there is nowhere to report, so the response is only logged and dropped.
        if (listener == null) {
            Logger.error(TAG, "Null listener");
            return;
        }

        if (data == null) {
            listener.onFailed(150, "Null response data");
            return;
        }

        Action action = (Action) data;

        int remainRecTime;
        int availShot;

        try {
            // Integer.parseInt throws NumberFormatException for a missing (null) value too, so
            // absent and malformed values take the same path. Both numbers are parsed before the
            // card status, so a bad number is reported as a parsing error even when the status is
            // also bad.
            remainRecTime = Integer.parseInt(action.getArgumentValue("RemainRecTime"));
            availShot = Integer.parseInt(action.getArgumentValue("AVAILSHOTS"));
        } catch (NumberFormatException nfe) {
            Logger.error(TAG, "Parsing error: " + nfe.toString());
            listener.onFailed(150, "Parsing error");
            return;
        }

        RemainingStorageInformation.CardState cardState;

        String status = action.getArgumentValue("CardStatusValue");
        try {
            // convertFrom signals a status string it cannot map with IllegalArgumentException,
            // which is reported as a "Converting error".
            cardState = RemainingStorageInformation.CardState.convertFrom(status);
        } catch (IllegalArgumentException iae) {
            Logger.error(TAG, "Converting error: " + iae.toString());
            listener.onFailed(150, "Converting error");
            return;
        }

        listener.onDataReceived(new RemainingStorageInformation(remainRecTime, availShot, cardState));
    }
}
