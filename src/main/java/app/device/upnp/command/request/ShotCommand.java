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
 * Command to take picture(s).
 * This command sends the "Shot" action type to notify the camera to take a new picture, together with the GPS
 * information when it is available.
 */
public class ShotCommand extends AbstractCommand {
    public static final String TAG = "j";

    public GpsCoordinate location;
    public CommandListener<CounterValue> listener;

    /**
     * Create a new ShotCommand object.
     *
     * @param commandId The command ID that is to begin the operation
     * @param listener Listener for the command
     * @param objects Parameters for the shot operation; the first one is the GPS information
     */
    public ShotCommand(CommandId commandId, CommandListener<CounterValue> listener, Object... objects) {
        super(commandId);
        this.listener = listener;
        // The first vararg is required; with no arguments this throws
        // ArrayIndexOutOfBoundsException, unlike IntervalShotCommand, which checks the length.
        this.location = (GpsCoordinate) objects[0];
    }

    @Override
    public Object getSendData() {
        Map<String, String> data = new HashMap<>();

        data.put("ActionType", "Shot");

        // GPSINFO is only added when a location exists.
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

            // The AFSHOTRESULT value is read but not used.
            eventData.getArgumentValue("AFSHOTRESULT");

            try {
                // AVAILSHOTS is the only value passed on; failing to parse it is logged as a
                // warning rather than an error, yet it still fails the command.
                response.setCount(Integer.parseInt(eventData.getArgumentValue("AVAILSHOTS")));
            } catch (NumberFormatException e) {
                Logger.warning(TAG, "Fail to parse AVAILSHOTS. AVAILSHOTS = "
                        + eventData.getArgumentValue("AVAILSHOTS"));
                this.listener.onFailed(150,
                        "Fail to parse AVAILSHOTS. AVAILSHOTS = "
                                + eventData.getArgumentValue("AVAILSHOTS"));
                // Returning here keeps the listener from also receiving onDataReceived after
                // onFailed.
                return;
            }

            // The following values are only checked for validity; they are not passed on.
            try {
                // RemainRecTime and FileCount must still parse, or a shot whose count was read is
                // reported as failed with code 150.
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
