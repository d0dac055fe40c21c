package app.device.upnp.command.request;

import app.camera.common.Logger;
import app.device.upnp.command.AbstractCommand;
import app.camera.settings.Counter;
import app.camera.settings.GpsCoordinate;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.data.TimeLapseOperation;

import java.util.HashMap;
import java.util.Map;

import org.cybergarage.upnp.Action;

/**
 * Command to take picture(s) at an interval.
 * This command sends the "X_IntervalShot" action type to start or stop taking pictures at an interval, together
 * with the GPS information when it is available.
 */
public class IntervalShotCommand extends AbstractCommand {
    public static final String TAG = "l";

    public GpsCoordinate location;
    public CommandListener<Counter> listener;

    /**
     * Create a new IntervalShotCommand object.
     *
     * @param commandId The command ID that is to begin the operation
     * @param listener Listener for the command
     * @param objects Parameters for the interval shot operation; the first one, if given, is the GPS information
     */
    public IntervalShotCommand(CommandId commandId, CommandListener<Counter> listener,
                               Object... objects) {
        super(commandId);
        this.listener = listener;
        // Unlike the other shot commands, the GPS argument is optional; with no arguments location
        // stays null and GPSINFO is not sent.
        if (objects.length > 0) {
            this.location = (GpsCoordinate) objects[0];
        }
    }

    @Override
    public Object getSendData() {
        Map<String, Object> data = new HashMap<>();

        data.put("ActionType", "X_IntervalShot");

        if (this.location != null) {
            data.put("GPSINFO", location.toString());
        }

        // OperationValue is only set for the two time-lapse command IDs; any other ID sends
        // X_IntervalShot without it.
        if (commandId == CommandId.START_TIME_LAPSE_REQUEST_PHONE_CAMERA) {
            data.put("OperationValue", TimeLapseOperation.START.getValue());
        } else if (commandId == CommandId.STOP_TIME_LAPSE_REQUEST_PHONE_CAMERA) {
            data.put("OperationValue", TimeLapseOperation.STOP.getValue());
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

            Counter response = new Counter();

            try {
                // RemainRecTime is the only value passed on, as the Counter value.
                response.setValue(Integer.parseInt(eventData.getArgumentValue("RemainRecTime")));
            } catch (NumberFormatException e) {
                Logger.error(TAG, "Fail to parse RemainRecTime. RemainRecTime = "
                        + eventData.getArgumentValue("RemainRecTime"));
                this.listener.onFailed(150,
                        "Fail to parse RemainRecTime. RemainRecTime = "
                                + eventData.getArgumentValue("RemainRecTime"));
                return;
            }

            // The following values are only checked for validity; they are not passed on.
            try {
                // AVAILSHOTS and FileCount must parse or the command fails with code 150, even
                // though they are not returned.
                Integer.parseInt(eventData.getArgumentValue("AVAILSHOTS"));
            } catch (NumberFormatException e) {
                Logger.error(TAG, "Fail to parse AVAILSHOTS. AVAILSHOTS = "
                        + eventData.getArgumentValue("AVAILSHOTS"));
                this.listener.onFailed(150,
                        "Fail to parse AVAILSHOTS. AVAILSHOTS = "
                                + eventData.getArgumentValue("AVAILSHOTS"));
                return;
            }

            // The FileURL value is read but never used.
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

            // Reached only after every field has parsed.
            this.listener.onDataReceived(response);
        }
    }
}
