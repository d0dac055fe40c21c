/*
 * Tells the camera to enter an OperationState with a SetOperationState action. The state arrives
 * as the first extra and is sent as its string value under StateEvent. Any response counts as
 * success for the listener.
 */
package camera.upnp.command;

import app.device.upnp.command.AbstractCommand;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.data.OperationState;

import java.util.HashMap;

import org.cybergarage.upnp.Action;

public class SetOperationStateCommand extends AbstractCommand {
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
    public SetOperationStateCommand(CommandId commandId, CommandListener<Void> listener, Object... extras) {
        super(commandId);
        // Precondition: extras must contain at least one element, and the first must be an
        // OperationState.
        state = (OperationState) extras[0];
        this.listener = listener;
    }

    @Override
    public Object getSendData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ActionType", "SetOperationState");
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
            // values are read but not used
            action.getArgumentValue("ChargingStatus");
            action.getArgumentValue("DeviceName");

            // The listener is typed Void, so success carries null.
            listener.onDataReceived(null);
        }
    }
}
