/*
 * Builds the request that sets one of ten photo, video, time-lapse, looping or landscape
 * resolutions, each in single or dual form. The command id picks both the action name and the
 * argument key. The listener only learns of success or failure, as the reply body is never read.
 */
package app.device.upnp.command.request;

import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.device.upnp.command.AbstractCommand;

import java.util.HashMap;

/**
 * A command to set a resolution of camera.
 */

public class ResolutionCommand extends AbstractCommand {
    public CommandListener<Void> listener;

    public String resolution;

    /**
     * @param commandId      one of the resolution request command ids
     * @param listener       for call back
     * @param resolutionArgs any resolution
     */
    public ResolutionCommand(CommandId commandId, CommandListener<Void> listener,
                             Object... resolutionArgs) {
        super(commandId);
        // The first vararg must be a String; an empty array or a non-String value throws here.
        this.resolution = (String) resolutionArgs[0];
        this.listener = listener;
    }

    @Override
    public Object getSendData() {
        String actionType = null;
        // Video, time-lapse and looping ids keep this default key, while photo and landscape ids
        // switch it to "ResolutionValue".
        String key = "MovieResolutionValue";
        HashMap<String, String> map = null;

        // An id not listed leaves actionType null, which makes getSendData return null.
        switch (commandId) {
            case PHOTO_RESOLUTION_REQUEST_PHONE_CAMERA:
                actionType = "X_SetPhotoResolution";
                key = "ResolutionValue";
                break;
            case PHOTO_DUAL_RESOLUTION_REQUEST_PHONE_CAMERA:
                actionType = "X_SetDualPhotoResolution";
                key = "ResolutionValue";
                break;
            case VIDEO_RESOLUTION_REQUEST_PHONE_CAMERA:
                actionType = "X_SetVideoResolution";
                break;
            case VIDEO_DUAL_RESOLUTION_REQUEST_PHONE_CAMERA:
                actionType = "X_SetDualVideoResolution";
                break;
            case TIME_LAPSE_RESOLUTION_REQUEST_PHONE_CAMERA:
                actionType = "X_SetTimeLapseResolution";
                break;
            case TIME_LAPSE_DUAL_RESOLUTION_REQUEST_PHONE_CAMERA:
                actionType = "X_SetDualTimeLapseResolution";
                break;
            case VIDEO_LOOPING_RESOLUTION_REQUEST_PHONE_CAMERA:
                actionType = "X_SetLoopingResolution";
                break;
            case VIDEO_LOOPING_DUAL_RESOLUTION_REQUEST_PHONE_CAMERA:
                actionType = "X_SetDualLoopingResolution";
                break;
            case LANDSCAPE_RESOLUTION_REQUEST_PHONE_CAMERA:
                actionType = "X_SetHDRResolution";
                key = "ResolutionValue";
                break;
            case LANDSCAPE_DUAL_RESOLUTION_REQUEST_PHONE_CAMERA:
                actionType = "X_SetDualHDRResolution";
                key = "ResolutionValue";
                break;
        }

        // The map is built only when an action was chosen and a resolution was given. For example,
        // VIDEO_DUAL_RESOLUTION_REQUEST_PHONE_CAMERA with "R" yields
        // {ActionType=X_SetDualVideoResolution, MovieResolutionValue=R}; a null resolution yields
        // null.
        if (actionType != null && key != null && resolution != null) {
            map = new HashMap<String, String>();
            map.put("ActionType", actionType);
            map.put(key, resolution);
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
            // Success carries no payload, so null is delivered whatever the response holds.
            listener.onDataReceived(null);
        }
    }

}
