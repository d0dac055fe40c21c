/*
 * Maps command ids to concrete command objects for the camera connection through one shared
 * factory instance. Outgoing requests go through the id-based createCommand, which picks a command
 * class per id, passes on the listener and any extra arguments, and returns null for ids it does
 * not handle. Incoming notifications go through the string-keyed createCommand, which turns a
 * notification key into an update id and wraps that id and the raw value in a NotifyCommand. The
 * two methods share no state, and the only static state is the cached instance.
 */
package app.device.upnp.command;

import com.samsung.android.sdk.gear360.core.command.Command;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.command.notify.NotifyCommand;

import app.device.upnp.command.request.GetInfoCommand;
import app.device.upnp.command.request.IntervalShotCommand;
import app.device.upnp.command.request.RecordingOperationCommand;
import app.device.upnp.command.request.ResolutionCommand;
import app.device.upnp.command.request.SettingCommand;
import app.device.upnp.command.request.ShotCommand;
import app.device.upnp.command.request.ShotOnlyCommand;
import app.device.upnp.command.request.StartRecordCommand;
import app.device.upnp.command.request.StopRecordCommand;
import app.device.upnp.command.request.StopStreamingCommand;
import app.device.upnp.command.request.StreamQualityCommand;
import app.device.upnp.command.request.SwitchLensCommand;
import app.device.upnp.command.request.TimerCommand;
import app.upnp.browse.BrowseChildrenCommand;
import app.upnp.browse.BrowseCommand;
import app.upnp.browse.BrowseMetadataCommand;
import app.upnp.browse.DeleteFileByIdCommand;
import app.upnp.browse.DeleteFileCommand;
import app.upnp.browse.SyncListCommand;
import camera.command.settings.FormatCommand;
import camera.command.settings.GetStorageCommand;
import camera.upnp.command.GetDeviceStatusCommand;
import camera.upnp.command.GetInformationCommand;
import camera.upnp.command.GetRemainingStorageCommand;
import camera.upnp.command.GetSettingInformationCommand;
import camera.upnp.command.GetSupportedSettingsCommand;
import camera.upnp.command.SetControllerInformationCommand;
import camera.upnp.command.SetOperationStateCommand;

/**
 * CameraCommandFactory
 * --------------------
 *
 * Description: Singleton CommandFactory that provides concrete commands
 * for command ids and for notification keys.
 */

public class CameraCommandFactory extends BaseCommandFactory {

    /**
     * Cached singleton that is null until the first getInstance call creates it, then returned by
     * every later call.
     */
    public static CameraCommandFactory instance;

