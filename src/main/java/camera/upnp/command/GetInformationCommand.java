/*
 * Requests the camera's media information with a GetInfomation action and turns the SOAP response
 * into a MediaInfo. raiseResponse walks the response body two levels deep, scanning each child of
 * the body node for arguments. GETINFORMATIONRESULT goes to InfoParser.parseInfo to set the type,
 * and the children of StreamUrl supply stream URLs by element name. A null response, a null
 * reference or bad number met during the walk, or no MediaInfo created each end in onFailed with
 * code 150. Otherwise the listener receives the filled MediaInfo.
 */
package camera.upnp.command;

import app.device.upnp.command.AbstractCommand;
import app.device.upnp.command.InfoParser;
import app.camera.settings.MediaInfo;
import app.camera.common.Logger;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import java.util.HashMap;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.control.ControlResponse;
import org.cybergarage.upnp.xml.ActionData;
import org.cybergarage.xml.Node;

public class GetInformationCommand extends AbstractCommand {
    public static final String TAG = "a";

    public CommandListener<MediaInfo> listener;
    /**
     * Holds the result of a raiseResponse call; it is replaced with a fresh MediaInfo only when a
     * response has a body node.
     */
    public MediaInfo information;

    /**
     * Constructor.
     *
     * @param commandId
     *            the command id
     * @param listener
     *            the listener
     */
    public GetInformationCommand(CommandId commandId, CommandListener<MediaInfo> listener) {
        super(commandId);
        this.listener = listener;
    }

    @Override
    public Object getSendData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ActionType", "GetInfomation");
        return map;
    }

    @Override
    public void raiseError(int errorCode, String msg) {
        if (listener != null) {
            listener.onFailed(errorCode, msg);
        }
    }

    @Override
    public void raiseResponse(Object data) {
        if (listener != null) {
            // Null data gets its own message here instead of becoming the generic parsing failure
            // it would turn into inside the try block.
            if (data == null) {
                listener.onFailed(150, "Null response data");
                return;
            }

            Action action = (Action) data;

            ControlResponse response = null;

            try {
                // The raw SOAP response is kept as ActionData user data on the action node. A
                // missing node, user data or response throws NullPointerException, which the catch
                // below turns into a 150 failure.
                ActionData actionData = (ActionData) action.getActionNode().getUserData();
                response = actionData.getControlResponse();
                Node responseNode = response.getBodyNode();
                if (responseNode != null) {
                    information = new MediaInfo();
                    // The outer loop covers each element of the body and the inner loop covers
                    // that element's argument nodes, so arguments nested deeper than these two
                    // levels are not read.
                    for (int z = 0; z < responseNode.getNNodes(); z++) {
                        Node ar = responseNode.getNode(z);
                        for (int i = 0; i < ar.getNNodes(); i++) {
                            Node argument = ar.getNode(i);
                            if (argument.getName().equals("GETINFORMATIONRESULT")) {
                                information.setType(InfoParser.parseInfo(argument));
                            } else if (argument.getName().equals("StreamUrl")) {
                                for (int j = 0; j < argument.getNNodes(); j++) {
                                    Node testNode = argument.getNode(j);
                                    String name = testNode.getName();

                                    // Switching on a null name throws NullPointerException, which
                                    // also lands in the catch. Names not listed in the cases are
                                    // skipped without effect.
                                    switch (name) {
                                        case "QualityRecUrl":
                                            information.setQualityRecUrl(testNode.getValue());
                                            break;
                                        case "QualityHighUrl":
                                            information.setQualityHighUrl(testNode.getValue());
                                            break;
                                        case "QualityBCHighUrl":
                                            information.setQualityBcHighUrl(testNode.getValue());
                                            break;
                                        case "QualityBCRecUrl":
                                            // value is read but not stored
                                            testNode.getValue();
                                            break;
                                        case "QualityGearVRUrl":
                                            // value is read but not stored
                                            testNode.getValue();
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (NumberFormatException | NullPointerException e) {
                Logger.error(TAG, "Parsing error: " + e.toString());
                listener.onFailed(150, "Parsing error");
                return;
            }
            // Null here means no MediaInfo has been created, because no response with a body node
            // has been processed.
            if (information == null) {
                listener.onFailed(150, "Null all information");
                return;
            }

            listener.onDataReceived(information);
        }
    }
}
