/*
 * Reads, lists and changes photo and recording resolutions on a connected camera through chains of
 * asynchronous callbacks. Each public operation first goes through checkShootingModeSupported,
 * which validates the mode and lens count locally and then asks the device's supported list
 * whether the mode is available. Only on success does the chain go on to a setting-information
 * query, a supported-resolution query or a set command. The set operations move the guard to
 * SETTING before any request, and each of their failure and completion paths returns it to IDLE.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.ResponseListener.ErrorCode;
import com.samsung.android.sdk.gear360.core.command.CommandFactory;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.connection.ConnectionManager;
import com.samsung.android.sdk.gear360.core.data.SupportedSetting;
import com.samsung.android.sdk.gear360.core.state.CameraSettingState;
import com.samsung.android.sdk.gear360.device.SupportedListProvider;
import com.samsung.android.sdk.gear360.device.data.LensCount;
import com.samsung.android.sdk.gear360.device.data.PhotoResolution;
import com.samsung.android.sdk.gear360.device.data.RecordingResolution;
import com.samsung.android.sdk.gear360.device.data.ShootingMode;

import app.camera.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class ResolutionController {

    /**
     * Log tag shared with the helper listener classes through getTag().
     */
    public static final String TAG = "h";

    public final ConnectionManager connectionManager;
    public final CommandFactory commandFactory;
    public final SupportedListProvider supportedListProvider;
    /**
     * May be null. Every use is null-checked, and with no guard the set operations make no state
     * changes at all.
     */
    public final SettingStateGuard stateGuard;

    public ResolutionController(ConnectionManager connectionManager, CommandFactory commandFactory, SupportedListProvider supportedListProvider, SettingStateGuard stateGuard) {
        this.connectionManager = connectionManager;
        this.commandFactory = commandFactory;
        this.supportedListProvider = supportedListProvider;
        this.stateGuard = stateGuard;
    }

    /**
     * The fetcher and listener classes hold a controller reference and use these static accessors
     * to reach its collaborators.
     */
    public static SettingStateGuard getStateGuard(ResolutionController controller) {
        return controller.stateGuard;
    }

    public static CommandFactory getCommandFactory(ResolutionController controller) {
        return controller.commandFactory;
    }

    public static ConnectionManager getConnectionManager(ResolutionController controller) {
        return controller.connectionManager;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * First the mode is checked as a recording mode (isPhoto false). Then
     * RecordingResolutionFetcher sends the information request, and
     * RecordingSettingResponseListener parses the answer. A null value or a photo mode fails with
     * REQUEST_INVALID before any request is sent.
     */
    public final void getRecordingResolution(final ResponseListener<RecordingResolution> resultListener, final ShootingMode shootingMode, final LensCount lensCount) {
        ResponseListener<Void> checker = new RecordingResolutionFetcher(this, shootingMode, lensCount, resultListener);
        checkShootingModeSupported(checker, shootingMode, lensCount, false);
    }

    public final void getSupportedRecordingResolutions(final ResponseListener<List<RecordingResolution>> resultListener, final ShootingMode shootingMode, final LensCount lensCount) {
        requestSupportedResolutions(new ResponseListener<List<String>>() {
            @Override
            public void onSucceed(List<String> data) {
                Logger.info(TAG, "Success getSupportedRecordingResolutionList : " + data);

                List<RecordingResolution> resolutionList = new ArrayList<>();
                // A null list from the device becomes a successful empty list rather than a
                // failure.
                if (data != null) {
                    try {
                        // The conversion is all or nothing. If the third of three strings cannot
                        // be parsed, resultListener gets RESPONSE_INVALID and none of the values
                        // already converted.
                        for (String t : data) {
                            RecordingResolution r = RecordingResolution.convertFrom(t);
                            resolutionList.add(r);
                        }
                    } catch (IllegalArgumentException e) {
                        if (resultListener != null) {
                            resultListener.onFailed(ErrorCode.RESPONSE_INVALID, "getSupportedRecordingResolutionList : " + e.toString());
                        }
                        return;
                    }
                }

                if (resultListener != null) {
                    resultListener.onSucceed(resolutionList);
                }
            }

            @Override
            public void onFailed(ErrorCode errorCode, String errorMessage) {
                Logger.error(TAG, "Fail getSupportedRecordingResolutionList : " + errorCode + "-" + ((errorMessage != null) ? errorMessage : ""));
                if (resultListener != null) {
                    resultListener.onFailed(errorCode, errorMessage);
                }
            }
        }, shootingMode, lensCount, false);
    }

    public final void setRecordingResolution(ResponseListener<Void> resultListener, ShootingMode shootingMode, LensCount lensCount, RecordingResolution resolution) {
        // The null check runs before the guard, so a rejected argument never leaves the state at
        // SETTING.
        if (resolution == null) {
            if (resultListener != null) {
                resultListener.onFailed(ErrorCode.REQUEST_INVALID, "resolution is null");
            }
            return;
        }

        // When the guard refuses, changeState has already reported STATE_IMPROPER to
        // resultListener, so returning is enough.
        if (stateGuard != null) {
            if (!stateGuard.changeState(resultListener, CameraSettingState.SETTING)) {
                return;
            }
        }

        // The supported-list request runs the shooting-mode check again, and the requested value
        // must appear in the device's current list for this mode and lens count.
        requestSupportedResolutions(new ResponseListener<List<String>>() {
            @Override
            public void onSucceed(List<String> data) {
                // Matching uses the getValue() string, the same string later sent in the command.
                // A value missing from the list, or a null list, takes the failure branch.
                if (data != null && data.contains(resolution.getValue())) {
                    // From here on, SetResolutionListener resets the guard when the device
                    // answers.
                    sendSetResolutionCommand(ResolutionController.this, resultListener, shootingMode, lensCount, resolution.getValue());
                } else {
                    Logger.error(TAG, "Supported recording resolution list : " + data + " setting value : " + resolution.getValue());
                    // Resetting on this path keeps the state from staying at SETTING after the
                    // call has already ended in failure.
                    if (stateGuard != null) {
                        stateGuard.changeState(null, CameraSettingState.IDLE);
                    }
                    if (resultListener != null) {
                        resultListener.onFailed(ErrorCode.REQUEST_INVALID, resolution + " resolution is not supported");
                    }
                }
            }

            @Override
            public void onFailed(ErrorCode errorCode, String errorMessage) {
                Logger.error(TAG, "Fail - " + errorCode + "-" + ((errorMessage != null) ? errorMessage : ""));
                // Also reached when the shooting-mode check fails, because
                // requestSupportedResolutions routes that failure to this listener.
                if (stateGuard != null) {
                    stateGuard.changeState(null, CameraSettingState.IDLE);
                }
                if (resultListener != null) {
                    resultListener.onFailed(errorCode, errorMessage);
                }
            }
        }, shootingMode, lensCount, false);
    }

    public final void getPhotoResolution(final ResponseListener<PhotoResolution> resultListener, final ShootingMode shootingMode, final LensCount lensCount) {
        // Same chain as the recording version, with isPhoto true so that only PHOTO and
        // LANDSCAPE_HDR pass the check.
        ResponseListener<Void> checker = new PhotoResolutionFetcher(this, shootingMode, lensCount, resultListener);
        checkShootingModeSupported(checker, shootingMode, lensCount, true);
    }

    public final void getSupportedPhotoResolutions(final ResponseListener<List<PhotoResolution>> resultListener, final ShootingMode shootingMode, final LensCount lensCount) {
        requestSupportedResolutions(new ResponseListener<List<String>>() {
            @Override
            public void onSucceed(List<String> data) {
                Logger.info(TAG, "Success getSupportedPhotoResolutionList : " + data);

                List<PhotoResolution> resolutionList = new ArrayList<>();
                if (data != null) {
                    try {
                        for (String t : data) {
                            PhotoResolution r = PhotoResolution.convertFrom(t);
                            resolutionList.add(r);
                        }
                    } catch (IllegalArgumentException e) {
                        if (resultListener != null) {
                            resultListener.onFailed(ErrorCode.RESPONSE_INVALID, "getSupportedPhotoResolutionList : " + e.toString());
                        }
                        return;
                    }
                }

                // Called with an empty list when the device returned null, and with all converted
                // values otherwise.
                if (resultListener != null) {
                    resultListener.onSucceed(resolutionList);
                }
            }

            @Override
            public void onFailed(ErrorCode errorCode, String errorMessage) {
                Logger.error(TAG, "Fail getSupportedPhotoResolutionList : " + errorCode + "-" + ((errorMessage != null) ? errorMessage : ""));
                if (resultListener != null) {
                    resultListener.onFailed(errorCode, errorMessage);
                }
            }
        }, shootingMode, lensCount, true);
    }

    public final void setPhotoResolution(final ResponseListener<Void> resultListener, final ShootingMode shootingMode, final LensCount lensCount, final PhotoResolution resolution) {
        if (resolution == null) {
            if (resultListener != null) {
                resultListener.onFailed(ErrorCode.REQUEST_INVALID, "resolution is null");
            }
            return;
        }
        // If the guard refuses, it has already notified resultListener, and no request is sent.
        if (stateGuard != null) {
            if (!stateGuard.changeState(resultListener, CameraSettingState.SETTING)) {
                return;
            }
        }

        requestSupportedResolutions(new ResponseListener<List<String>>() {
            @Override
            public void onSucceed(List<String> data) {
                // The value has to be in the device's supported photo list for this mode and lens
                // count; otherwise the guard goes back to IDLE and REQUEST_INVALID is reported.
                if (data != null && data.contains(resolution.getValue())) {
                    sendSetResolutionCommand(ResolutionController.this, resultListener, shootingMode, lensCount, resolution.getValue());
                } else {
                    Logger.error(TAG, "Supported photo resolution list : " + data + " setting value : " + resolution.getValue());
                    if (stateGuard != null) {
                        stateGuard.changeState(null, CameraSettingState.IDLE);
                    }
                    if (resultListener != null) {
                        resultListener.onFailed(ErrorCode.REQUEST_INVALID, resolution + " resolution is not supported");
                    }
                }
            }

            @Override
            public void onFailed(ErrorCode errorCode, String errorMessage) {
                Logger.error(TAG, "Fail - " + errorCode + "-" + ((errorMessage != null) ? errorMessage : ""));
                // Covers both a failed mode check and a failed list request, so the SETTING state
                // set above is undone on either.
                if (stateGuard != null) {
                    stateGuard.changeState(null, CameraSettingState.IDLE);
                }
                if (resultListener != null) {
                    resultListener.onFailed(errorCode, errorMessage);
                }
            }
        }, shootingMode, lensCount, true);
    }

    /**
     * Runs the mode check before asking for the supported resolution list. The isPhoto flag
     * decides which family of modes the check accepts.
     */
    private void requestSupportedResolutions(final ResponseListener<List<String>> resultListener, final ShootingMode shootingMode, final LensCount lensCount, final boolean isPhoto) {
        ResponseListener<Void> checker = new ResponseListener<Void>() {
            @Override
            public void onSucceed(Void data) {
                SupportedSetting listType = null;
                // When this runs, the check has limited the mode to one of the five cases below,
                // so listType is always set. The lens count picks the single or dual list; for
                // example, VIDEO with a non-SINGLE count uses DUAL_VIDEO_RESOLUTION.
                switch (shootingMode) {
                    case PHOTO:
                        listType = (lensCount == LensCount.SINGLE) ? SupportedSetting.SINGLE_PHOTO_RESOLUTION : SupportedSetting.DUAL_PHOTO_RESOLUTION;
                        break;
                    case LANDSCAPE_HDR:
                        listType = (lensCount == LensCount.SINGLE) ? SupportedSetting.SINGLE_LANDSCAPE_RESOLUTION : SupportedSetting.DUAL_LANDSCAPE_RESOLUTION;
                        break;
                    case VIDEO:
                        listType = (lensCount == LensCount.SINGLE) ? SupportedSetting.SINGLE_VIDEO_RESOLUTION : SupportedSetting.DUAL_VIDEO_RESOLUTION;
                        break;
                    case TIME_LAPSE:
                        listType = (lensCount == LensCount.SINGLE) ? SupportedSetting.SINGLE_TIME_LAPSE_RESOLUTION : SupportedSetting.DUAL_TIME_LAPSE_RESOLUTION;
                        break;
                    case VIDEO_LOOPING:
                        listType = (lensCount == LensCount.SINGLE) ? SupportedSetting.SINGLE_VIDEO_LOOPING_RESOLUTION : SupportedSetting.DUAL_VIDEO_LOOPING_RESOLUTION;
                        break;
                }

                // The provider reports straight to the caller's listener, with no conversion in
                // this method.
                supportedListProvider.getSupportedValues(resultListener, listType);
            }

            @Override
            public void onFailed(ErrorCode errorCode, String errorMessage) {
                if (resultListener != null) {
                    resultListener.onFailed(errorCode, errorMessage);
                }
            }
        };
        checkShootingModeSupported(checker, shootingMode, lensCount, isPhoto);
    }

    /**
     * Applies three gates in order: null values, mode family, then the device's supported
     * shooting-mode list. The listener gets onSucceed(null) only if all three pass. For example,
     * TIME_LAPSE with isPhoto true fails at the second gate without any request.
     */
    private void checkShootingModeSupported(final ResponseListener<Void> listener, final ShootingMode mode, final LensCount count, final boolean isPhoto) {
        if (mode == null || count == null) {
            // Each caller in this class passes a newly created listener, so these first two
            // failure paths call it without a null check.
            listener.onFailed(ErrorCode.REQUEST_INVALID, "shootingMode or lensCount is null");
            return;
        }

        if (isPhoto) {
            if (mode != ShootingMode.PHOTO && mode != ShootingMode.LANDSCAPE_HDR) {
                listener.onFailed(ErrorCode.REQUEST_INVALID, mode + " shootingMode is not for photo type");
                return;
            }
        } else {
            if (mode != ShootingMode.VIDEO && mode != ShootingMode.TIME_LAPSE && mode != ShootingMode.VIDEO_LOOPING) {
                listener.onFailed(ErrorCode.REQUEST_INVALID, mode + " shootingMode is not for recording type");
                return;
            }
        }
        // check shooting mode supported
        supportedListProvider.getSupportedValues(new ResponseListener<List<String>>() {
            @Override
            public void onSucceed(List<String> data) {
                if (data != null) {
                    // The mode's string value is compared against the list; a null list counts the
                    // same as a list without the mode.
                    if (data.contains(mode.getValue())) {
                        listener.onSucceed(null);
                        return;
                    }
                }
                if (listener != null) {
                    listener.onFailed(ErrorCode.REQUEST_INVALID, mode + " shootingMode is not supported");
                }
            }

            @Override
            public void onFailed(ErrorCode errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorMessage);
                }
            }
        }, SupportedSetting.SHOOTING_MODE);
    }

    /**
     * Maps mode and lens count to one of ten request command ids and sends the resolution string.
     * The attached SetResolutionListener resets the guard and reports the outcome. The set
     * operations reach this only after the mode check has limited the mode to the five cases
     * handled.
     */
    public static void sendSetResolutionCommand(ResolutionController sender, ResponseListener<Void> listener, ShootingMode shootingMode, LensCount lensCount, String resolution) {
        CommandId id = null;
        switch (shootingMode) {
            case PHOTO:
                id = (lensCount == LensCount.SINGLE) ? CommandId.PHOTO_RESOLUTION_REQUEST_PHONE_CAMERA : CommandId.PHOTO_DUAL_RESOLUTION_REQUEST_PHONE_CAMERA;
                break;
            case LANDSCAPE_HDR:
                id = (lensCount == LensCount.SINGLE) ? CommandId.LANDSCAPE_RESOLUTION_REQUEST_PHONE_CAMERA : CommandId.LANDSCAPE_DUAL_RESOLUTION_REQUEST_PHONE_CAMERA;
                break;
            case VIDEO:
                id = (lensCount == LensCount.SINGLE) ? CommandId.VIDEO_RESOLUTION_REQUEST_PHONE_CAMERA : CommandId.VIDEO_DUAL_RESOLUTION_REQUEST_PHONE_CAMERA;
                break;
            case TIME_LAPSE:
                id = (lensCount == LensCount.SINGLE) ? CommandId.TIME_LAPSE_RESOLUTION_REQUEST_PHONE_CAMERA : CommandId.TIME_LAPSE_DUAL_RESOLUTION_REQUEST_PHONE_CAMERA;
                break;
            case VIDEO_LOOPING:
                id = (lensCount == LensCount.SINGLE) ? CommandId.VIDEO_LOOPING_RESOLUTION_REQUEST_PHONE_CAMERA : CommandId.VIDEO_LOOPING_DUAL_RESOLUTION_REQUEST_PHONE_CAMERA;
                break;
        }
        sender.connectionManager.sendMessage(sender.commandFactory.createCommand(id, new SetResolutionListener(sender, listener), resolution));
    }
}
