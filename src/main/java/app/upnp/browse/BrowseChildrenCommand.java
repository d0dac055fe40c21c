/*
 * Builds a ContentDirectory-style Browse request for direct children. When the reply arrives, it
 * reads the DIDL-style Result XML and records the identity of the last child listed. getSendData
 * produces the argument map that is sent; raiseResponse or raiseError then passes the outcome to
 * the listener. parseResult writes objectId, parentId and title, and raiseResponse reads them
 * right after. The id handed to the listener is therefore the last child's id, or an empty string
 * when nothing was ever parsed.
 */
package app.upnp.browse;

import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.device.upnp.command.AbstractCommand;
import app.camera.common.Logger;

import java.util.HashMap;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.UPnP;
import org.cybergarage.xml.Node;
import org.cybergarage.xml.Parser;
import org.cybergarage.xml.ParserException;

public class BrowseChildrenCommand extends AbstractCommand 
{
	public static final String tag = "e";
	/**
	 * Filled only by parseResult; each stays null until a response with a Result argument has been
	 * parsed.
	 */
	public String objectId, parentId, title;
	public int startIndex, requestedCount;
	public CommandListener<String> listener;

	public BrowseChildrenCommand(CommandId commandId, CommandListener<String> listener) {
		super(commandId);
		startIndex = 0;
		// Default page size sent as RequestedCount: up to 100 children per request.
		requestedCount = 100;
		this.listener = listener;
	}

	/**
	 * Maps a null objectId to an empty string so the listener and the log never receive null.
	 */
	private String currentId() {
		return (objectId != null) ? objectId : "";
	}
	
	@Override
	public Object getSendData() {
		// Always browses object "0" from index 0; only requestedCount varies between requests.
		HashMap<String, String> arguments = new HashMap<String, String>();
		arguments.put("ActionType", "Browse");
		arguments.put("ObjectID", "0");
		arguments.put("BrowseFlag", "BrowseDirectChildren");
		arguments.put("Filter", "*");
		arguments.put("StartingIndex", Integer.toString(0));
		arguments.put("RequestedCount", Integer.toString(requestedCount));
		arguments.put("SortCriteria", "");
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
		// Without a listener the response is not parsed at all, so the fields keep their earlier
		// values.
		if(listener != null) {
			Action action = (Action) response;
			String resultValue = action.getArgumentValue("Result");
			Logger.info(tag, "result : " + resultValue);
			if(resultValue != null)
				parseResult(resultValue);
			// Called even when Result was absent; the id is then whatever objectId already held,
			// or "".
			listener.onDataReceived(currentId());
		}
	}

	// Keeps the values of the last child node
	private void parseResult(String result) {
		Parser parser = UPnP.getXMLParser();
		if(parser == null) {
			Logger.error(tag, "parser is invalid");
			return;
		}
		
		try {
			Node node = parser.parse(result);
			if(node != null) {
				// Each child overwrites all three fields, so with children a, b and c only c's
				// values survive. With zero children the fields keep their previous values.
				for (int i = 0; i < node.getNNodes(); i++) {
					Node n = node.getNode(i);
					objectId = n.getAttributeValue("id");
					parentId = n.getAttributeValue("parentID");
					title = n.getNode("dc:title").getValue();
				}
				Logger.info(tag, "id : " + currentId());
				Logger.info(tag, "parentID : " + (parentId != null ? parentId : ""));
				Logger.info(tag, "dc:title : " + (title != null ? title : ""));
			}
		} catch (ParserException e) {
			e.printStackTrace();
		}
	}
}
