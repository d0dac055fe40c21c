/*
 * Requests storage figures with an X_GetStorage action and returns total, used and available space
 * as the first, second and third values of a TimeValues object. raiseResponse parses each figure
 * as a long. A null response, a missing argument or non-numeric text ends in onFailed with code
 * 150 instead of data.
 */
package camera.command.settings;

import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.camera.settings.TimeValues;
import app.device.upnp.command.AbstractCommand;
import app.camera.common.Logger;

import java.util.HashMap;

import org.cybergarage.upnp.Action;

public class GetStorageCommand extends AbstractCommand {
	public final String tag = GetStorageCommand.class.getSimpleName();
	public CommandListener<TimeValues> listener;
	public TimeValues storageSpace;
	
	public GetStorageCommand(CommandId commandId, CommandListener<TimeValues> listener) {
		super(commandId);
		this.listener = listener;
	}
	
	@Override
	public Object getSendData() {
		HashMap<String, String> arguments = new HashMap<String, String>();
		arguments.put("ActionType", "X_GetStorage");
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
		if(listener != null) {
			if(response == null) {
				listener.onFailed(150, "Null response data");
				return;
			}
			try {
				Action action = (Action) response;
				// Created fresh per response; if parsing fails partway, the partly filled object
				// stays in storageSpace but is never delivered.
				storageSpace = new TimeValues();
				// Long.parseLong on a null argument throws NumberFormatException, so a missing
				// value is caught the same way as bad text.
				storageSpace.firstValue = Long.parseLong(action.getArgumentValue("TotalSpaceValue"));
				storageSpace.secondValue = Long.parseLong(action.getArgumentValue("UsedSpaceValue"));
				storageSpace.thirdValue = Long.parseLong(action.getArgumentValue("AvaiableSpaceValue"));
			} catch (NumberFormatException|NullPointerException e) {
				Logger.error(tag, "Parsing error: " + e.toString());
				listener.onFailed(150, "Parsing error");
				return;
			}
			if(storageSpace == null) {
				listener.onFailed(150, "Null storage space");
			} else {
				listener.onDataReceived(storageSpace);
			}
		} else {
			// Without a listener the response is only logged and never parsed.
			Logger.error(tag, "Null listener");
		}
	}
}
