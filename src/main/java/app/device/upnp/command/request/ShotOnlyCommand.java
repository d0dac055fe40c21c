package app.device.upnp.command.request;

import app.camera.common.Logger;
import app.device.upnp.command.AbstractCommand;
import app.camera.settings.CounterValue;
import app.camera.settings.GpsCoordinate;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import java.util.HashMap;
import java.util.Map;

import org.cybergarage.upnp.Action;

/**
 * Command to take a single picture.
 * This command sends the "X_ShotOnly" action type to notify the camera to take a single new picture, together with
 * the GPS information when it is available.
 */
public class ShotOnlyCommand extends AbstractCommand {
    public static final String TAG = "k";

    public GpsCoordinate location;
    public CommandListener<CounterValue> listener;

    /**
     * Create a new ShotOnlyCommand object.
     *
     * @param commandId The command ID that is to begin the operation
     * @param listener Listener for the command
     * @param objects Parameters for the shot operation; the first one is the GPS information
     */
    public ShotOnlyCommand(CommandId commandId, CommandListener<CounterValue> listener, Object... objects) {
        super(commandId);
        this.listener = listener;
        // Same precondition as ShotCommand: objects must hold at least one element, a
        // GpsCoordinate or null.
        this.location = (GpsCoordinate) objects[0];
    }

    @Override
    public Object getSendData() {
        Map<String, String> data = new HashMap<>();

        // Only the action type differs from ShotCommand; the response fields and checks are the
        // same.
        data.put("ActionType", "X_ShotOnly");

        if (this.location != null) {
            data.put("GPSINFO", location.toString());
        }

        return data;
    }

    @Override
    public void raiseError(int message, String comment) {
        if (this.listener != null) {
            this.listener.onFailed(message, comment);
        }
    }

    @Override
    public void raiseResponse(Object data) {
        if (this.listener != null) {
            Action eventData = (Action) data;

            CounterValue response = new CounterValue();

            // The AFSHOTRESULT value is read and discarded.
            eventData.getArgumentValue("AFSHOTRESULT");

            try {
                // AVAILSHOTS becomes the count handed to the listener; a parse failure is logged
                // as a warning and reported as code 150.
                response.setCount(Integer.parseInt(eventData.getArgumentValue("AVAILSHOTS")));
            } catch (NumberFormatException e) {
                Logger.warning(TAG, "Fail to parse AVAILSHOTS. AVAILSHOTS = "
                        + eventData.getArgumentValue("AVAILSHOTS"));
                this.listener.onFailed(150,
                        "Fail to parse AVAILSHOTS. AVAILSHOTS = "
                                + eventData.getArgumentValue("AVAILSHOTS"));
                return;
            }

            // The following values are only checked for validity; they are not passed on.
            try {
                // These checks run in a fixed order, so the failure message names only the first
                // field that does not parse.
                Integer.parseInt(eventData.getArgumentValue("RemainRecTime"));
            } catch (NumberFormatException e) {
                Logger.error(TAG, "Fail to parse RemainRecTime. RemainRecTime = "
                        + eventData.getArgumentValue("RemainRecTime"));
                this.listener.onFailed(150,
                        "Fail to parse RemainRecTime. RemainRecTime = "
                                + eventData.getArgumentValue("RemainRecTime"));
                return;
            }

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

            this.listener.onDataReceived(response);
        }
    }
}
