/*
 * Sends a SetStreamQuality action with the given quality string under the Quality key. The
 * listener gets null on success or the device's error code and message on failure.
 */
package app.device.upnp.command.request;

import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.device.upnp.command.AbstractCommand;

import java.util.HashMap;

/**
 * A command to change stream quality.
 */
public class StreamQualityCommand extends AbstractCommand {
    public CommandListener<Void> listener;

    public String quality;

    /**
     * @param commandId   the command id
     * @param listener    for call back
     * @param qualityArgs the stream quality
     */
    public StreamQualityCommand(CommandId commandId, CommandListener<Void> listener, Object... qualityArgs) {
        super(commandId);

        this.listener = listener;
        // The first vararg must be a String; an empty array or another type throws here. A null
        // quality is still put into the map.
        this.quality = (String) qualityArgs[0];
    }

    @Override
    public Object getSendData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ActionType", "SetStreamQuality");
        map.put("Quality", quality);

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
            // The response content is not read; only success is signalled.
            listener.onDataReceived(null);
        }
    }

}