    /**
     * Synchronized on the class, so two threads making the first call at the same time cannot each
     * create a separate factory, and both get the one stored in instance.
     */
    public static synchronized CameraCommandFactory getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = new CameraCommandFactory();
        }

        return instance;

    }

    /**
     * Switches on the id, so a null id throws NullPointerException before any case is tried.
     * Arguments in objs are forwarded unchanged only to command classes whose constructors take
     * them, and for the others the array is dropped. Where several ids fall through to one class,
     * each id is still passed as the first constructor argument.
     */
    @Override
    public Command createCommand(final CommandId id, final CommandListener commandListener, Object... objs) {

        switch (id) {
            // Device-wide settings use camera.command.settings.SettingCommand, written fully
            // qualified because the simple name SettingCommand in this file refers to the imported
            // app.device.upnp.command.request.SettingCommand.
            case LED_STATUS_CHANGE_REQUEST_PHONE_CAMERA:
            case BEEP_STATUS_CHANGE_REQUEST_PHONE_CAMERA:
            case AUTO_POWER_OFF_CHANGE_REQUEST_PHONE_CAMERA: {
                return new camera.command.settings.SettingCommand(id, commandListener, objs);
            }
            case LENS_MODE_REQUEST_PHONE_CAMERA: {
                return new SwitchLensCommand(id, commandListener, objs);
            }
            // These capture settings use the imported request SettingCommand, and so does the HDR,
            // interval, recording time, timer and sharpness group further down. For example,
            // WHITE_BALANCE_REQUEST_PHONE_CAMERA with a listener and one extra argument yields new
            // SettingCommand(WHITE_BALANCE_REQUEST_PHONE_CAMERA, listener, [thatArgument]).
            case WIND_CUT_REQUEST_PHONE_CAMERA:
            case ISO_SENSITIVITY_REQUEST_PHONE_CAMERA:
            case EXPOSURE_VALUE_REQUEST_PHONE_CAMERA:
            case WHITE_BALANCE_REQUEST_PHONE_CAMERA:
            case MAIN_LENS_REQUEST_PHONE_CAMERA: {
                return new SettingCommand(id, commandListener, objs);
            }
            case ALL_INFO_REQUEST_PHONE_CAMERA: {
                // No objs are passed here, so any extra arguments given for this id are ignored.
                return new GetInformationCommand(id, commandListener);
            }
            case FILE_LIST_BROWSE_REQUEST_PHONE_CAMERA: {
                return new BrowseCommand(id, commandListener, objs);
            }
            case FILE_FOLDER_BROWSE_REQUEST_PHONE_CAMERA: {
                return new BrowseChildrenCommand(id, commandListener);
            }
            case FILE_DETAIL_INFORMATION_PHONE_CAMERA: {
                return new BrowseMetadataCommand(id, commandListener, objs);
            }
            case DATABASE_SYNC_REQUEST_PHONE_CAMERA: {
                return new SyncListCommand(id, commandListener);
            }
            case STORAGE_INFO_REQUEST_PHONE_CAMERA: {
                return new GetStorageCommand(id, commandListener);
            }
            // All ten single and dual resolution ids share ResolutionCommand, which receives the
            // id plus objs.
            case PHOTO_RESOLUTION_REQUEST_PHONE_CAMERA:
            case PHOTO_DUAL_RESOLUTION_REQUEST_PHONE_CAMERA:
            case VIDEO_RESOLUTION_REQUEST_PHONE_CAMERA:
            case VIDEO_DUAL_RESOLUTION_REQUEST_PHONE_CAMERA:
            case TIME_LAPSE_RESOLUTION_REQUEST_PHONE_CAMERA:
            case TIME_LAPSE_DUAL_RESOLUTION_REQUEST_PHONE_CAMERA:
            case VIDEO_LOOPING_RESOLUTION_REQUEST_PHONE_CAMERA:
            case VIDEO_LOOPING_DUAL_RESOLUTION_REQUEST_PHONE_CAMERA:
            case LANDSCAPE_RESOLUTION_REQUEST_PHONE_CAMERA:
            case LANDSCAPE_DUAL_RESOLUTION_REQUEST_PHONE_CAMERA: {
                return new ResolutionCommand(id, commandListener, objs);
            }
            case PHOTO_HDR_REQUEST_PHONE_CAMERA:
            case RECORDING_HDR_REQUEST_PHONE_CAMERA:
            case INTERVAL_TIME_REQUEST_PHONE_CAMERA:
            case RECORDING_TIME_REQUEST_PHONE_CAMERA:
            case TIMER_REQUEST_PHONE_CAMERA:
            case SHARPNESS_REQUEST_PHONE_CAMERA: {
                return new SettingCommand(id, commandListener, objs);
            }
            // Reset requests reuse the fully qualified settings SettingCommand, the same class as
            // the LED, beep and auto power off group.
            case RESET_DEVICE_SETTINGS_REQUEST_PHONE_CAMERA:
            case RESET_CONNECTION_REQUEST_PHONE_CAMERA:
            case RESET_ALL_REQUEST_PHONE_CAMERA: {
                return new camera.command.settings.SettingCommand(id, commandListener, objs);
            }
            case FORMAT_DEVICE_REQUEST_PHONE_CAMERA: {
                return new FormatCommand(id, commandListener, objs);
            }
            case FILE_DELETE_REQUEST_PHONE_CAMERA: {
                return new DeleteFileCommand(id, commandListener, objs);
            }
            // The same class serves single delete and delete-all: single delete forwards objs,
            // while delete-all uses the two-argument constructor with no objs, so the two differ
            // by id and by constructor.
            case FILE_DELETE_ALL_REQUEST_PHONE_CAMERA: {
                return new DeleteFileCommand(id, commandListener);
            }
            case FILE_DELETE_BY_ID_REQUEST_PHONE_CAMERA: {
                return new DeleteFileByIdCommand(id, commandListener, objs);
            }
            case OPERATION_STATE_REQUEST_PHONE_CAMERA: {
                return new SetOperationStateCommand(id, commandListener, objs);
            }
            case GET_SUPPORTED_LIST_PHONE_CAMERA: {
                return new GetSupportedSettingsCommand(id, commandListener);
            }
            case GET_SETTING_INFORMATION_PHONE_CAMERA: {
                return new GetSettingInformationCommand(id, commandListener);
            }
            case GET_CHANGEABLE_STATUS_PHONE_CAMERA: {
                return new GetDeviceStatusCommand(id, commandListener, objs);
            }
            case TAKE_PHOTO_REQUEST_PHONE_CAMERA: {
                return new ShotCommand(id, commandListener, objs);
            }
            case TAKE_PHOTO_ONLY_REQUEST_PHONE_CAMERA: {
                return new ShotOnlyCommand(id, commandListener, objs);
            }
            case SET_STREAM_QUALITY_REQUEST_PHONE_CAMERA: {
                return new StreamQualityCommand(id, commandListener, objs);
            }
            case START_RECORDING_VIDEO_REQUEST_PHONE_CAMERA: {
                return new StartRecordCommand(id, commandListener, objs);
            }
            // Pause and resume share RecordingOperationCommand and, like stop recording below,
            // receive no objs.
            case PAUSE_RECORDING_VIDEO_REQUEST_PHONE_CAMERA:
            case RESUME_RECORDING_VIDEO_REQUEST_PHONE_CAMERA: {
                return new RecordingOperationCommand(id, commandListener);
            }
            // The shooting mode id is served by GetInfoCommand with objs, not by a setting command
            // class.
            case SET_SHOOTING_MODE_REQUEST_PHONE_CAMERA: {
                return new GetInfoCommand(id, commandListener, objs);
            }
            case STOP_RECORDING_VIDEO_REQUEST_PHONE_CAMERA: {
                return new StopRecordCommand(id, commandListener);
            }
            // Timer start and stop take no objs, while the time-lapse start and stop pair below
            // does forward them.
            case START_TIMER_REQUEST_PHONE_CAMERA:
            case STOP_TIMER_REQUEST_PHONE_CAMERA: {
                return new TimerCommand(id, commandListener);
            }
            case START_TIME_LAPSE_REQUEST_PHONE_CAMERA:
            case STOP_TIME_LAPSE_REQUEST_PHONE_CAMERA: {
                return new IntervalShotCommand(id, commandListener, objs);
            }
            // The commandListener argument is not passed for either controller-information id:
            // date information uses the id-only constructor, and touch-time information adds objs.
            case SET_DATE_INFORMATION_PHONE_CAMERA: {
                return new SetControllerInformationCommand(id);
            }
            case SET_TOUCH_TIME_INFORMATION_PHONE_CAMERA: {
                return new SetControllerInformationCommand(id, objs);
            }
            case GET_REMAIN_STORAGE_INFORMATION_PHONE_CAMERA: {
                return new GetRemainingStorageCommand(id, commandListener);
            }
            case STOP_STREAMING_CAMERA_PHONE: {
                return new StopStreamingCommand(id, commandListener);
            }
            // Any id not listed yields null, including the update ids that the string-keyed method
            // produces, so callers must check the result before using it.
            default:
                return null;
        }
    }

    /**
     * Builds a command for a notification from the camera, where the key selects an update
     * CommandId and value is passed on unchanged. Matching is exact, case-sensitive string
     * equality, and a null key throws NullPointerException from the switch. For example, key
     * RVF_BEEP_SETUP_VALUE gives new NotifyCommand(BEEP_STATUS_CHANGE_UPDATE_CAMERA_PHONE, value).
     */
    @Override
    public Command createCommand(final String commandTypeKey, final String value) {

        CommandId commandId = null;

        switch (commandTypeKey) {
            case "RVF_BATTERY_LEVEL_VALUE": {
                commandId = CommandId.BATTERY_LEVEL_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_CHARGING_STATUS": {
                commandId = CommandId.CHARGING_STATUS_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_TIMER_SETUP_VALUE": {
                commandId = CommandId.TIMER_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_INTERVAL_SETUP_VALUE": {
                commandId = CommandId.TIME_LAPSE_INTERVAL_TIME_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_RECORDING_TIME_SETUP_VALUE": {
                commandId = CommandId.VIDEO_LOOPING_RECORD_TIME_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_SWITCH_LENS_SETUP_VALUE": {
                commandId = CommandId.LENS_MODE_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_AUTO_POWER_OFF_SETUP_VALUE": {
                commandId = CommandId.AUTO_POWER_OFF_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_BEEP_SETUP_VALUE": {
                commandId = CommandId.BEEP_STATUS_CHANGE_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_BUTTON_ACTION": {
                commandId = CommandId.BUTTON_PRESS_CAMERA_PHONE;
                break;
            }
            // The dial mode key maps to the shooting mode update id, so dial changes arrive as
            // shooting mode updates.
            case "RVF_DIAL_MODE_SETUP_VALUE": {
                commandId = CommandId.SHOOTING_MODE_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_DUAL_HDR_RESOLUTION_SETUP_VALUE": {
                commandId = CommandId.DUAL_LANDSCAPE_HDR_RESOLUTION_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_DUAL_LOOPING_RESOLUTION_SETUP_VALUE": {
                commandId = CommandId.DUAL_VIDEO_LOOPING_RESOLUTION_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_DUAL_TIMELAPSE_RESOLUTION_SETUP_VALUE": {
                commandId = CommandId.DUAL_TIME_LAPSE_RESOLUTION_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_DUAL_VIDEO_RESOLUTION_SETUP_VALUE": {
                commandId = CommandId.DUAL_VIDEO_RESOLUTION_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_DUAL_PHOTO_RESOLUTION_SETUP_VALUE": {
                commandId = CommandId.DUAL_PHOTO_RESOLUTION_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_MOVIE_RECORD_TIME": {
                commandId = CommandId.VIDEO_RECORD_TIME_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_MOVIE_TOTAL_RECORD_TIME": {
                commandId = CommandId.VIDEO_TOTAL_RECORD_TIME_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_LOOPING_RESOLUTION_SETUP_VALUE": {
                commandId = CommandId.VIDEO_LOOPING_RESOLUTION_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_HDR_RESOLUTION_SETUP_VALUE": {
                commandId = CommandId.LANDSCAPE_HDR_RESOLUTION_UPDATE_CAMERA_PHONE;
                break;
            }
            // This controller-info request key is reported as the power-off time check update, not
            // as an information update.
            case "RVF_REQ_CONTROLLER_INFO": {
                commandId = CommandId.POWER_OFF_TIME_CHECK_UPDATE_CAMERA_PHONE;
                break;
            }
            // OperationState is the one key without the RVF_ prefix, and as with the others only
            // that exact spelling matches.
            case "OperationState": {
                commandId = CommandId.OPERATION_STATE_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_VIDEO_RESOLUTION_SETUP_VALUE": {
                commandId = CommandId.VIDEO_RESOLUTION_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_DEVICE_ERROR_STATUS" : {
                commandId = CommandId.DEVICE_ERROR_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_PHOTO_RESOLUTION_SETUP_VALUE": {
                commandId = CommandId.PHOTO_RESOLUTION_UPDATE_CAMERA_PHONE;
                break;
            }
            case "RVF_TIMELAPSE_RESOLUTION_SETUP_VALUE": {
                commandId = CommandId.TIME_LAPSE_RESOLUTION_UPDATE_CAMERA_PHONE;
                break;
            }

            // Unknown keys do not give null the way the id-based method does; they still produce a
            // NotifyCommand whose command id is null.
            default:
                commandId = null;

        }

        // Reached for every key, known or not, and value is neither parsed nor checked here.
        return new NotifyCommand(commandId, value);
    }
}
