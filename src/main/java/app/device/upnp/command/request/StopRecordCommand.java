/*
 * Builds the request that tells the camera to stop recording video, and turns the camera's reply
 * into a Counter holding the remaining recording time. getSendData sends only the action type,
 * with no GPS information or operation value. raiseResponse reads several numeric arguments from
 * the reply Action in a fixed order. The first one that fails to parse is reported through
 * onFailed with code 150, and the method stops there. The listener gets the Counter only when
 * every numeric argument parses.
 */
package app.device.upnp.command.request;

import app.camera.common.Logger;
import app.device.upnp.command.AbstractCommand;
import app.camera.settings.Counter;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import java.util.HashMap;
import java.util.Map;

import org.cybergarage.upnp.Action;

/**
 * Command to stop recording videos.
 * This command sends the "StopRecord" action type to notify the camera to stop recording videos.
 */
public class StopRecordCommand extends AbstractCommand {
    public static final String TAG = "h";

    /**
     * May be null: both callbacks check it first, so with no listener the reply and any errors are
     * dropped without effect.
     */
    public CommandListener<Counter> listener;

    /**
     * Create a new {@code StopRecordCommand} object.
     *
     * @param commandId The command ID that is to stop the operation
     * @param listener Listener for the command
     */
    public StopRecordCommand(CommandId commandId, CommandListener<Counter> listener) {
        super(commandId);
        this.listener = listener;
    }

    @Override
    public Object getSendData() {
        // A new map is built on each call, so callers cannot change the data of a later send.
        Map<String, String> data = new HashMap<>();

        data.put("ActionType", "StopRecord");

        return data;
    }

    @Override
    public void raiseError(int message, String comment) {
        if (this.listener != null) {
            // Errors are passed on unchanged, with no logging here.
            this.listener.onFailed(message, comment);
        }
    }

    @Override
    public void raiseResponse(Object data) {
        if (this.listener != null) {
            // The caller must pass an Action here; any other type throws ClassCastException before
            // any argument is read.
            Action eventData = (Action) data;

            Counter response = new Counter();

            try {
                // For example, a RemainRecTime of "120" becomes a Counter value of 120. A value
                // such as "12a", or one beyond the int range, throws NumberFormatException, which
                // is caught below.
                response.setValue(Integer.parseInt(eventData.getArgumentValue("RemainRecTime")));
            } catch (NumberFormatException e) {
                Logger.error(TAG, "Fail to parse RemainRecTime. RemainRecTime = "
                        + eventData.getArgumentValue("RemainRecTime"));
                this.listener.onFailed(150,
                        "Fail to parse RemainRecTime. RemainRecTime = "
                                + eventData.getArgumentValue("RemainRecTime"));
                // Returning here keeps the listener to a single callback per reply: onFailed, and
                // never onDataReceived as well.
                return;
            }

            // The following values are only checked for validity; they are not passed on.
            try {
                Integer.parseInt(eventData.getArgumentValue("AVAILSHOTS"));
            } catch (NumberFormatException e) {
                Logger.error(TAG, "Fail to parse AVAILSHOTS. AVAILSHOTS = "
                        + eventData.getArgumentValue("AVAILSHOTS"));
                this.listener.onFailed(150,
                        "Fail to parse AVAILSHOTS. AVAILSHOTS = "
                                + eventData.getArgumentValue("AVAILSHOTS"));
                return;
            }

            try {
                // This check runs after the AVAILSHOTS check, so when both values are bad only the
                // AVAILSHOTS failure is reported.
                Integer.parseInt(eventData.getArgumentValue("StopRecTime"));
            } catch (NumberFormatException e) {
                Logger.error(TAG, "Fail to parse StopRecTime. StopRecTime = "
                        + eventData.getArgumentValue("StopRecTime"));
                this.listener.onFailed(150,
                        "Fail to parse StopRecTime. StopRecTime = "
                                + eventData.getArgumentValue("StopRecTime"));
                return;
            }

            eventData.getArgumentValue("FileURL");

            try {
                Integer.parseInt(eventData.getArgumentValue("FileCount"));
            } catch (NumberFormatException e) {
                Logger.error(TAG, "Fail to parse FileCount. FileCount = "
                        + eventData.getArgumentValue("FileCount"));
                this.listener.onFailed(150,
                        "Fail to parse FileCount. FileCount = "
                                + eventData.getArgumentValue("FileCount"));
                return;
            }

            // Reached only after all four numeric arguments have parsed; the Counter carries just
            // RemainRecTime.
            this.listener.onDataReceived(response);
        }
    }
}
