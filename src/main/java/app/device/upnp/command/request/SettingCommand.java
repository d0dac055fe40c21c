/*
 * Builds the request for one camera setting, such as exposure, white balance, ISO, HDR, timer,
 * interval, looping time, sharpness, wind cut or main lens, from the command id and a single
 * value. String settings send the value as given, while the HDR and wind cut settings take a
 * boolean that becomes "On" or "Off". The listener is told only of success or failure.
 */
package app.device.upnp.command.request;

import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.device.upnp.command.AbstractCommand;
import app.camera.common.Logger;

import java.util.HashMap;

/**
 * A command to set new settings of camera
 */
public class SettingCommand extends AbstractCommand {
    public static final String TAG = "a";
    public CommandListener<Void> listener;

    public Object value;

    /**
     * @param commandId        the setting to change
     * @param listener         for call back
     * @param shootingModeArgs the new value of the setting
     */
    public SettingCommand(CommandId commandId, CommandListener<Void> listener,
                          Object... shootingModeArgs) {
        super(commandId);
        // The first vararg is stored uncast; its type is checked only in getSendData, where each
        // case casts it to String or boolean.
        this.value = shootingModeArgs[0];
        this.listener = listener;
    }

    @Override
    public Object getSendData() {

        // A null value sends nothing, so no map is built.
        if (value == null) return null;

        String actionType = null;
        // This local value shadows the field; it starts as "On" and the key as "HDRValue", which
        // is what the two HDR cases rely on, since they set neither unless the flag is false.
        String key = "HDRValue";
        String value = "On";
        HashMap<String, String> map = null;

        switch (commandId) {
            case EXPOSURE_VALUE_REQUEST_PHONE_CAMERA:
                key = "EVValue";
                actionType = "SetEV";
                // String-valued settings cast the field directly; passing a Boolean to one of them
                // throws ClassCastException.
                value = (String) this.value;
                break;
            case WHITE_BALANCE_REQUEST_PHONE_CAMERA:
                key = "WBValue";
                actionType = "SetWB";
                value = (String) this.value;
                break;
            case ISO_SENSITIVITY_REQUEST_PHONE_CAMERA:
                key = "ISOValue";
                actionType = "SetISO";
                value = (String) this.value;
                break;
            case PHOTO_HDR_REQUEST_PHONE_CAMERA:
                actionType = "X_SetPhotoHDR";
                // The field must be a Boolean here, or the cast throws ClassCastException. For
                // example, PHOTO_HDR_REQUEST_PHONE_CAMERA with false gives
                // {ActionType=X_SetPhotoHDR, HDRValue=Off}, and true keeps "On".
                if (!(boolean) this.value) value = "Off";
                break;
            case RECORDING_HDR_REQUEST_PHONE_CAMERA:
                actionType = "X_SetMovieHDR";
                if (!(boolean) this.value) value = "Off";
                break;
            case TIMER_REQUEST_PHONE_CAMERA:
                key = "TimerValue";
                actionType = "X_SetTimer";
                value = (String) this.value;
                break;
            case INTERVAL_TIME_REQUEST_PHONE_CAMERA:
                key = "IntervalValue";
                actionType = "X_SetTimeLapse";
                value = (String) this.value;
                break;
            case RECORDING_TIME_REQUEST_PHONE_CAMERA:
                key = "RecordTimeValue";
                actionType = "X_SetLoopingVideo";
                value = (String) this.value;
                break;
            case SHARPNESS_REQUEST_PHONE_CAMERA:
                key = "SharpnessValue";
                actionType = "X_SetSharpness";
                value = (String) this.value;
                break;
            case WIND_CUT_REQUEST_PHONE_CAMERA:
                key = "WindCutValue";
                actionType = "X_SetWindCut";
                // Wind cut uses its own key but the same boolean-to-On/Off rule as the HDR cases.
                if (!(boolean) this.value) value = "Off";
                break;
            case MAIN_LENS_REQUEST_PHONE_CAMERA:
                key = "MainLensValue";
                actionType = "X_SetMainLens";
                value = (String) this.value;
                break;
            default:
                // An unlisted id is only logged; actionType stays null, so null is returned
                // instead of a map.
                Logger.error(TAG, "buildUpnpCommand invalid commandId - " + commandId);
                break;
        }

        if (actionType != null && key != null && value != null) {
            map = new HashMap<String, String>();
            map.put("ActionType", actionType);
            map.put(key, value);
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
            // Success carries no payload, so null is delivered.
            listener.onDataReceived(null);
        }
    }

}
