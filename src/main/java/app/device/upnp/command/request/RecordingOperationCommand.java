/*
 * Pauses or resumes video recording on the camera through an X_RecordingOperation action, choosing
 * the operation from the command id. When a pause succeeds, the reply's StopRecTime argument is
 * parsed and passed to the listener as an Integer; a resume passes null.
 */
package app.device.upnp.command.request;

import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.data.RecordingOperation;

import app.device.upnp.command.AbstractCommand;
import app.camera.common.Logger;

import java.util.HashMap;

import org.cybergarage.upnp.Action;

/**
 * A command to operate recording
 */
public class RecordingOperationCommand extends AbstractCommand {
    public static final String TAG = "b";
    public CommandListener<Integer> listener;

    /**
     * @param commandId it must be {@link CommandId#PAUSE_RECORDING_VIDEO_REQUEST_PHONE_CAMERA} or {@link CommandId#RESUME_RECORDING_VIDEO_REQUEST_PHONE_CAMERA}
     * @param listener  for call back
     */
    public RecordingOperationCommand(CommandId commandId,
                                     CommandListener<Integer> listener) {
        super(commandId);
        this.listener = listener;
    }

    @Override
    public Object getSendData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ActionType", "X_RecordingOperation");

        // Only the two recording ids add an OperationValue; any other id produces a map holding
        // just the ActionType.
        if (commandId == CommandId.RESUME_RECORDING_VIDEO_REQUEST_PHONE_CAMERA) {
            map.put("OperationValue", RecordingOperation.RESUME.getValue());
        } else if (commandId == CommandId.PAUSE_RECORDING_VIDEO_REQUEST_PHONE_CAMERA) {
            map.put("OperationValue", RecordingOperation.PAUSE.getValue());
        }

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
        if (listener != null) {
            final Action action = (Action) response;
            try {
                if (commandId == CommandId.RESUME_RECORDING_VIDEO_REQUEST_PHONE_CAMERA) {
                    // A resume reply carries no data the listener needs, so null is delivered. For
                    // any id other than resume or pause, the listener is not called at all.
                    listener.onDataReceived(null);
                } else if (commandId == CommandId.PAUSE_RECORDING_VIDEO_REQUEST_PHONE_CAMERA) {
                    // Integer.parseInt throws NumberFormatException for a missing (null) or
                    // non-numeric StopRecTime, which leads to the catch below.
                    listener.onDataReceived(Integer.parseInt(action.getArgumentValue("StopRecTime")));
                }
            } catch (NumberFormatException e) {
                Logger.debug(TAG, "Fail to parse StopRecTime. StopRecTime = " + action.getArgumentValue("StopRecTime"));
                // The unparsable argument text is reported to the listener with error code 150.
                listener.onFailed(150, "Fail to parse StopRecTime. StopRecTime = " + action.getArgumentValue("StopRecTime"));
            }
        }
    }

}
