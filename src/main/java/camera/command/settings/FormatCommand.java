/*
 * Sends an X_SetFormat request carrying the format value from the first constructor parameter. It
 * then walks the control response body to check its fields before reporting success. getSendData
 * returns null when no value was given. raiseResponse descends two levels into the body, parses
 * count and time fields, and stores the default recording time in recordingTime. A null along the
 * way or a malformed number becomes failure code 150.
 */
package camera.command.settings;

import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.device.upnp.command.AbstractCommand;
import app.camera.common.Logger;

import java.util.HashMap;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.xml.ActionData;
import org.cybergarage.xml.Node;

public class FormatCommand extends AbstractCommand {

	public final String tag = FormatCommand.class.getSimpleName();
	public String actionType, valueKey, formatValue, recordingTime;
	public CommandListener<Void> listener;

	public FormatCommand(CommandId commandId, CommandListener<Void> listener, Object... params) {
		super(commandId);
		actionType = "X_SetFormat";
		valueKey = "FormatValue";

		// A missing parameter is only logged; formatValue stays null, so getSendData later returns
		// null.
		if(params != null && params.length > 0)
			formatValue = (String)params[0];		
		else
			Logger.error(tag, "No input parameter for this FormatCommand");
		this.listener = listener;
	}

	@Override
	public Object getSendData() {
		// Null tells the caller that no request can be built.
		if(actionType == null || valueKey == null || formatValue == null) return null;
		Logger.debug(tag, "Key: " + valueKey + " Value: " + formatValue);
		HashMap<String, String> arguments = new HashMap<String, String>();
		arguments.put("ActionType", actionType);
		arguments.put(valueKey, formatValue);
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
			try {
				// Reaches the raw control response kept as user data on the action node. Any null
				// along this chain throws NullPointerException, which is caught below as a parsing
				// error.
				ActionData actionData = (ActionData)((Action)response).getActionNode().getUserData();
				Node body = actionData.getControlResponse().getBodyNode();

				if(body != null) {
					// Children of the body are response elements, and their children are the
					// individual result fields.
					for(int i = 0; i < body.getNNodes(); i++) {
						Node n = body.getNode(i);
						for(int j = 0; j < n.getNNodes(); j++) {
							Node childNode = n.getNode(j);
							
							if(childNode == null) {
								Logger.error(tag, "child node is null");
								continue;
							}

							// Numeric values are parsed only to validate the response
							switch(childNode.getName()) {
							case "AVAILSHOTS":
								Integer.parseInt(childNode.getValue());
								break;
							case "RemainRecTime":
								Long.parseLong(childNode.getValue());
								break;
							case "CardStatusValue":
								childNode.getValue();
								break;
							case "FileCount":
								Integer.parseInt(childNode.getValue());
								break;
							case "RecordTimeResult":
								// Only the first child of RecordTimeResult is read. Among its
								// children, the one named Default (in any case) sets
								// recordingTime, and if several match the last one wins.
								Node recordNode = childNode.getNode(0);
								for(int ct = 0; ct < recordNode.getNNodes(); ct++) {
									Node childRecNode = recordNode.getNode(ct);
									if(childRecNode != null && childRecNode.getName() != null) {
										String strValueName = childRecNode.getName();
										if(strValueName.equalsIgnoreCase("Default")) {
											recordingTime = recordNode.getNode(ct).getValue();
											Logger.info(tag, "recording time: " + recordingTime);
										}
									}
								}
								break;
							}
						}
					}
				}	
				// Reached only after every field has been read without an exception.
				listener.onDataReceived(null);
			} catch(NullPointerException | NumberFormatException e) {
				Logger.error(tag, "Parsing error: " + e.toString());
				listener.onFailed(150, "Parsing error");
			}
		}
	}
}
