/*
 * Sends a request to delete selected files named by object id. The constructor takes a file count
 * and a comma-separated id string, which may be in list string form such as "[a, b]". getSendData
 * splits that string back into ids, and buildObjectIdList wraps each id in an ObjectID element
 * inside a DIDL-Lite envelope. Success reaches the listener as null data.
 */
package app.upnp.browse;

import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.device.upnp.command.AbstractCommand;
import app.camera.common.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class DeleteFileByIdCommand extends AbstractCommand {
	public static final String tag = "b";
	public int fileCount;
	public String objectIds;
	public String deleteOption;
	public CommandListener<Void> listener;

	public DeleteFileByIdCommand(CommandId commandId, CommandListener<Void> listener, Object... params) {
		super(commandId);
		// params[0] must be an Integer and params[1] a String; otherwise the casts throw.
		fileCount = (Integer)params[0];
		objectIds = (String)params[1];
		// Strip the surrounding brackets of a list's string form
		if(objectIds.startsWith("[") && objectIds.endsWith("]"))
			objectIds = objectIds.substring(1, objectIds.length() - 1);
		// Always "Select" here, so only the listed ids are targeted.
		deleteOption = "Select";
		this.listener = listener;
	}

	public static String buildObjectIdList(ArrayList<String> objectIdList) {
		StringBuilder objectIds = new StringBuilder();
		String data = "";

		// An empty list yields an empty string rather than an empty envelope.
		if(objectIdList.size() > 0) {
			objectIds.append("<DIDL-Lite>");
			for(int i = 0; i < objectIdList.size(); i++) {
				// Trimming drops the space left after each comma in list form. "[a, b]" becomes
				// "a, b", splits into "a" and " b", and yields
				// <ObjectID>a</ObjectID><ObjectID>b</ObjectID>.
				data = "<ObjectID>" + objectIdList.get(i).trim() + "</ObjectID>";
				Logger.info(tag, "data : " + data);
				objectIds.append(data);
			}
			objectIds.append("</DIDL-Lite>");
		}
		data = objectIds.toString();

		Logger.info(tag, "DeleteListValue : " + data);
		return data;
	}


	@Override
	public Object getSendData() {
		HashMap<String, String> arguments = new HashMap<String, String>();
		arguments.put("ActionType", "X_DeleteFileByID");
		arguments.put("DeleteOptionValue", deleteOption);
		arguments.put("DeleteFileNum", Integer.toString(fileCount));

		// An empty objectIds string splits into one empty entry, which produces a single empty
		// ObjectID element.
		String[] values = objectIds.split(",");
		ArrayList<String> objectIdList = new ArrayList<String>(Arrays.asList(values));
		arguments.put("DeleteListValue", buildObjectIdList(objectIdList));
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
			listener.onDataReceived(null);
		}
	}
}
