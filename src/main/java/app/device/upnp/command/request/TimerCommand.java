/*
 * Builds the timer request and picks its OperationValue from the command ID: the START or STOP
 * timer operation. Any reply counts as success, and its contents are never read.
 */
package app.device.upnp.command.request;

import app.device.upnp.command.AbstractCommand;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.data.TimerOperation;

import java.util.HashMap;
import java.util.Map;

public class TimerCommand extends AbstractCommand {

    public CommandListener<Integer> listener;

    public TimerCommand(CommandId commandId, CommandListener<Integer> listener) {
        super(commandId);
        this.listener = listener;
    }

    @Override
    public Object getSendData() {
        Map<String, Object> data = new HashMap<>();

        data.put("ActionType", "X_TimerlOperation");

        // Only the two timer command IDs set OperationValue. Any other ID sends a map holding just
        // the action type.
        if (commandId == CommandId.START_TIMER_REQUEST_PHONE_CAMERA) {
            data.put("OperationValue", TimerOperation.START.getValue());
        } else if (commandId == CommandId.STOP_TIMER_REQUEST_PHONE_CAMERA) {
            data.put("OperationValue", TimerOperation.STOP.getValue());
        }

        return data;
    }

    @Override
    public void raiseError(int message, String comment) {
        if (this.listener != null) {
            this.listener.onFailed(message, comment);
        }
    }

    @Override
    public void raiseResponse(Object data) {
        if (this.listener != null) {
            // The reply data is ignored, and the listener always receives null even though it is
            // typed for Integer.
            this.listener.onDataReceived(null);
        }
    }
}
