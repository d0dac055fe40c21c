/*
 * Builds and reads an X_GetDeviceStatus request sent to the camera over UPnP control. The caller
 * passes an OperationState as the first extra. getSendData puts that state's value under
 * StateEvent next to the ActionType. raiseResponse reads the numeric ErrorCodeValue from the
 * returned Action and reports success or failure to the listener.
 */
package camera.upnp.command;

import app.device.upnp.command.AbstractCommand;
import app.camera.common.Logger;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.data.OperationState;

import java.util.HashMap;

import org.cybergarage.upnp.Action;

public class GetDeviceStatusCommand extends AbstractCommand {
    public static final String TAG = "b";

    public CommandListener<Void> listener;
    public OperationState state;

    /**
     * Constructor.
     *
     * @param commandId
     *            the command id
     * @param listener
     *            the listener
     * @param extras
     *            the extra
     */
    public GetDeviceStatusCommand(CommandId commandId, CommandListener<Void> listener, Object... extras) {
        super(commandId);
        // Precondition: extras must hold at least one element, and the first must be an
        // OperationState, or construction throws.
        state = (OperationState) extras[0];
        this.listener = listener;
    }

    @Override
    public Object getSendData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ActionType", "X_GetDeviceStatus");
        map.put("StateEvent", state.getValue());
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
        if (listener != null) {
            Action action = (Action) data;
            // The parsed code goes to setRetryCount before it is checked, so this happens on
            // success and on failure alike.
            int ret = Integer.parseInt(action.getArgumentValue("ErrorCodeValue"));
            setRetryCount(ret);

            // 100 is the only success code. A reply of "100" yields onDataReceived(null). A reply
            // of "101" is logged and becomes onFailed(101, ...), passing the camera's code through
            // unchanged.
            if (ret == 100) {
                listener.onDataReceived(null);
            } else {
                Logger.error(TAG, "GetDeviceStatusCommand returns error : " + ret);
                listener.onFailed(ret, "GetDeviceStatusCommand failed");
            }
        }
    }
}
