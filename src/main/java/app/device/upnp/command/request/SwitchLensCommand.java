/*
 * Sends an X_SetSwitchLens action with the given lens value under SwitchLensValue. The listener
 * gets null on success or the device's error code and message on failure.
 */
package app.device.upnp.command.request;

import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.device.upnp.command.AbstractCommand;

import java.util.HashMap;

/**
 * A command to switch lens
 */
public class SwitchLensCommand extends AbstractCommand {
    public CommandListener<Void> listener;

    public String switchLens;

    /**
     * @param commandId      the command id
     * @param listener       for call back
     * @param switchLensArgs the switch lens value
     */
    public SwitchLensCommand(CommandId commandId, CommandListener<Void> listener,
                             Object... switchLensArgs) {
        super(commandId);
        // The first vararg must be a String; an empty array or another type throws here, while
        // null is accepted and sent as is.
        this.switchLens = (String) switchLensArgs[0];
        this.listener = listener;
    }

    @Override
    public Object getSendData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ActionType", "X_SetSwitchLens");
        map.put("SwitchLensValue", switchLens);

        return map;
    }

    @Override
    public void raiseError(int errorCode, String errorMessage) {
        if (listener != null) {
            listener.onFailed(errorCode, errorMessage);
        }
    }

    @Override
    public void raiseResponse(Object response) {
        if (listener != null) {
            // The response content is not read; only success is signalled.
            listener.onDataReceived(null);
        }
    }

}
