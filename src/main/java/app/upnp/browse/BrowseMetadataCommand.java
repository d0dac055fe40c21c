/*
 * Requests the metadata of one object by id and turns the returned Result XML into a
 * FileDetailData record for the listener. The constructor takes the object id from its first
 * parameter, and getSendData puts it in a BrowseMetadata request. On response, raiseResponse pulls
 * the Result output argument and parseItem builds a fresh contentItem from the first child of the
 * parsed root. The listener then gets contentItem, which is still null if no Result was present or
 * parsing returned early on the first response.
 */
package app.upnp.browse;

import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.camera.settings.FileDetailData;
import app.device.upnp.command.AbstractCommand;
import app.camera.common.Logger;

import java.util.HashMap;
import java.util.Locale;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.Argument;
import org.cybergarage.upnp.ArgumentList;
import org.cybergarage.upnp.UPnP;
import org.cybergarage.xml.Node;
import org.cybergarage.xml.Parser;
import org.cybergarage.xml.ParserException;

public class BrowseMetadataCommand extends AbstractCommand 
{	
	public static final String tag = BrowseCommand.class.getSimpleName();
	public FileDetailData contentItem;
	public String objectId;
	public int startIndex, requestedCount;
	public CommandListener<FileDetailData> listener;
	
	/**
	 * params[0] must be a String object id. An empty array throws ArrayIndexOutOfBoundsException
	 * and a non-String throws ClassCastException.
	 */
	public BrowseMetadataCommand(CommandId commandId, CommandListener<FileDetailData> listener, Object... params) {
		super(commandId);
		objectId = (String)params[0];
		startIndex = 0;
		// One entry is requested, since a metadata browse describes a single object.
		requestedCount = 1;
		this.listener = listener;
	}
	
	private void parseItem(String itemString) {
		Parser parser = UPnP.getXMLParser();
		if(parser == null ) {
			Logger.error(tag, "parser is invalid");
			return;
		}
			
		try {
			Node node = parser.parse(itemString);
			if(node == null) {
				Logger.error(tag, "rootNode is null");
				return;
			}
				
			String href = null;
			// A new record is created on every parse, so no field carries over from an earlier
			// response.
			contentItem = new FileDetailData();
			// Only the root's first child is read; id and dc:title are taken from it before its
			// own children are scanned.
			Node itemNode = node.getNode(0);
			contentItem.setId(itemNode.getAttributeValue("id"));
			contentItem.setTitle(itemNode.getNode("dc:title").getValue());
			// Scans every child of the item. res elements fill URLs and file details, dc:date
			// fills the taken date, and other element names are ignored.
			for(int j = 0; j < itemNode.getNNodes(); j++) {
				Node childNode = itemNode.getNode(j);
				String nodeName = childNode.getName();
				if(nodeName.equals("res")) {
					href = childNode.getValue();
					// Resources are told apart by lower-cased URL text. A URL containing
					// "smpthumb" becomes the thumbnail and one containing "smpscreen" becomes the
					// screennail; any other res is the main file, and its attributes hold the
					// details. Example: a URL with "SMPTHUMB" lower-cases to contain "smpthumb"
					// and is stored as the thumbnail.
					if(href.toLowerCase(Locale.getDefault()).contains("smpthumb")) {
						contentItem.setThumbnailUrl(href);
					} else if(href.toLowerCase(Locale.getDefault()).contains("smpscreen")) {
						contentItem.setScreennailUrl(href);
					} else {
						// If several main-file res entries appear, the attributes and URL of the
						// last one win.
						contentItem.setTakenTimeMilliseconds(childNode.getAttributeValue("utc"));
						contentItem.setSize(childNode.getAttributeValue("size"));
						contentItem.setOrientation(childNode.getAttributeValue("orientation"));
						contentItem.setStitch(childNode.getAttributeValue("stitch"));
						contentItem.setResolution(childNode.getAttributeValue("resolution"));
						contentItem.setModel(childNode.getAttributeValue("model"));
						contentItem.setWhiteBalance(childNode.getAttributeValue("wb"));
						contentItem.setMaker(childNode.getAttributeValue("maker"));
						contentItem.setBitrate(childNode.getAttributeValue("bitrate"));
						contentItem.setLatitude(childNode.getAttributeValue("latitude"));
						contentItem.setLongitude(childNode.getAttributeValue("longitude"));
						contentItem.setFrameRate(childNode.getAttributeValue("framerate"));
						contentItem.setDuration(childNode.getAttributeValue("duration"));
						contentItem.setVideoCodec(childNode.getAttributeValue("vcodec"));
						contentItem.setAudioCodec(childNode.getAttributeValue("acodec"));
						contentItem.setAudioChannel(childNode.getAttributeValue("achannel"));
						contentItem.setHead(childNode.getAttributeValue("head"));
						contentItem.setFileUrl(href);
					}
				} else if (nodeName.equals("dc:date")) {
					contentItem.setTakenTimeDate(childNode.getValue());
				}
			}
			Logger.info(tag, "fileItemData : " + contentItem.toString());
		} catch (ParserException e) {
			e.printStackTrace();
		}
	}

	@Override
	public Object getSendData() {
		HashMap<String, String> arguments = new HashMap<String, String>();
		arguments.put("ActionType", "Browse");
		arguments.put("ObjectID", objectId);
		arguments.put("BrowseFlag", "BrowseMetadata");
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
		if(listener != null) {
			Action action = (Action)response;
			// Reads Result through the output argument list; a missing Result yields a null
			// Argument and parsing is skipped.
			ArgumentList outArgList = action.getOutputArgumentList();
			Argument arg = outArgList.getArgument("Result");
			if (arg != null) {
				String itemString = arg.getValue();
				Logger.info(tag, "Result : " + itemString);
				parseItem(itemString);
			}
			// Delivered even when parsing was skipped or stopped early, so contentItem may be null
			// or left from an earlier response on this instance.
			listener.onDataReceived(contentItem);
		}
	}
}
