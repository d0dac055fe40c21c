/*
 * Sends an X_SyncList action whose only argument is the action type. It reports completion to the
 * listener with null data, or forwards the error code and message on failure.
 */
package app.upnp.browse;

import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.device.upnp.command.AbstractCommand;

import java.util.HashMap;

public class SyncListCommand extends AbstractCommand {
	public CommandListener<Void> listener;
	
	public SyncListCommand(CommandId commandId, CommandListener<Void> listener) {
		super(commandId);

		this.listener = listener;
	}

	@Override
	public Object getSendData() {
		HashMap<String, String> arguments = new HashMap<String, String>();
		arguments.put("ActionType", "X_SyncList");
		return arguments;
	}

	@Override
	public void raiseError(int code, String message) {
		if(listener != null) {
			listener.onFailed(code, message);
		}
	}

	@Override
	public void raiseResponse(Object response) {
		// The response content is not read; any response counts as success.
		if(listener != null) {
			listener.onDataReceived(null);
		}
	}
}
