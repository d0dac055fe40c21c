package app.device.upnp.command.request;

import app.camera.common.Logger;
import app.device.upnp.command.AbstractCommand;
import app.camera.settings.GpsCoordinate;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import java.util.HashMap;
import java.util.Map;

import org.cybergarage.upnp.Action;

/**
 * Command to start recording videos.
 * This command sends the "StartRecord" action type to notify the camera to start recording videos, together with
 * the GPS information when it is available.
 */
public class StartRecordCommand extends AbstractCommand {
    public static final String TAG = "g";

    public GpsCoordinate location;
    public CommandListener<Integer> listener;

    /**
     * Create a new {@code StartRecordCommand} object.
     *
     * @param commandId The command ID that is to begin the operation
     * @param listener Listener for the command
     * @param objects Parameters for the start record operation; the first one is the GPS information
     */
    public StartRecordCommand(CommandId commandId, CommandListener<Integer> listener, Object... objects) {
        super(commandId);
        this.listener = listener;
        // The first vararg must exist and be a GpsCoordinate or null; an empty array throws
        // ArrayIndexOutOfBoundsException and any other type throws ClassCastException.
        this.location = (GpsCoordinate) objects[0];
    }

    @Override
    public Object getSendData() {
        Map<String, String> data = new HashMap<>();

        data.put("ActionType", "StartRecord");

        // GPSINFO is left out entirely when no location was given, rather than sent empty.
        if (this.location != null) {
            data.put("GPSINFO", location.toString());
        }

        return data;
    }

    @Override
    public void raiseError(int message, String comment) {
        // Errors are dropped silently when no listener was given.
        if (this.listener != null) {
            this.listener.onFailed(message, comment);
        }
    }

    @Override
    public void raiseResponse(Object data) {
        if (this.listener != null) {
            // The response is assumed to be an Action; any other type throws ClassCastException
            // before the listener is told.
            Action eventData = (Action) data;
            try {
                // A missing or non-numeric RemainRecTime fails the command with code 150 instead
                // of reporting a value.
                this.listener.onDataReceived(Integer.parseInt(eventData.getArgumentValue("RemainRecTime")));
            } catch (NumberFormatException e) {
                Logger.error(TAG, "Fail to parse RemainRecTime. RemainRecTime = "
                        + eventData.getArgumentValue("RemainRecTime"));
                this.listener.onFailed(150,
                        "Fail to parse RemainRecTime. RemainRecTime = "
                        + eventData.getArgumentValue("RemainRecTime"));
            }
        }
    }
}
