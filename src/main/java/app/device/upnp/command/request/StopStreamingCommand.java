/*
 * Sends a request to stop streaming that names "High" as the quality. The reply counts as success
 * only when its Quality argument equals "High". On success the listener receives null, since its
 * type is Void. A reply with no Quality argument, or with any other value, is reported as
 * onFailed(150, "No response").
 */
package app.device.upnp.command.request;

import app.device.upnp.command.AbstractCommand;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.Argument;

public class StopStreamingCommand extends AbstractCommand {

    public CommandListener<Void> listener;

    public StopStreamingCommand(CommandId commandId, CommandListener<Void> listener) {
        super(commandId);
        this.listener = listener;
    }

    @Override
    public Object getSendData() {
        Map<String, String> data = new HashMap<>();

        data.put("ActionType", "StopStreaming");

        // raiseResponse expects this same value back in the reply's Quality argument.
        data.put("Quality", "High");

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
            Action eventData = (Action) data;

            // A reply without this argument takes the else branch below and is reported as a
            // failure.
            Argument qualityArgument = eventData.getArgument("Quality");

            if (qualityArgument != null) {
                // With the constant as the first argument, a null value compares as unequal
                // instead of throwing, so it is treated as a mismatch.
                if (Objects.equals("High", qualityArgument.getValue())) {
                    this.listener.onDataReceived(null);
                } else {
                    this.listener.onFailed(150, "No response");
                }
            } else {
                this.listener.onFailed(150, "No response");
            }

        }
    }
}
