/*
 * Fetches the camera's current settings with X_GetSettingInformation and delivers them as a
 * SettingInformation. raiseResponse takes the SOAP response stored on the action node, scans the
 * arguments of each body element for DevicesSettingsResult, and lets InfoParser.parseInfo build
 * the settings from it. Each of these ends in onFailed with code 150: null data, a null reference
 * or bad number while parsing, or a response without that argument. Otherwise the listener
 * receives the parsed settings.
 */
package camera.upnp.command;

import app.device.upnp.command.AbstractCommand;
import app.device.upnp.command.InfoParser;
import app.camera.settings.SettingInformation;
import app.camera.common.Logger;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import java.util.HashMap;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.control.ControlResponse;
import org.cybergarage.upnp.xml.ActionData;
import org.cybergarage.xml.Node;

public class GetSettingInformationCommand extends AbstractCommand {
    public final String TAG = GetSettingInformationCommand.class.getSimpleName();

    public CommandListener<SettingInformation> listener;
    /**
     * Holds the last parsed result. It is assigned only when a DevicesSettingsResult argument is
     * found and is not reset between responses.
     */
    public SettingInformation settings;

    /**
     * Constructor.
     *
     * @param commandId
     *            the command id.
     * @param listener
     *            the listener
     */
    public GetSettingInformationCommand(CommandId commandId, CommandListener<SettingInformation> listener) {
        super(commandId);
        this.listener = listener;
    }

    @Override
    public Object getSendData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ActionType", "X_GetSettingInformation");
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
            if (data == null) {
                listener.onFailed(150, "Null response data");
                return;
            }

            Action action = (Action) data;

            ControlResponse response;
            try {
                // A missing link anywhere from action node to user data, control response and body
                // throws NullPointerException, which the catch below reports as a parsing error.
                ActionData actionData = (ActionData) action.getActionNode().getUserData();
                response = actionData.getControlResponse();
                Node bodyNode = response.getBodyNode();

                if (bodyNode != null) {
                    for (int q = 0; q < bodyNode.getNNodes(); q++) {
                        Node ar = bodyNode.getNode(q);
                        for (int w = 0; w < ar.getNNodes(); w++) {
                            Node argument = ar.getNode(w);
                            // If several DevicesSettingsResult arguments appear, each is parsed
                            // and the last one wins.
                            if (argument.getName().equals("DevicesSettingsResult")) {
                                settings = InfoParser.parseInfo(argument);
                            }
                        }
                    }
                }
            } catch (NumberFormatException | NullPointerException e) {
                Logger.error(TAG, "Parsing error: " + e.toString());
                listener.onFailed(150, "Parsing error");
                return;
            }
            if (settings == null) {
                listener.onFailed(150, "Null setting information");
                return;
            }

            listener.onDataReceived(settings);
        }
    }
}
