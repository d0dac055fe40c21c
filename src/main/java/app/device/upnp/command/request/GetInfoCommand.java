/*
 * Sends a SetDialMode action carrying the chosen dial mode, then turns the camera's reply into a
 * SettingInformation for the listener. getSendData builds the request map. raiseResponse digs the
 * body node out of the UPnP action, finds a GETINFORMATIONRESULT element two levels down and hands
 * it to InfoParser.parseInfo. Both device errors and parse failures end in listener.onFailed.
 */
package app.device.upnp.command.request;

import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.camera.settings.SettingInformation;
import app.device.upnp.command.AbstractCommand;
import app.device.upnp.command.InfoParser;
import app.camera.common.Logger;

import java.util.HashMap;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.xml.ActionData;
import org.cybergarage.xml.Node;

/**
 * A command to set the dial mode and get setting information of camera.
 */
public class GetInfoCommand extends AbstractCommand {
    public static final String TAG = "e";

    public CommandListener<SettingInformation> listener;

    public String dialMode;

    /**
     * @param commandId    the command id
     * @param listener     for call back
     * @param dialModeArgs the dial mode
     */
    public GetInfoCommand(CommandId commandId,
                          CommandListener<SettingInformation> listener, Object... dialModeArgs) {
        super(commandId);
        this.listener = listener;
        // The first vararg must be a String; an empty array throws ArrayIndexOutOfBoundsException
        // and a non-String throws ClassCastException here.
        this.dialMode = (String) dialModeArgs[0];
    }

    @Override
    public Object getSendData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ActionType", "SetDialMode");
        map.put("DialModeValue", dialMode);

        return map;
    }

    @Override
    public void raiseError(int errorCode, String errorMessage) {
        if (listener != null) {
            listener.onFailed(errorCode, errorMessage);
        }
    }

    @Override
    public void raiseResponse(Object response) {
        // Without a listener the reply is not parsed at all.
        if (listener == null) return;

        try {
            // The response is expected to be an Action whose action node carries ActionData as
            // user data; the body node of its control response holds the result XML.
            Node bodyNode = ((ActionData) ((Action) response).getActionNode()
                    .getUserData()).getControlResponse().getBodyNode();

            if (bodyNode == null) {
                Logger.error(TAG, "Fail to parse response message. message body is null");
                throw new IllegalArgumentException(
                        "Fail to parse response message. message body is null");
            }

            SettingInformation info = null;
            Node node = null;
            Node subNode = null;
            // Searches grandchildren of the body; if several GETINFORMATIONRESULT elements exist
            // the last one wins, and if none exists info stays null and null is delivered.
            for (int nodeIdx = 0; nodeIdx < bodyNode.getNNodes(); nodeIdx++) {
                node = bodyNode.getNode(nodeIdx);
                for (int subNodeIdx = 0; subNodeIdx < node.getNNodes(); subNodeIdx++) {
                    subNode = node.getNode(subNodeIdx);
                    String nodeName = subNode.getName();
                    if (nodeName.equals("GETINFORMATIONRESULT")) {
                        info = InfoParser.parseInfo(subNode);
                    }
                }
            }

            listener.onDataReceived(info);

        } catch (IllegalArgumentException e) {
            // This catch handles the missing-body exception above and also NumberFormatException
            // from InfoParser, since it extends IllegalArgumentException; both become error code
            // 150.
            listener.onFailed(150,
                    e.getMessage());
        }

    }
}
