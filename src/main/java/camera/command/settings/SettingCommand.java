/*
 * Sends one single-value device setting change: beep, LED, auto power off, or one of three kinds
 * of reset. The constructor maps the command id to an action type and an argument key and takes
 * the value from the first parameter. getSendData turns those three into a two-entry argument map.
 * Success reaches the listener as null data; failures arrive as the given code and message.
 */
package camera.command.settings;

import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.device.upnp.command.AbstractCommand;
import app.camera.common.Logger;

import java.util.HashMap;

public class SettingCommand extends AbstractCommand {
	public final String tag = SettingCommand.class.getSimpleName();
	public String actionType, valueKey, value;
	public CommandListener<Void> listener;
	
	public SettingCommand(CommandId commandId, CommandListener<Void> listener, Object... params) {
		super(commandId);
		this.listener = listener;

		// The three reset ids share action X_SetReset and key ResetValue, so they differ only in
		// the value passed in.
		switch(commandId) {
		case BEEP_STATUS_CHANGE_REQUEST_PHONE_CAMERA:
			actionType = "X_SetBeep";
			valueKey = "BeepValue";
			// A missing value is logged, not thrown; value stays null and getSendData then returns
			// null.
			if(params != null && params.length > 0)
				value = (String)params[0];
			else
				Logger.error(tag, "No settings value for Beep");
			break;
		case LED_STATUS_CHANGE_REQUEST_PHONE_CAMERA:
			actionType = "X_SetLED";
			valueKey = "LEDValue";
			if(params != null && params.length > 0)
				value = (String)params[0];
			else
				Logger.error(tag, "No settings value for LED");
			break;
		case AUTO_POWER_OFF_CHANGE_REQUEST_PHONE_CAMERA:
			actionType = "X_SetAutoPowerOff";
			valueKey = "AutoPowerOffValue";
			if(params != null && params.length > 0)
				value = (String)params[0];
			else
				Logger.error(tag, "No settings value for power off");
			break;
		case RESET_ALL_REQUEST_PHONE_CAMERA:
			actionType = "X_SetReset";
			valueKey = "ResetValue";
			if(params != null && params.length > 0)
				value = (String)params[0];
			else
				Logger.error(tag, "No settings value for all reset");
			break;
		case RESET_CONNECTION_REQUEST_PHONE_CAMERA:
			actionType = "X_SetReset";
			valueKey = "ResetValue";
			if(params != null && params.length > 0)
				value = (String)params[0];
			else
				Logger.error(tag, "No settings value for reset connection");
			break;
		case RESET_DEVICE_SETTINGS_REQUEST_PHONE_CAMERA:
			actionType = "X_SetReset";
			valueKey = "ResetValue";
			if(params != null && params.length > 0)
				value = (String)params[0];
			else
				Logger.error(tag, "No settings value for reset device settings");
			break;
		// Unknown ids leave actionType, valueKey and value all null.
		default: 
			Logger.error(tag, "No matched id");
			break;
		}
	}
	
	@Override
	public Object getSendData() {
		// Lists the same six ids as the constructor, so an unknown id returns null here as well.
		switch(commandId) {
		case BEEP_STATUS_CHANGE_REQUEST_PHONE_CAMERA:
		case LED_STATUS_CHANGE_REQUEST_PHONE_CAMERA:
		case AUTO_POWER_OFF_CHANGE_REQUEST_PHONE_CAMERA:
		case RESET_ALL_REQUEST_PHONE_CAMERA:
		case RESET_CONNECTION_REQUEST_PHONE_CAMERA:
		case RESET_DEVICE_SETTINGS_REQUEST_PHONE_CAMERA:
			// Null means no request can be built, for example when an LED change was created
			// without a value.
			if(actionType == null || valueKey == null || value == null) return null;
			Logger.debug(tag, "Key: " + valueKey + " Value: " + value);
			HashMap<String, String> arguments = new HashMap<String, String>();
			arguments.put("ActionType", actionType);
			arguments.put(valueKey, value);
			return arguments;
		default: Logger.error(tag, "invalid getSendData request"); return null;
		}
	}

	@Override
	public void raiseError(int code, String message) {
		if(listener != null) {
			listener.onFailed(code, message);
		}
	}

	@Override
	public void raiseResponse(Object response) {
		// The response content is ignored, so any response counts as success.
		if(listener != null) {
			listener.onDataReceived(null);
		}
	}
}
