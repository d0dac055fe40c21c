/*
 * Pushes phone-side information to the camera through X_SetControllerInformation. The command id
 * chooses between the current time and the time of the last touch. The constructor captures the
 * value for that id, and getSendData wraps it in a small DIDL-Lite XML fragment under
 * InformationResult. There is no listener; the outcome is only logged.
 */
package camera.upnp.command;

import app.camera.common.Logger;
import com.samsung.android.sdk.gear360.core.command.CommandId;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.device.upnp.command.AbstractCommand;

public class SetControllerInformationCommand extends AbstractCommand {
    public final String TAG = SetControllerInformationCommand.class.getSimpleName();

    public int lastClickTime;
    public String timeText;

    public SetControllerInformationCommand(CommandId commandId, Object... objects) {
        super(commandId);

        // The time is formatted once, here, so the value sent is the moment the command was
        // created, not the moment it is sent.
        if (CommandId.SET_DATE_INFORMATION_PHONE_CAMERA.equals(this.commandId)) {
            Date date = new Date();
            // Locale.US keeps the digits and separators the same whatever the device locale. The
            // zone offset goes in brackets at the end.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss-[ZZZZZ]", Locale.US);
            timeText = sdf.format(date);
        } else if (CommandId.SET_TOUCH_TIME_INFORMATION_PHONE_CAMERA.equals(this.commandId)) {
            // Precondition: the first extra must be an Integer. -1 marks the null-extras case so
            // that getSendData can refuse the request.
            lastClickTime = objects == null ? -1 : (int) objects[0];
        }
    }

    @Override
    public Object getSendData() {
        switch (commandId) {
            case SET_TOUCH_TIME_INFORMATION_PHONE_CAMERA:
                // Returning null means this command has no payload to send.
                if (lastClickTime == -1) {
                    Logger.error(TAG, "Invalid request");
                    return null;
                }

                HashMap<String, String> touch = new HashMap<>();
                touch.put("ActionType", "X_SetControllerInformation");
                // For example, a click time of 42 gives
                // <DIDL-Lite><LastClickTime>42</LastClickTime></DIDL-Lite>.
                touch.put("InformationResult", "<DIDL-Lite><LastClickTime>" + String.valueOf(lastClickTime) + "</LastClickTime></DIDL-Lite>");
                return touch;

            case SET_DATE_INFORMATION_PHONE_CAMERA:
                HashMap<String, String> date = new HashMap<>();
                date.put("ActionType", "X_SetControllerInformation");
                date.put("InformationResult", "<DIDL-Lite><Time>" + timeText + "</Time></DIDL-Lite>");
                return date;

            // Any other command id has no payload.
            default:
                Logger.error(TAG, "invalid getSendData request");
                break;
        }
        return null;
    }

    @Override
    public void raiseError(int errorCode, String msg) {
        Logger.error(TAG, "Failed to send X_SetControllerInformation");
    }

    @Override
    public void raiseResponse(Object data) {
        Logger.info(TAG, "Success to send controller information");
    }
}
