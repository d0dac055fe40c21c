/*
 * Sends a content-directory Browse request over UPnP and turns the reply into a
 * FileListInformation2 for a CommandListener. The constructor stores the paging window and object
 * id. getSendData turns them into the action's arguments. When the action completes, raiseResponse
 * reads the NumberReturned, TotalMatches and Result output arguments. parseBrowseResult then fills
 * the shared items list from the DIDL-Lite Result XML before the listener receives the result.
 * Failures go to raiseError, which forwards the type and message unchanged.
 */
package app.upnp.browse;

import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.Argument;
import org.cybergarage.upnp.ArgumentList;
import org.cybergarage.upnp.UPnP;
import org.cybergarage.xml.Node;
import org.cybergarage.xml.Parser;
import org.cybergarage.xml.ParserException;

import app.camera.settings.FileItemData;
import app.camera.settings.FileListInformation2;
import app.device.upnp.command.AbstractCommand;
import app.camera.common.Logger;

/**
 * Command to request browse
 */
public class BrowseCommand extends AbstractCommand {
    public static final String TAG = "f";

    /**
     * May be null; both raise methods then do nothing, so no result is built and no callback
     * fires.
     */
    public CommandListener<FileListInformation2> listener;
    public FileListInformation2 result;

    public int startingIndex;
    public int requestedCount;
    public String objectId;
    public List<FileItemData> items = new ArrayList<FileItemData>();

    /**
     * Expects args as exactly (Integer startingIndex, Integer requestedCount, String objectId).
     * Fewer values throw ArrayIndexOutOfBoundsException, and other types throw ClassCastException.
     */
    public BrowseCommand(CommandId id, CommandListener<FileListInformation2> listener, Object... args) {
        super(id);
        this.startingIndex = (Integer)args[0];
        this.requestedCount = (Integer)args[1];
        this.objectId = (String)args[2];
        this.listener = listener;
    }

    @Override
    public void raiseError(final int type, final String message) {
        if (null != listener) {
            listener.onFailed(type, message);
        }
    }

    @Override
    public void raiseResponse(final Object response) {

        // Check the listener's existence.
        if (null != listener) {

            // Get the output arguments of the action.
            ArgumentList argumentList = ((Action) response).getOutputArgumentList();
            Argument numberOfReturned = argumentList.getArgument("NumberReturned");

            // A fresh result is built per response, so counts from an earlier response never carry
            // over.
            result = new FileListInformation2();

            if (null != items) {
                // if items have contents,
                // it have to be kept clearly
                items.clear();
            }

            // Set the number of returned files.
            if (numberOfReturned != null) {
                Logger.i(TAG, NUMBER_RETURNED + numberOfReturned.getValue());
                // parseInt is not guarded, so a non-numeric value throws NumberFormatException out
                // of raiseResponse and the listener is not called.
                result.setReturnedCount(Integer.parseInt(numberOfReturned.getValue()));
            } else {
                Logger.e(TAG, NO_NUMBER_RETURNED);
            }

            // Set the number of total files.
            Argument totalMatches = argumentList.getArgument("TotalMatches");
            if (totalMatches != null) {
                Logger.i(TAG, TOTAL_MATCHES + totalMatches.getValue());
                result.setTotalCount(Integer.parseInt(totalMatches.getValue()));
            } else {
                Logger.e(TAG, NO_TOTAL_MATCHES);
            }

            // Get result in DIDL-Lite format
            Argument argumentResult = argumentList.getArgument("Result");
            // Without a Result argument, no file items are set on the result, but the listener
            // still receives the counts.
            if (null != argumentResult) {
                String resultStr = argumentResult.getValue();
                Logger.i(TAG, RESULT + resultStr);

                // Parse the result	in DIDL-Lite format
                parseBrowseResult(resultStr);
            }

            // Return the file list to the listener.
            listener.onDataReceived(result);
        }
    }

