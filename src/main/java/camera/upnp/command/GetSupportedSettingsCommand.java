/*
 * Sends the same X_GetSettingInformation action as the current-settings query but reads the reply
 * as the values each setting accepts. raiseResponse finds DevicesSettingsResult among the
 * arguments of each body element. InfoParser.parseSupportedSettings turns it into a map from
 * SupportedSetting to its allowed values, and the map goes to the listener. A null reference or
 * bad number during the walk is reported through onFailed with code 150.
 */
package camera.upnp.command;

import app.device.upnp.command.AbstractCommand;
import app.device.upnp.command.InfoParser;
import app.camera.common.Logger;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.data.SupportedSetting;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.control.ControlResponse;
import org.cybergarage.upnp.xml.ActionData;
import org.cybergarage.xml.Node;

public class GetSupportedSettingsCommand extends AbstractCommand {
    public static final String TAG = "e";

    public CommandListener<Map<SupportedSetting, List<String>>> listener;
    public Map<SupportedSetting, List<String>> settings;

    /**
     * Constructor.
     *
     * @param commandId
     *            the command id.
     * @param listener
     *            the listener
     */
    public GetSupportedSettingsCommand(CommandId commandId, CommandListener<Map<SupportedSetting, List<String>>> listener) {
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
            // There is no separate null check. Null data makes getActionNode throw
            // NullPointerException inside the try, which is reported as a parsing error.
            Action action = (Action) data;

            ControlResponse response;
            try {
                ActionData actionData = (ActionData) action.getActionNode().getUserData();
                response = actionData.getControlResponse();
                Node bodyNode = response.getBodyNode();

                if (bodyNode != null) {
                    for (int q = 0; q < bodyNode.getNNodes(); q++) {
                        Node ar = bodyNode.getNode(q);
                        for (int w = 0; w < ar.getNNodes(); w++) {
                            Node argument = ar.getNode(w);
                            if (argument.getName().equals("DevicesSettingsResult")) {
                                // Later matches overwrite earlier ones, so only the last
                                // DevicesSettingsResult is kept.
                                settings = InfoParser.parseSupportedSettings(argument);
                            }
                        }
                    }
                }

                // The map is delivered even when no DevicesSettingsResult was found, so the
                // listener can receive null or the map kept from an earlier response.
                listener.onDataReceived(settings);
            } catch (NumberFormatException | NullPointerException e) {
                Logger.error(TAG, "Parsing error: " + e.toString());
                listener.onFailed(150, "Parsing error");
                return;
            }
        }
    }
}
