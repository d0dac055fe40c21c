/*
 * Sends a file delete request in one of two modes chosen by the command id: selected files, given
 * as a count and comma-separated paths, or all files. For selected files, getSendData splits the
 * path string and buildUriList wraps each entry in a URI element prefixed with "/", inside a
 * DIDL-Lite envelope. For any other id the list value sent is "NA". The listener gets null data on
 * success.
 */
package app.upnp.browse;

import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.device.upnp.command.AbstractCommand;
import app.camera.common.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class DeleteFileCommand extends AbstractCommand {

	public static final String tag = "c";
	public int fileCount;
	public String objectIds;
	public String deleteOption;
	public CommandListener<Void> listener;

	public DeleteFileCommand(CommandId commandId, CommandListener<Void> listener, Object... params) {
		super(commandId);
		
		// For any id other than these two, objectIds and deleteOption stay null and fileCount
		// stays 0.
		if(this.commandId == CommandId.FILE_DELETE_REQUEST_PHONE_CAMERA) {
			fileCount = (Integer)params[0];
			objectIds = (String)params[1];
			// Strip the surrounding brackets of a list's string form
			if(objectIds.startsWith("[") && objectIds.endsWith("]"))
				objectIds = objectIds.substring(1, objectIds.length() - 1);
			deleteOption = "Select";
		}
		else if(this.commandId == CommandId.FILE_DELETE_ALL_REQUEST_PHONE_CAMERA) {
			// Delete-all sends a count of 0 and no path list.
			fileCount = 0;
			deleteOption = "All";
		}
		this.listener = listener;
	}

	public static String buildUriList(ArrayList<String> objectIdList) {
		StringBuilder uris = new StringBuilder();
		String data = "";
		
		// An empty list yields an empty string rather than an empty envelope.
		if(objectIdList.size() > 0) {
			uris.append("<DIDL-Lite>");
			for(int i = 0; i < objectIdList.size(); i++) {
				// Entries are trimmed and then given a leading slash, so "a.jpg, b.jpg" yields
				// <URI>/a.jpg</URI><URI>/b.jpg</URI>.
				data = "<URI>/" + objectIdList.get(i).trim() +"</URI>";
				Logger.info(tag, "data : " + data);
				uris.append(data);
			}
			uris.append("</DIDL-Lite>");
		}
		data = uris.toString();
		
		Logger.info(tag, "DeleteListValue : " + data);
		return data;
	}
	
	
	@Override
	public Object getSendData() {
		HashMap<String, String> arguments = new HashMap<String, String>();
		arguments.put("ActionType", "X_DeleteFile");
		arguments.put("DeleteOptionValue", deleteOption);
		arguments.put("DeleteFileNum", Integer.toString(fileCount));

		// Stays "NA" for every id except the selected-files request, including delete-all.
		String deleteListValue = "NA";
		if(this.commandId == CommandId.FILE_DELETE_REQUEST_PHONE_CAMERA) {
			String[] values = objectIds.split(",");
			ArrayList<String> objectIdList = new ArrayList<String>(Arrays.asList(values));
			deleteListValue = buildUriList(objectIdList);
		}
		arguments.put("DeleteListValue", deleteListValue);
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