    /**
     * The keys are the Browse action's argument names. "BrowseDirectChildren" lists only the
     * direct children of objectId, "*" asks for all properties, and the empty SortCriteria
     * requests no sorting. For example, startingIndex 0 and requestedCount 20 are sent as the
     * strings "0" and "20".
     */
    @Override
    public Object getSendData() {

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("ActionType", "Browse");
        map.put("ObjectID", objectId);
        map.put("BrowseFlag", "BrowseDirectChildren");
        map.put("Filter", "*");
        map.put("StartingIndex", Integer.toString(startingIndex));
        map.put("RequestedCount", Integer.toString(requestedCount));
        map.put("SortCriteria", "");

        return map;
    }

    /** Parse the result of the action in the DIDL-Lite format*/
    private void parseBrowseResult(final String result) {
        // Setup XML parser, and parser should be valid

        Parser xmlParser = UPnP.getXMLParser();
        // Returning here leaves the result without file items while the counts stay set.
        if (null == xmlParser) {
            Logger.e(TAG, "parser is invalid");
            return;
        }

        // Parse rootnode
        Node rootNode;
        try {
            rootNode = xmlParser.parse(result);
            if (null == rootNode) {
                Logger.e(TAG, "rootNode is null");
                return;
            }

            // Parse container(s) or item(s)
            int root_node_count = rootNode.getNNodes();
            // Each direct child of the DIDL-Lite root becomes one FileItemData, in document order.
            for (int i=0; i<root_node_count; i++) {
                Node node = rootNode.getNode(i);

                FileItemData fileItem = new FileItemData();
                fileItem.setId(node.getAttributeValue("id"));
                // Every child of the root is taken as a container or item; one without dc:title or
                // dc:date leaves that field unset.
                Node titleNode = node.getNode("dc:title");
                if (null != titleNode) {
                    fileItem.setItemTitle(titleNode.getValue());
                }
                Node dateNode = node.getNode("dc:date");
                if (null != dateNode) {
                    fileItem.setDate(dateNode.getValue());
                }

                // Get the thumbnail, screennail and original file of the item
                int node_count = node.getNNodes();
                for (int j=0; j<node_count; j++) {
                    Node resNode = node.getNode(j);
                    // Only res children carry file paths, and their text is classified by
                    // substring, ignoring case. A value containing "smpthumb" becomes the
                    // thumbnail path. One containing "smpscreen" becomes the screennail path. Any
                    // other value is taken as the original file, together with its size and
                    // directory attributes. If several res nodes fall into the same case, the last
                    // one wins.
                    if (resNode.getName().equals("res")) {
                        String strValue = resNode.getValue();
                        if (strValue.toLowerCase(Locale.getDefault()).contains("smpthumb")) {
                            fileItem.setThumbnailPath(strValue);
                        } else if (strValue.toLowerCase(Locale.getDefault()).contains("smpscreen")) {
                            fileItem.setScreenNailPath(strValue);
                        } else {

                            fileItem.setOriginalPath(strValue);
                            fileItem.setOriginalFileSize(resNode.getAttributeValue("size"));
                            fileItem.setDirectory(resNode.getAttributeValue("directory"));
                        }
                    }
                }

                items.add(fileItem);
                Logger.i(TAG, "fileItemData : " + fileItem.toString());
            }
            // The result only receives items once the parse succeeds. A ParserException skips this
            // step, so the result reaches the listener with counts but no items.
            this.result.setFileItems(items);
        } catch (ParserException e) {
            e.printStackTrace();
        }
    }


    private static final String NO_NUMBER_RETURNED = "No NumberReturned";
    private static final String NUMBER_RETURNED = "NumberReturned : ";
    private static final String NO_TOTAL_MATCHES = "No TotalMatches";
    private static final String TOTAL_MATCHES = "TotalMatches : ";
    private static final String RESULT = "Result : ";

}
