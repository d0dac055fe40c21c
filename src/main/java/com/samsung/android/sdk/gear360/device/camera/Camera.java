package com.samsung.android.sdk.gear360.device.camera;

import android.os.Handler;
import android.view.Surface;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.ResponseListener.ErrorCode;
import com.samsung.android.sdk.gear360.core.command.CommandFactory;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.connection.ConnectionManager;
import com.samsung.android.sdk.gear360.core.connection.event.DeviceEventListener;
import com.samsung.android.sdk.gear360.core.data.OperationState;
import com.samsung.android.sdk.gear360.core.data.RecordingOperation;
import com.samsung.android.sdk.gear360.core.data.RemainingStorageInformation;
import com.samsung.android.sdk.gear360.core.state.CameraSettingState;
import com.samsung.android.sdk.gear360.core.state.LensModeSettingState;
import com.samsung.android.sdk.gear360.core.state.PreviewState;
import com.samsung.android.sdk.gear360.core.state.RecordingState;
import com.samsung.android.sdk.gear360.core.state.ShootingState;
import com.samsung.android.sdk.gear360.core.state.StateController;
import com.samsung.android.sdk.gear360.core.state.StateManager;
import com.samsung.android.sdk.gear360.core.state.TakePhotoState;
import com.samsung.android.sdk.gear360.core.stitching.common.FrameStitch;
import com.samsung.android.sdk.gear360.device.SupportedListProvider;
import com.samsung.android.sdk.gear360.device.data.DeviceButtonType;
import com.samsung.android.sdk.gear360.device.data.ExposureValueRange;
import com.samsung.android.sdk.gear360.device.data.IsoSensitivity;
import com.samsung.android.sdk.gear360.device.data.LensCount;
import com.samsung.android.sdk.gear360.device.data.LensMode;
import android.location.Location;
import com.samsung.android.sdk.gear360.device.data.MainLens;
import com.samsung.android.sdk.gear360.device.data.PhotoResolution;
import com.samsung.android.sdk.gear360.device.data.RecordingResolution;
import com.samsung.android.sdk.gear360.device.data.Sharpness;
import com.samsung.android.sdk.gear360.device.data.ShootingMode;
import com.samsung.android.sdk.gear360.device.data.TimeLapseInterval;
import com.samsung.android.sdk.gear360.device.data.Timer;
import com.samsung.android.sdk.gear360.device.data.VideoLoopingRecordingTime;
import com.samsung.android.sdk.gear360.device.data.WhiteBalance;

import app.camera.settings.Counter;
import app.camera.settings.CounterValue;
import app.camera.settings.GpsCoordinate;
import app.camera.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class Camera {
    public static final int INTERVAL_OF_TIMER_COUNT = 1;
    public static final String LENS_ERROR = "LENS_OR_SENSOR_ERROR";
    public final String TAG = Camera.class.getSimpleName();
    public final ConnectionManager mConnectionManager;
    public final CommandFactory mCommandFactory;
    public final StateManager mStateManager;
    public List<ShootingModeEventListener> mShootingModeEventListenerList;
    public List<LensModeEventListener> mLensModeEventListenerList;
    public List<TimerEventListener> mTimerEventListenerList;
    public List<ModeSettingEventListener> mModeSettingEventListenerList;
    public List<DeviceButtonPressEventListener> mDeviceButtonPressEventListenersList;
    public List<LensErrorEventListener> mLensErrorEventListenerList;
    public StateController mRecordingStateController;
    public StateController mPreviewStateController;
    public Setting mSetting;
    public FrameStitch mFrameStitch;
    public DeviceEventListener mLensModeEventHandler;
    public DeviceEventListener mDeviceButtonPressEventHandler;
    public DeviceEventListener mTimerEventHandler;
    public DeviceEventListener mModeSettingEventHandler;
    public DeviceEventListener mLensErrorEventHandler;
    public Timer mCurrentTimer;
    public boolean mIsTimerTaskCanceled = false;
    public Handler mTimerHandler = new Handler();
    public Runnable mCurrentTimerTask;

    /**
     * Creates an instance of {@link Camera}.
     *
     * @param connectionManager The ConnectionManager instance to communicate with peer device.
     * @param commandFactory    The CommandFactory instance to create a Command instance for
     *                          sending Message.
     * @param supportedList     The supported provider.
     * @param stateManager      The StateManager instance to control camera's operations .
     *
     * @see CommandFactory
     * @see ConnectionManager
     * @see StateManager
     */
    public Camera(ConnectionManager connectionManager, CommandFactory commandFactory, SupportedListProvider supportedList, StateManager stateManager) {
        mConnectionManager = connectionManager;
        mCommandFactory = commandFactory;
        mStateManager = stateManager;
        // Setting gets the same connection, factory and state manager, so settings commands share
        // this camera's channel and state.
        mSetting = new Setting(connectionManager, commandFactory, supportedList, stateManager);
        mFrameStitch = new FrameStitch();
        mShootingModeEventListenerList = new ArrayList<>();
        mLensModeEventListenerList = new ArrayList<>();
        mTimerEventListenerList = new ArrayList<>();
        mModeSettingEventListenerList = new ArrayList<>();
        mDeviceButtonPressEventListenersList = new ArrayList<>();
        mLensErrorEventListenerList = new ArrayList<>();
        initialize();
    }

    /**
     * Starts preview on a Surface by first requesting all camera info. PreviewListener carries the
     * surface and the 360 flag on to the next step.
     */
    private void handlePreview(ResponseListener<Void> listener, Surface surface, boolean is360) {
        mConnectionManager.sendMessage(
                mCommandFactory.createCommand(CommandId.ALL_INFO_REQUEST_PHONE_CAMERA, new StartPreviewListener(this, listener, is360, surface)));
    }

    /**
     * Streaming variant of handlePreview. Frame rate, bitrate and width are passed on to
     * StreamStartListener, which runs after the all-info reply arrives.
     */
    private void handleStreaming(StreamReceiver receiver, int maxFps, int maxBitrate, int width, boolean is360) {
        mConnectionManager.sendMessage(
                mCommandFactory.createCommand(CommandId.ALL_INFO_REQUEST_PHONE_CAMERA, new StreamStartListener(this, receiver, is360, maxFps, maxBitrate, width)));
    }

    /**
     * The order matters. State is initialised and the shooting mode is requested before any event
     * listener is added. The internal timer listener caches every timer update from the device in
     * mCurrentTimer, so the timed start methods can choose between the direct and the countdown
     * path without asking the device each time.
     */
    private void initialize() {
        initializeState();
        registerShootingModeEventListener();
        // Adding this listener also registers mTimerEventHandler with the connection. Because the
        // list starts non-empty, the handler stays registered even when the caller never adds a
        // timer listener.
        addTimerEventListener(timer -> {
            Logger.info(TAG, "onTimerChanged. timer = " + timer.getValue());
            mCurrentTimer = timer;
        });
    }

    /**
     * Every sub-state is reset to its idle value. ShootingState is set to CHANGING until the
     * device reports the real mode; on a failed or empty answer it falls back to VIDEO. When
     * mStateManager is null only the shooting-mode request is sent, and its answer is ignored.
     */
    private void initializeState() {
        if (mStateManager != null) {
            mStateManager.initializeShootingState(ShootingState.CHANGING);
            mStateManager.initializePreviewState(PreviewState.IDLE);
            mStateManager.initializeTakePhotoState(TakePhotoState.IDLE);
            mStateManager.initializeRecordingState(RecordingState.IDLE);
            mStateManager.initializeCameraSettingState(CameraSettingState.IDLE);
            mStateManager.initializeLensModeSettingState(LensModeSettingState.IDLE);
        }

        getShootingMode(new ResponseListener<ShootingMode>() {
            @Override
            public void onSucceed(ShootingMode shootingMode) {
                // A null ShootingMode is treated like a failed request: it is logged and VIDEO is
                // assumed.
                if (mStateManager != null && shootingMode != null) {
                    mStateManager.initializeShootingState(ShootingState.convertFrom(shootingMode.getValue()));
                } else {
                    Logger.warning(TAG, "Fail to initialize ShootingState. ShootingMode = " + shootingMode);
                    if (mStateManager != null) {
                        mStateManager.initializeShootingState(ShootingState.VIDEO);
                    }
                }
            }

            @Override
            public void onFailed(ErrorCode errorCode, String errorMessage) {
                Logger.warning(TAG, "Fail to initialize ShootingState");
                if (mStateManager != null) {
                    mStateManager.initializeShootingState(ShootingState.VIDEO);
                }
            }
        });
    }

    /**
     * Runs a countdown of one tick per INTERVAL_OF_TIMER_COUNT seconds and then runs task. With
     * countOfDelay = 3 the listener sees 3, 2 and 1, one second apart, and task runs one second
     * after the tick for 1, so about 3 s after the call. Each tick re-checks mIsTimerTaskCanceled,
     * so setting the flag stops the chain at its next step even if a tick was already dequeued.
     */
    final void processTimerTask(final TimerResponseListener<Integer> listener, final int countOfDelay, final Runnable task) {
        // A cancelled countdown ends quietly here. The listener gets no further count and no
        // failure, and task never runs.
        if (!mIsTimerTaskCanceled) {
            // Count zero means the delay is over. mCurrentTimerTask is cleared before task runs,
            // so the cancel methods from then on see no pending countdown and report that the
            // operation already started.
            if (countOfDelay == 0) {
                mCurrentTimerTask = null;
                task.run();
            } else {
                // The count reported is the number of ticks left, including this one. A listener
                // passed as null only loses the progress callbacks; the countdown still runs.
                if (listener != null) {
                    listener.onTimerCountChanged(countOfDelay);
                }

                // The next tick is kept in mCurrentTimerTask so cancelStartingRecording and
                // cancelTakingPhoto can remove exactly this pending callback from mTimerHandler.
                mCurrentTimerTask = new Runnable() {
                    @Override
                    public void run() {
                        processTimerTask(listener, countOfDelay - 1, task);
                    }
                };
                // 1000 * INTERVAL_OF_TIMER_COUNT gives 1000 ms per tick, because the constant is
                // 1. Changing the constant stretches every tick, not only the total.
                mTimerHandler.postDelayed(mCurrentTimerTask, 1000 * INTERVAL_OF_TIMER_COUNT);
            }
        }
    }

    /**
     * The handler is created and registered at most once. It is non-null exactly while it is
     * registered with mConnectionManager, and the unregister method sets it back to null so a
     * later add registers it again.
     */
    private void registerDeviceButtonPressEventListener() {
        if (mConnectionManager != null && mDeviceButtonPressEventHandler == null) {
            mDeviceButtonPressEventHandler = new DeviceEventListener() {
                @Override
                public int[] getInterestEventIdList() {
                    return new int[]{CommandId.BUTTON_PRESS_CAMERA_PHONE.getValue()};
                }

                @Override
                public void onEventReceived(int eventId, Object... messages) {
                    // getInterestEventIdList already limits delivery to this id; the check guards
                    // the cast of messages[0] against other events.
                    if (eventId == CommandId.BUTTON_PRESS_CAMERA_PHONE.getValue()) {
                        // Only the first message element is read. It is expected to be a String;
                        // an empty or null array is logged and dropped.
                        if (messages != null && messages.length != 0) {
                            String data = (String) messages[0];
                            Logger.info(TAG, CommandId.BUTTON_PRESS_CAMERA_PHONE + " event data : " + data);
                            if (mDeviceButtonPressEventListenersList != null) {
                                for (DeviceButtonPressEventListener listener : mDeviceButtonPressEventListenersList) {
                                    if (listener != null) {
                                        listener.onDeviceButtonPressed(DeviceButtonType.convertFrom(data));
                                    }
                                }
                            }
                        } else {
                            Logger.error(TAG, CommandId.BUTTON_PRESS_CAMERA_PHONE + " event data is invalid");
                        }
                    }
                }
            };
            mConnectionManager.registerEventListener(mDeviceButtonPressEventHandler);
        }
    }

    /**
     * Registered once, like the other handlers; the null check on the field keeps a second add
     * from registering it twice.
     */
    private void registerLensErrorEventListener() {
        if (mConnectionManager != null && mLensErrorEventHandler == null) {
            mLensErrorEventHandler = new DeviceEventListener() {
                @Override
                public int[] getInterestEventIdList() {
                    return new int[]{CommandId.DEVICE_ERROR_UPDATE_CAMERA_PHONE.getValue()};
                }

                @Override
                public void onEventReceived(int eventId, Object... messages) {
                    if (messages != null && messages.length != 0) {
                        String data = (String) messages[0];
                        Logger.info(TAG, CommandId.DEVICE_ERROR_UPDATE_CAMERA_PHONE + " event data : " + data);
                        // Only the exact LENS_ERROR string reaches the listeners. Every other
                        // error update is logged and ignored.
                        if (data.equals(LENS_ERROR)) {
                            if (mLensErrorEventListenerList != null) {
                                for (LensErrorEventListener listener : mLensErrorEventListenerList) {
                                    if (listener != null) {
                                        listener.onLensErrorOccurred();
                                    }
                                }
                            }
                        }
                    } else {
                        Logger.error(TAG, CommandId.DEVICE_ERROR_UPDATE_CAMERA_PHONE + " event data is invalid");
                    }
                }
            };
            mConnectionManager.registerEventListener(mLensErrorEventHandler);
        }
    }

    /**
     * Handler for lens mode updates from the device. Data that LensMode.convertFrom rejects is
     * logged and dropped before any listener is called.
     */
    private void registerLensModeEventListener() {
        if (mConnectionManager != null && mLensModeEventHandler == null) {
            mLensModeEventHandler = new DeviceEventListener() {
                @Override
                public int[] getInterestEventIdList() {
                    return new int[]{CommandId.LENS_MODE_UPDATE_CAMERA_PHONE.getValue()};
                }

                @Override
                public void onEventReceived(int eventId, Object... messages) {
                    if (messages != null && messages.length != 0) {
                        String data = (String) messages[0];
                        Logger.info(TAG, CommandId.LENS_MODE_UPDATE_CAMERA_PHONE + " event data : " + data);
                        LensMode lensMode;
                        try {
                            lensMode = LensMode.convertFrom(data);
                        } catch (IllegalArgumentException e) {
                            Logger.error(TAG, CommandId.LENS_MODE_UPDATE_CAMERA_PHONE + " onEventReceived : " + e.toString());
                            return;
                        }

                        if (mLensModeEventListenerList != null) {
                            for (LensModeEventListener listener : mLensModeEventListenerList) {
                                if (listener != null) {
                                    listener.onLensModeSelected(lensMode);
                                }
                            }
                        }
                    } else {
                        Logger.error(TAG, CommandId.LENS_MODE_UPDATE_CAMERA_PHONE + " event data is invalid");
                    }
                }
            };
            mConnectionManager.registerEventListener(mLensModeEventHandler);
        }
    }

    /**
     * One handler covers six event ids. Interval and looping-time updates each have their own
     * callback. The four resolution updates share onRecordingResolutionChanged, with the shooting
     * mode and lens count worked out from the event id.
     */
    private void registerModeSettingEventListener() {
        if (mConnectionManager != null && mModeSettingEventHandler == null) {
            mModeSettingEventHandler = new DeviceEventListener() {
                @Override
                public int[] getInterestEventIdList() {
                    return new int[]{CommandId.VIDEO_RESOLUTION_UPDATE_CAMERA_PHONE.getValue(),
                            CommandId.DUAL_VIDEO_RESOLUTION_UPDATE_CAMERA_PHONE.getValue(),
                            CommandId.TIME_LAPSE_RESOLUTION_UPDATE_CAMERA_PHONE.getValue(),
                            CommandId.DUAL_TIME_LAPSE_RESOLUTION_UPDATE_CAMERA_PHONE.getValue(),
                            CommandId.TIME_LAPSE_INTERVAL_TIME_UPDATE_CAMERA_PHONE.getValue(),
                            CommandId.VIDEO_LOOPING_RECORD_TIME_UPDATE_CAMERA_PHONE.getValue()};
                }

                @Override
                public void onEventReceived(int eventId, Object... messages) {
                    if (messages != null && messages.length != 0) {
                        String data = (String) messages[0];
                        Logger.info(TAG, eventId + "  event data : " + data);

                        // With no listeners the data is not even parsed.
                        if (mModeSettingEventListenerList == null || mModeSettingEventListenerList.isEmpty()) {
                            Logger.error(TAG, "mModeSettingEventListenerList is null or empty");
                            return;
                        }

                        ShootingMode shootingMode = null;
                        LensCount lensCount = null;

                        // Interval and looping-time events return after notifying, so they never
                        // reach the resolution parsing below.
                        if (eventId == CommandId.TIME_LAPSE_INTERVAL_TIME_UPDATE_CAMERA_PHONE.getValue()) {
                            TimeLapseInterval timeLapseInterval;
                            try {
                                timeLapseInterval = TimeLapseInterval.convertFrom(data);
                            } catch (IllegalArgumentException e) {
                                Logger.error(TAG, eventId + " onEventReceived : " + e.toString());
                                return;
                            }
                            for (ModeSettingEventListener listener : mModeSettingEventListenerList) {
                                if (listener != null) {
                                    listener.onTimeLapseIntervalChanged(timeLapseInterval);
                                }
                            }
                            return;
                        } else if (eventId == CommandId.VIDEO_LOOPING_RECORD_TIME_UPDATE_CAMERA_PHONE.getValue()) {
                            VideoLoopingRecordingTime videoLoopingRecordingTime;
                            try {
                                videoLoopingRecordingTime = VideoLoopingRecordingTime.convertFrom(data);
                            } catch (IllegalArgumentException e) {
                                Logger.error(TAG, eventId + " onEventReceived : " + e.toString());
                                return;
                            }
                            for (ModeSettingEventListener listener : mModeSettingEventListenerList) {
                                if (listener != null) {
                                    listener.onVideoLoopingRecordingTimeChanged(videoLoopingRecordingTime);
                                }
                            }
                            return;
                        } else if (eventId == CommandId.VIDEO_RESOLUTION_UPDATE_CAMERA_PHONE.getValue()) {
                            shootingMode = ShootingMode.VIDEO;
                            lensCount = LensCount.SINGLE;
                        } else if (eventId == CommandId.DUAL_VIDEO_RESOLUTION_UPDATE_CAMERA_PHONE.getValue()) {
                            shootingMode = ShootingMode.VIDEO;
                            lensCount = LensCount.DUAL;
                        } else if (eventId == CommandId.TIME_LAPSE_RESOLUTION_UPDATE_CAMERA_PHONE.getValue()) {
                            shootingMode = ShootingMode.TIME_LAPSE;
                            lensCount = LensCount.SINGLE;
                        } else if (eventId == CommandId.DUAL_TIME_LAPSE_RESOLUTION_UPDATE_CAMERA_PHONE.getValue()) {
                            shootingMode = ShootingMode.TIME_LAPSE;
                            lensCount = LensCount.DUAL;
                        }

                        // Both stay null only for an id outside the mapped set, and that is logged
                        // as invalid.
                        if (shootingMode != null && lensCount != null) {
                            RecordingResolution resolution;
                            try {
                                resolution = RecordingResolution.convertFrom(data);
                            } catch (IllegalArgumentException e) {
                                Logger.error(TAG, eventId + " onEventReceived : " + e.toString());
                                return;
                            }

                            for (ModeSettingEventListener listener : mModeSettingEventListenerList) {
                                if (listener != null) {
                                    listener.onRecordingResolutionChanged(shootingMode, lensCount, resolution);
                                }
                            }
                        } else {
                            Logger.error(TAG, eventId + " is invalid");
                        }
                    } else {
                        Logger.error(TAG, eventId + "event data is invalid");
                    }
                }
            };
            mConnectionManager.registerEventListener(mModeSettingEventHandler);
        }
    }

    /**
     * Unlike the other handlers, no reference to this one is kept, so it cannot be unregistered in
     * this class. It is registered on every construction.
     */
    private void registerShootingModeEventListener() {
        if (mConnectionManager != null) {
            mConnectionManager.registerEventListener(new ShootingModeUpdateListener(this));
        }
    }

    /**
     * Bridges device timer updates to mTimerEventListenerList, which always includes the internal
     * cache listener from initialize.
     */
    private void registerTimerEventListener() {
        if (mConnectionManager != null && mTimerEventHandler == null) {
            mTimerEventHandler = new DeviceEventListener() {
                @Override
                public int[] getInterestEventIdList() {
                    return new int[]{CommandId.TIMER_UPDATE_CAMERA_PHONE.getValue()};
                }

                @Override
                public void onEventReceived(int eventId, Object... messages) {
                    if (messages != null && messages.length != 0) {
                        String data = (String) messages[0];
                        Logger.info(TAG, CommandId.TIMER_UPDATE_CAMERA_PHONE + " event data : " + data);
                        // An empty list returns before parsing, so after removeAllEventListener
                        // timer updates no longer refresh mCurrentTimer.
                        if (mTimerEventListenerList == null || mTimerEventListenerList.isEmpty()) {
                            Logger.error(TAG, "mTimerEventListenerList is null or empty");
                            return;
                        }

                        Timer timer;
                        try {
                            timer = Timer.convertFrom(data);
                        } catch (IllegalArgumentException e) {
                            Logger.error(TAG, CommandId.TIMER_UPDATE_CAMERA_PHONE + " onEventReceived : " + e.toString());
                            return;
                        }

                        for (TimerEventListener listener : mTimerEventListenerList) {
                            if (listener != null) {
                                listener.onTimerChanged(timer);
                            }
                        }
                    } else {
                        Logger.error(TAG, CommandId.TIMER_UPDATE_CAMERA_PHONE + " event data is invalid");
                    }
                }
            };
            mConnectionManager.registerEventListener(mTimerEventHandler);
        }
    }

    /**
     * A reply without RemainingStorageInformation is turned into a failure carrying the first code
     * of RESPONSE_INVALID. A listener therefore never receives null data through onDataReceived.
     */
    private void sendGetRemainStorageInfoRequest(final CommandListener<RemainingStorageInformation> listener) {
        mConnectionManager.sendMessage(
                mCommandFactory.createCommand(CommandId.GET_REMAIN_STORAGE_INFORMATION_PHONE_CAMERA, new CommandListener<RemainingStorageInformation>() {
                    @Override
                    public void onDataReceived(RemainingStorageInformation remainingStorageInformation) {
                        Logger.info(TAG, "Success - " + CommandId.GET_REMAIN_STORAGE_INFORMATION_PHONE_CAMERA);
                        if (remainingStorageInformation == null) {
                            if (listener != null) {
                                listener.onFailed(ErrorCode.RESPONSE_INVALID.getValues()[0], "RemainingStorageInformation is null");
                            }
                        } else {
                            if (listener != null) {
                                listener.onDataReceived(remainingStorageInformation);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errorType, String errorMessage) {
                        Logger.error(TAG, "Fail - " + CommandId.GET_REMAIN_STORAGE_INFORMATION_PHONE_CAMERA + "-"
                                + ((errorMessage != null) ? errorMessage : ""));
                        if (listener != null) {
                            listener.onFailed(errorType, errorMessage);
                        }
                    }
                }));
    }

    /**
     * The local state machine is switched first and the request is sent after. If
     * changeOperationState refuses the move with IllegalStateException, no message is sent and the
     * listener gets STATE_IMPROPER. The public OperationState is converted by its value into the
     * core OperationState type.
     */
    final void sendOperationStateRequest(final CommandListener<Void> listener, final OperationState operationState) {
        try {
            com.samsung.android.sdk.gear360.core.state.OperationState oState = com.samsung.android.sdk.gear360.core.state.OperationState.convertFrom(operationState.getValue());
            StateController stateController = mStateManager.changeOperationState(oState);

            // ChangeableStatusListener receives the controller of this change so it can complete
            // or cancel it when the device answers. operationState also travels with the command
            // as its argument.
            mConnectionManager.sendMessage(mCommandFactory.createCommand(CommandId.GET_CHANGEABLE_STATUS_PHONE_CAMERA, new ChangeableStatusListener(this, stateController, listener, operationState), operationState));
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onFailed(ErrorCode.STATE_IMPROPER.getValues()[0], e.getMessage());
            }
        }
    }

    /**
     * Location is optional. Without it gpsCoordinate stays null and the command is sent with no
     * coordinate.
     */
    final void sendStartRecordingVideoRequest(final ResponseListener<Integer> listener, final Location location) {
        GpsCoordinate gpsCoordinate = null;
        if (location != null) {
            gpsCoordinate = new GpsCoordinate();
            gpsCoordinate.setLatitude(location.getLatitude());
            gpsCoordinate.setLongitude(location.getLongitude());
        }

        mConnectionManager.sendMessage(mCommandFactory.createCommand(CommandId.START_RECORDING_VIDEO_REQUEST_PHONE_CAMERA, new CommandListener<Integer>() {
            @Override
            public void onDataReceived(Integer duration) {
                Logger.info(TAG, "Success - " + CommandId.START_RECORDING_VIDEO_REQUEST_PHONE_CAMERA);
                // mRecordingStateController is the controller stored by the last recording state
                // change. Success completes that change and failure cancels it, so the recording
                // state matches what the device accepted.
                if (mRecordingStateController != null) {
                    mRecordingStateController.completeChangingState();
                }
                if (listener != null) {
                    listener.onSucceed(duration);
                }
            }

            @Override
            public void onFailed(int errorType, String errorMessage) {
                Logger.error(TAG, "Fail - " + CommandId.START_RECORDING_VIDEO_REQUEST_PHONE_CAMERA + "-" + ((errorMessage != null) ? errorMessage : ""));
                if (mRecordingStateController != null) {
                    mRecordingStateController.cancelChangingState();
                }
                if (listener != null) {
                    // Integer error types from the command layer are mapped to ErrorCode before
                    // they reach the public ResponseListener.
                    listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorType), errorMessage);
                }
            }
        }, gpsCoordinate));
    }

    /**
     * Time-lapse counterpart of sendStartRecordingVideoRequest, with the same location handling
     * and state completion. The device answers with a Counter, and its value is passed on.
     */
    final void sendStartTimeLapseRequest(final ResponseListener<Integer> listener, final Location location) {
        GpsCoordinate gpsCoordinate = null;
        if (location != null) {
            gpsCoordinate = new GpsCoordinate();
            gpsCoordinate.setLatitude(location.getLatitude());
            gpsCoordinate.setLongitude(location.getLongitude());
        }

        mConnectionManager.sendMessage(mCommandFactory.createCommand(CommandId.START_TIME_LAPSE_REQUEST_PHONE_CAMERA, new CommandListener<Counter>() {
            @Override
            public void onDataReceived(Counter counter) {
                Logger.info(TAG, "Success - " + CommandId.START_TIME_LAPSE_REQUEST_PHONE_CAMERA);
                if (mRecordingStateController != null) {
                    mRecordingStateController.completeChangingState();
                }
                if (listener != null) {
                    listener.onSucceed(counter.getValue());
                }
            }

            @Override
            public void onFailed(int errorType, String errorMessage) {
                Logger.error(TAG, "Fail - " + CommandId.START_TIME_LAPSE_REQUEST_PHONE_CAMERA + "-" + ((errorMessage != null) ? errorMessage : ""));
                if (mRecordingStateController != null) {
                    mRecordingStateController.cancelChangingState();
                }
                if (listener != null) {
                    listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorType), errorMessage);
                }
            }
        }, gpsCoordinate));
    }

    /**
     * commandId is supplied by the caller, so one path serves every photo command. TakePhotoState
     * returns to IDLE on both success and failure, so a failed shot does not block the next
     * takePhoto.
     */
    final void sendTakePhotoRequest(final ResponseListener<Integer> listener, final CommandId commandId, Location location) {
        GpsCoordinate gpsCoordinate = null;
        if (location != null) {
            gpsCoordinate = new GpsCoordinate();
            gpsCoordinate.setLatitude(location.getLatitude());
            gpsCoordinate.setLongitude(location.getLongitude());
        }

        mConnectionManager.sendMessage(mCommandFactory.createCommand(commandId, new CommandListener<CounterValue>() {
            @Override
            public void onDataReceived(CounterValue counterValue) {
                Logger.info(TAG, "Success - " + commandId);
                mStateManager.changeTakePhotoState(TakePhotoState.IDLE);
                // A null CounterValue leaves the listener without any callback, although the state
                // has already returned to IDLE.
                if (listener != null && counterValue != null) {
                    listener.onSucceed(counterValue.getCount());
                }
            }

            @Override
            public void onFailed(int errorType, String errorMessage) {
                Logger.error(TAG, "Fail - " + commandId + "-" + ((errorMessage != null) ? errorMessage : ""));
                mStateManager.changeTakePhotoState(TakePhotoState.IDLE);
                if (listener != null) {
                    listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorType), errorMessage);
                }
            }
        }, gpsCoordinate));
    }

    /**
     * Thin wrapper for the device timer commands (start and stop). It only logs and forwards, and
     * changes no local state.
     */
    private void sendTimerOperationRequest(final CommandListener<Void> listener, final CommandId commandId) {
        mConnectionManager.sendMessage(mCommandFactory.createCommand(commandId, new CommandListener<Void>() {
            @Override
            public void onDataReceived(Void data) {
                Logger.info(TAG, "Success - " + commandId);
                if (listener != null) {
                    listener.onDataReceived(data);
                }
            }

            @Override
            public void onFailed(int errorType, String errorMessage) {
                Logger.error(TAG, "Fail - " + commandId + "-" + ((errorMessage != null) ? errorMessage : ""));
                if (listener != null) {
                    listener.onFailed(errorType, errorMessage);
                }
            }
        }));
    }

    /**
     * When the timer setting is not cached yet, it is fetched first and the method runs again.
     * getTimer stores the result in mCurrentTimer before calling back, so the second run takes the
     * else branch. A failed fetch is passed to the listener, and nothing is sent.
     */
    final void sendTimerStartRecordingVideoRequest(final TimerResponseListener<Integer> listener, Location location) {
        if (mCurrentTimer == null) {
            getTimer(new ResponseListener<Timer>() {
                @Override
                public void onSucceed(Timer timer) {
                    sendTimerStartRecordingVideoRequest(listener, location);
                }

                @Override
                public void onFailed(ErrorCode errorType, String errorMessage) {
                    if (listener != null) {
                        listener.onFailed(errorType, errorMessage);
                    }
                }
            });
        } else {
            if (mCurrentTimer != null) {
                // Timer.OFF skips the device countdown and starts recording at once. Any other
                // timer first starts the device timer, and TimerStartRecordingListener continues
                // from there.
                if (mCurrentTimer == Timer.OFF) {
                    sendStartRecordingVideoRequest(listener, location);
                } else {
                    sendTimerOperationRequest(new StartTimerRecordingListener(this, listener, location), CommandId.START_TIMER_REQUEST_PHONE_CAMERA);
                }
            }
        }
    }

    /**
     * Same two-step flow as sendTimerStartRecordingVideoRequest, for time lapse. The timer is
     * fetched if unknown, then the command is sent directly for OFF or after the device timer
     * starts otherwise.
     */
    final void sendTimerStartTimeLapseRequest(final TimerResponseListener<Integer> listener, Location location) {
        if (mCurrentTimer == null) {
            getTimer(new ResponseListener<Timer>() {
                @Override
                public void onSucceed(Timer timer) {
                    sendTimerStartTimeLapseRequest(listener, location);
                }

                @Override
                public void onFailed(ErrorCode errorType, String errorMessage) {
                    if (listener != null) {
                        listener.onFailed(errorType, errorMessage);
                    }
                }
            });
        } else {
            if (mCurrentTimer != null) {
                if (mCurrentTimer == Timer.OFF) {
                    sendStartTimeLapseRequest(listener, location);
                } else {
                    sendTimerOperationRequest(new StartTimeLapseListener(this, listener, location), CommandId.START_TIMER_REQUEST_PHONE_CAMERA);
                }
            }
        }
    }

    /**
     * Same flow for photos. commandId is carried through the timer path so the chosen photo
     * command is the one sent when the countdown ends.
     */
    final void sendTimerTakePhotoRequest(final TimerResponseListener<Integer> listener, final CommandId commandId, Location location) {
        if (mCurrentTimer == null) {
            getTimer(new ResponseListener<Timer>() {
                @Override
                public void onSucceed(Timer timer) {
                    sendTimerTakePhotoRequest(listener, commandId, location);
                }

                @Override
                public void onFailed(ErrorCode errorType, String errorMessage) {
                    if (listener != null) {
                        listener.onFailed(errorType, errorMessage);
                    }
                }
            });
        } else {
            if (mCurrentTimer != null) {
                if (mCurrentTimer == Timer.OFF) {
                    sendTakePhotoRequest(listener, commandId, location);
                } else {
                    sendTimerOperationRequest(new TimerStartListener(this, listener, commandId, location), CommandId.START_TIMER_REQUEST_PHONE_CAMERA);
                }
            }
        }
    }

    private void unregisterDeviceButtonPressEventListener() {
        if (mConnectionManager != null) {
            if (mDeviceButtonPressEventHandler != null) {
                mConnectionManager.unregisterEventListener(mDeviceButtonPressEventHandler);
            }
        }
        mDeviceButtonPressEventHandler = null;
    }

    private void unregisterLensErrorEventListener() {
        if (mConnectionManager != null) {
            if (mLensErrorEventHandler != null) {
                mConnectionManager.unregisterEventListener(mLensErrorEventHandler);
            }
        }
        mLensErrorEventHandler = null;
    }

    private void unregisterLensModeEventListener() {
        if (mConnectionManager != null) {
            if (mLensModeEventHandler != null) {
                mConnectionManager.unregisterEventListener(mLensModeEventHandler);
            }
        }
        mLensModeEventHandler = null;
    }

    private void unregisterModeSettingEventListener() {
        if (mConnectionManager != null) {
            if (mModeSettingEventHandler != null) {
                mConnectionManager.unregisterEventListener(mModeSettingEventHandler);
            }
        }
        mModeSettingEventHandler = null;
    }

    private void unregisterTimerEventListener() {
        if (mConnectionManager != null) {
            if (mTimerEventHandler != null) {
                mConnectionManager.unregisterEventListener(mTimerEventHandler);
            }
        }
        mTimerEventHandler = null;
    }

    /**
     * Adds a DeviceButtonPressEventListener to listen whether device button is pressed.
     *
     * @param listener The DeviceButtonPressEventListener instance.
     *
     * @see DeviceButtonPressEventListener
     */
    public void addDeviceButtonPressEventListener(DeviceButtonPressEventListener listener) {
        // contains() keeps a listener from being notified twice. The register call is idempotent,
        // so calling add again is harmless.
        if (!mDeviceButtonPressEventListenersList.contains(listener)) {
            mDeviceButtonPressEventListenersList.add(listener);
        }

        registerDeviceButtonPressEventListener();
    }

    /**
     * Adds a LensErrorEventListener to listen whether error occurred in lens or sensor.
     *
     * @param listener The LensErrorEventListener instance.
     *
     * @see LensErrorEventListener
     */
    public void addLensErrorEventListener(LensErrorEventListener listener) {
        if (!mLensErrorEventListenerList.contains(listener)) {
            mLensErrorEventListenerList.add(listener);
        }

        registerLensErrorEventListener();
    }

    /**
     * Register EventListener to receive changed value of LensMode.
     *
     * @param listener The LensModeEventListener instance.
     *
     * @see LensModeEventListener
     */
    public void addLensModeEventListener(LensModeEventListener listener) {
        if (!mLensModeEventListenerList.contains(listener)) {
            mLensModeEventListenerList.add(listener);
        }

        registerLensModeEventListener();
    }

    /**
     * Register EventListener to receive changed value of ModeSetting.
     *
     * @param listener The ModeSettingEventListener instance.
     */
    public void addModeSettingEventListener(ModeSettingEventListener listener) {
        if (!mModeSettingEventListenerList.contains(listener)) {
            mModeSettingEventListenerList.add(listener);
        }

        registerModeSettingEventListener();
    }

    /**
     * Adds a ShootingModeEventListener to receive event when shooting mode is changed.
     *
     * @param listener The ShootingModeEventListener instance.
     *
     * @see ShootingModeEventListener
     */
    public void addShootingModeEventListener(ShootingModeEventListener listener) {
        // No device handler is tied to this list here. Adding only stores the listener.
        if (!mShootingModeEventListenerList.contains(listener)) {
            mShootingModeEventListenerList.add(listener);
        }
    }

    /**
     * Adds a TimerEventListener to receive event when timer is changed.
     *
     * @param listener The TimerEventListener instance.
     *
     * @see TimerEventListener
     */
    public void addTimerEventListener(TimerEventListener listener) {
        // The register call is a no-op here, because initialize already registered the timer
        // handler when it added the cache listener.
        if (!mTimerEventListenerList.contains(listener)) {
            mTimerEventListenerList.add(listener);
        }

        registerTimerEventListener();
    }

    /**
     * Sends request to the peer device to cancel the countdown when recording has been started.
     *
     * @param listener The response listener to receive event when cancel request is succeeded or failed.
     */
    public void cancelStartingRecording(final ResponseListener<Void> listener) {
        // The flag is set before the pending callback is removed. A tick that is already running
        // therefore stops at its own check in processTimerTask instead of posting another tick.
        mIsTimerTaskCanceled = true;
        // A non-null task means a countdown is still pending on the phone side. Only then is the
        // device asked to stop its timer.
        if (mCurrentTimerTask != null) {
            mTimerHandler.removeCallbacks(mCurrentTimerTask);
            sendTimerOperationRequest(new CommandListener<Void>() {
                @Override
                public void onDataReceived(Void data) {
                    // The recording state change begun by startRecording is rolled back only after
                    // the device confirms the timer stop. If the stop request fails, that state is
                    // left as it is.
                    if (mRecordingStateController != null) {
                        mRecordingStateController.cancelChangingState();
                    }
                    if (listener != null) {
                        listener.onSucceed(data);
                    }
                }

                @Override
                public void onFailed(int errorType, String errorMessage) {
                    if (listener != null) {
                        listener.onFailed(ErrorCode.convertFrom(errorType), errorMessage);
                    }
                }
            }, CommandId.STOP_TIMER_REQUEST_PHONE_CAMERA);
        } else {
            // With no pending countdown, the failure message tells apart two cases: nothing was
            // started (IDLE), or recording has already begun and can no longer be cancelled.
            if (mStateManager.getRecordingState() == RecordingState.IDLE) {
                if (listener != null) {
                    listener.onFailed(ErrorCode.STATE_IMPROPER, "RecordingState = " + mStateManager.getRecordingState());
                }
            } else {
                if (listener != null) {
                    listener.onFailed(ErrorCode.STATE_IMPROPER, "Fail to cancel starting recording because it is already started");
                }
            }
        }
    }

    /**
     * Sends request to the peer device to cancel the countdown when taking photo has been started.
     *
     * @param listener The response listener to receive event when cancel request is succeeded or failed.
     */
    public void cancelTakingPhoto(final ResponseListener<Void> listener) {
        // Same order as in cancelStartingRecording. The flag is set first, then the pending tick
        // is removed, then the device timer is stopped.
        mIsTimerTaskCanceled = true;
        if (mCurrentTimerTask != null) {
            mTimerHandler.removeCallbacks(mCurrentTimerTask);
            sendTimerOperationRequest(new CommandListener<Void>() {
                @Override
                public void onDataReceived(Void data) {
                    // TakePhotoState goes back to IDLE only when the device confirms the stop, so
                    // a new takePhoto is accepted only after that.
                    mStateManager.changeTakePhotoState(TakePhotoState.IDLE);
                    if (listener != null) {
                        listener.onSucceed(data);
                    }
                }

                @Override
                public void onFailed(int errorType, String errorMessage) {
                    if (listener != null) {
                        listener.onFailed(ErrorCode.convertFrom(errorType), errorMessage);
                    }
                }
            }, CommandId.STOP_TIMER_REQUEST_PHONE_CAMERA);
        } else {
            // Without a pending countdown, IDLE means no photo was requested, and any other state
            // means the shot is already under way.
            if (mStateManager.getTakePhotoState() == TakePhotoState.IDLE) {
                if (listener != null) {
                    listener.onFailed(ErrorCode.STATE_IMPROPER, "TakePhotoState = " + mStateManager.getTakePhotoState());
                }
            } else {
                if (listener != null) {
                    listener.onFailed(ErrorCode.STATE_IMPROPER, "Fail to cancel taking a photo because it is already started");
                }
            }
        }
    }

    /**
     * Sends a request to the peer device to get current exposure value.
     *
     * @param listener The response listener to receive event when exposure value is received.
     */
    public void getExposureValue(ResponseListener<Float> listener) {
        // Each setting accessor forwards to mSetting. If mSetting is null the call does nothing
        // and the listener is never called.
        if (mSetting != null) {
            mSetting.getExposureValueStep(listener);
        }
    }

    /**
     * Sends a request to the peer device to get current ISO sensitivity value.
     *
     * @param listener The response listener to receive event when ISO sensitivity value is received.
     */
    public void getIsoSensitivity(ResponseListener<IsoSensitivity> listener) {
        if (mSetting != null) {
            mSetting.getIsoSensitivity(listener);
        }
    }

    /**
     * Sends a request to the peer device to get current lens mode.
     *
     * @param listener The response listener to receive event when lens mode is received.
     */
    public void getLensMode(ResponseListener<LensMode> listener) {
        if (mSetting != null) {
            mSetting.getLensMode(listener);
        }
    }

    /**
     * Sends a request to the peer device to get information about the main lens.
     *
     * @param listener The response listener to receive event when the main lens information is received.
     */
    public void getMainLens(ResponseListener<MainLens> listener) {
        if (mSetting != null) {
            mSetting.getMainLens(listener);
        }
    }

    /**
     * Sends request to the peer device to get photo resolution.
     *
     * @param listener        The response listener to receive event when photo resolution is received or no data is received.
     * @param shootingMode    The shooting mode of the current camera.
     * @param recordingLensType The recording lens type of the current camera.
     */
    public void getPhotoResolution(ResponseListener<PhotoResolution> listener, ShootingMode shootingMode, LensCount recordingLensType) {
        if (mSetting != null) {
            mSetting.getPhotoResolution(listener, shootingMode, recordingLensType);
        }
    }

    /**
     * Sends a request to the peer device to get video recording resolution.
     *
     * @param listener      The response listener to receive event when video recording resolution is received.
     * @param shootingMode  The shooting mode of the current camera.
     * @param recordingLensType The recording lens type of the current camera.
     */
    public void getRecordingResolution(ResponseListener<RecordingResolution> listener, ShootingMode shootingMode, LensCount recordingLensType) {
        if (mSetting != null) {
            mSetting.getRecordingResolution(listener, shootingMode, recordingLensType);
        }
    }

    /**
     * Sends a request to the peer device to get sharpness value.
     *
     * @param listener The response listener to receive event when sharpness value is received.
     */
    public void getSharpness(ResponseListener<Sharpness> listener) {
        if (mSetting != null) {
            mSetting.getSharpness(listener);
        }
    }

    /**
     * Sends a request to the peer device to get current shooting mode.
     *
     * @param listener The response listener to receive event when shooting mode is received.
     */
    public void getShootingMode(ResponseListener<ShootingMode> listener) {
        if (mSetting != null) {
            mSetting.getShootingMode(listener);
        }
    }

    /**
     * Sends a request to the peer device to get the supported range of exposure value.
     *
     * @param listener The response listener to receive event when the supported range of exposure value is received.
     */
    public void getSupportedExposureValueRange(ResponseListener<ExposureValueRange> listener) {
        if (mSetting != null) {
            mSetting.getExposureValue(listener);
        }
    }

    /**
     * Sends a request to the peer device to get the supported ISO sensitivity list.
     *
     * @param listener The response listener to receive event when the supported ISO sensitivity list is received or no data is received.
     */
    public void getSupportedIsoSensitivityList(ResponseListener<List<IsoSensitivity>> listener) {
        if (mSetting != null) {
            mSetting.getIsoSensitivities(listener);
        }
    }

    /**
     * Sends a request to the peer device to get the supported lens mode list.
     *
     * @param listener The response listener to receive event when the supported lens mode list is received or no data is received.
     */
    public void getSupportedLensModeList(ResponseListener<List<LensMode>> listener) {
        if (mSetting != null) {
            mSetting.getLensModes(listener);
        }
    }

    /**
     * Sends a request to the peer device to get the supported main lens list.
     *
     * @param listener The response listener to receive event when the supported main lens list is received or no data is received.
     */
    public void getSupportedMainLensList(ResponseListener<List<MainLens>> listener) {
        if (mSetting != null) {
            mSetting.getMainLenses(listener);
        }
    }

    /**
     * Sends request to the peer device to get supported photo resolution list.
     *
     * @param listener        The response listener to receive event when the supported photo resolution list is received or no data is received.
     * @param shootingMode    The shooting mode of the current camera.
     * @param recordingLensType The recording lens type of the current camera.
     */
    public void getSupportedPhotoResolutionList(ResponseListener<List<PhotoResolution>> listener, ShootingMode shootingMode, LensCount recordingLensType) {
        if (mSetting != null) {
            mSetting.getPhotoResolutions(listener, shootingMode, recordingLensType);
        }
    }

    /**
     * Sends a request to the peer device to get the supported video recording resolution list.
     *
     * @param listener      The response listener to receive event when the supported video recording resolution list is received or no data is received.
     * @param shootingMode  The shooting mode of the current camera.
     * @param recordingLensType The recording lens type of the current camera.
     */
    public void getSupportedRecordingResolutionList(ResponseListener<List<RecordingResolution>> listener, ShootingMode shootingMode, LensCount recordingLensType) {
        if (mSetting != null) {
            mSetting.getRecordingResolutions(listener, shootingMode, recordingLensType);
        }
    }

    /**
     * Sends a request to the peer device to get the supported sharpness list.
     *
     * @param listener The response listener to receive event when the supported sharpness list is received or no data is received.
     */
    public void getSupportedSharpnessList(ResponseListener<List<Sharpness>> listener) {
        if (mSetting != null) {
            mSetting.getSharpnesses(listener);
        }
    }

    /**
     * Sends a request to the peer device to get the supported shooting mode list.
     *
     * @param listener The response listener to receive event when the supported shooting mode list is received or no data is received.
     */
    public void getSupportedShootingModeList(ResponseListener<List<ShootingMode>> listener) {
        if (mSetting != null) {
            mSetting.getShootingModes(listener);
        }
    }

    /**
     * Sends  a request to the peer device to get the supported Time Lapse interval list.
     *
     * @param listener The response listener to receive event when the supported Time Lapse interval list is received or no data is received.
     */
    public void getSupportedTimeLapseIntervalList(ResponseListener<List<TimeLapseInterval>> listener) {
        if (mSetting != null) {
            mSetting.getTimeLapseIntervals(listener);
        }
    }

    /**
     * Sends a request to the peer device to get the supported timer list.
     *
     * @param listener The response listener to receive event when the supported timer list is received or no data is received.
     */
    public void getSupportedTimerList(ResponseListener<List<Timer>> listener) {
        if (mSetting != null) {
            mSetting.getTimers(listener);
        }
    }

    /**
     * Sends a request to the peer device to get the supported Video Looping Record Time list.
     *
     * @param listener The response listener to receive event when the supported Video Looping Record Time list is received or no data is received.
     */
    public void getSupportedVideoLoopingRecordingTimeList(ResponseListener<List<VideoLoopingRecordingTime>> listener) {
        if (mSetting != null) {
            mSetting.getVideoLoopingRecordingTimes(listener);
        }
    }

    /**
     * Sends a request to the peer device to get the supported white balance list.
     *
     * @param listener The response listener to receive event when the supported white balance list is received or no data is received.
     */
    public void getSupportedWhiteBalanceList(ResponseListener<List<WhiteBalance>> listener) {
        if (mSetting != null) {
            mSetting.getWhiteBalances(listener);
        }
    }

    /**
     * Sends a request to the peer device to get current Time Lapse interval.
     *
     * @param listener The response listener to receive event when Time Lapse interval is received.
     */
    public void getTimeLapseInterval(ResponseListener<TimeLapseInterval> listener) {
        if (mSetting != null) {
            mSetting.getTimeLapseInterval(listener);
        }
    }

    /**
     * Sends a request to the peer device to get current timer value.
     *
     * @param listener The response listener to receive event when timer value is received.
     */
    public void getTimer(final ResponseListener<Timer> listener) {
        // Every successful read refreshes mCurrentTimer, which the timed start methods depend on.
        // When mSetting is null the listener is never called.
        if (mSetting != null) {
            mSetting.getTimer(new ResponseListener<Timer>() {
                @Override
                public void onSucceed(Timer timer) {
                    mCurrentTimer = timer;
                    if (listener != null) {
                        listener.onSucceed(timer);
                    }
                }

                @Override
                public void onFailed(ErrorCode errorType, String errorMessage) {
                    if (listener != null) {
                        listener.onFailed(errorType, errorMessage);
                    }
                }
            });
        }
    }

    /**
     * Sends a request to the peer device to get current Video Looping Record Time.
     *
     * @param listener The response listener to receive event when Video Looping Record Time is received.
     */
    public void getVideoLoopingRecordingTime(ResponseListener<VideoLoopingRecordingTime> listener) {
        if (mSetting != null) {
            mSetting.getVideoLoopingRecordingTime(listener);
        }
    }

    /**
     * Sends a request to the peer device to get current white balance value.
     *
     * @param listener The response listener to receive event when white balance is received.
     */
    public void getWhiteBalance(ResponseListener<WhiteBalance> listener) {
        if (mSetting != null) {
            mSetting.getWhiteBalance(listener);
        }
    }

    /**
     * Sends a request to the peer device to get the status of HDR specified in photo mode.
     *
     * @param listener The response listener to receive event when the status of HDR is received.
     */
    public void isPhotoHdrEnabled(ResponseListener<Boolean> listener) {
        if (mSetting != null) {
            mSetting.getBooleanSetting(listener);
        }
    }

    /**
     * Sends a request to the peer device to get the status of HDR specified for recording.
     *
     * @param listener The response listener to receive event when the status of HDR is received.
     */
    public void isRecordingHdrEnabled(ResponseListener<Boolean> listener) {
        if (mSetting != null) {
            mSetting.getBooleanSettingState(listener);
        }
    }

    /**
     * Sends a request to the peer device to get the status of Wind Cut.
     *
     * @param listener The response listener to receive event when the status of Wind Cut is received.
     */
    public void isWindCutEnabled(ResponseListener<Boolean> listener) {
        if (mSetting != null) {
            mSetting.getOnOffSetting(listener);
        }
    }

    /**
     * Re-initializes the camera states and forgets the cached timer after a setting reset.
     */
    public void onSettingReset() {
        // The cached timer is cleared so the next timed operation fetches it again instead of
        // using a value from before the reset.
        initializeState();
        mCurrentTimer = null;
    }

    /**
     * Sends a request to pause recording to the peer device.
     *
     * @param listener The response listener to receive event when pause request is succeeded or failed.
     */
    public void pauseRecording(final ResponseListener<Integer> listener) {
        // Pause is accepted only while RECORDING. The controller is stored so the reply can
        // complete the change to PAUSED, or cancel it back.
        if (mStateManager.getRecordingState() != RecordingState.RECORDING) {
            if (listener != null) {
                listener.onFailed(ErrorCode.STATE_IMPROPER, "RecordingState = " + mStateManager.getRecordingState());
            }
            return;
        }

        try {
            mRecordingStateController = mStateManager.changeRecordingState(RecordingState.PAUSED);
            mConnectionManager.sendMessage(
                    mCommandFactory.createCommand(CommandId.PAUSE_RECORDING_VIDEO_REQUEST_PHONE_CAMERA, new CommandListener<Integer>() {
                        @Override
                        public void onDataReceived(Integer duration) {
                            Logger.info(TAG, "Success - " + CommandId.PAUSE_RECORDING_VIDEO_REQUEST_PHONE_CAMERA);
                            if (mRecordingStateController != null) {
                                mRecordingStateController.completeChangingState();
                            }
                            // A null duration completes the state change but leaves the listener
                            // without a callback.
                            if (listener != null && duration != null) {
                                listener.onSucceed(duration);
                            }
                        }

                        @Override
                        public void onFailed(int errorType, String errorMessage) {
                            Logger.error(TAG, "Fail - " + CommandId.PAUSE_RECORDING_VIDEO_REQUEST_PHONE_CAMERA + "-"
                                    + ((errorMessage != null) ? errorMessage : ""));
                            if (mRecordingStateController != null) {
                                mRecordingStateController.cancelChangingState();
                            }
                            if (listener != null) {
                                listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorType), errorMessage);
                            }
                        }
                    }, RecordingOperation.PAUSE));
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onFailed(ErrorCode.STATE_IMPROPER, e.getMessage());
            }
            return;
        }

    }

    /**
     * Removes all listeners.
     */
    public void removeAllEventListener() {
        // Lists are cleared before the handlers are unregistered. Clearing the timer list also
        // drops the internal cache listener, so mCurrentTimer stops following device updates until
        // it is fetched again.
        if (!mShootingModeEventListenerList.isEmpty()) {
            mShootingModeEventListenerList.clear();
        }
        if (!mLensModeEventListenerList.isEmpty()) {
            mLensModeEventListenerList.clear();
        }
        if (!mTimerEventListenerList.isEmpty()) {
            mTimerEventListenerList.clear();
        }
        if (!mModeSettingEventListenerList.isEmpty()) {
            mModeSettingEventListenerList.clear();
        }
        if (!mDeviceButtonPressEventListenersList.isEmpty()) {
            mDeviceButtonPressEventListenersList.clear();
        }
        if (!mLensErrorEventListenerList.isEmpty()) {
            mLensErrorEventListenerList.clear();
        }

        // The lens mode handler and the shooting mode handler are left registered by this method.
        unregisterTimerEventListener();
        unregisterModeSettingEventListener();
        unregisterDeviceButtonPressEventListener();
        unregisterLensErrorEventListener();
    }

    /**
     * Remove the registered DeviceButtonPressEventListener.
     *
     * @param listener The registered DeviceButtonPressEventListener instance.
     *
     * @see DeviceButtonPressEventListener
     */
    public void removeDeviceButtonPressEventListener(DeviceButtonPressEventListener listener) {
        // The device handler is released only when no caller listener is left. Removing an unknown
        // listener is a no-op, apart from that emptiness check.
        if (mDeviceButtonPressEventListenersList.contains(listener)) {
            mDeviceButtonPressEventListenersList.remove(listener);
        }

        if (mDeviceButtonPressEventListenersList.isEmpty()) {
            unregisterDeviceButtonPressEventListener();
        }
    }

    /**
     * Removes the registered LensErrorEventListener.
     *
     * @param listener The registered LensErrorEventListener instance.
     *
     * @see LensErrorEventListener
     */
    public void removeLensErrorEventListener(LensErrorEventListener listener) {
        if (mLensErrorEventListenerList.contains(listener)) {
            mLensErrorEventListenerList.remove(listener);
        }

        if (mLensErrorEventListenerList.isEmpty()) {
            unregisterLensErrorEventListener();
        }
    }

    /**
     * Remove the registered LensModeEventListener.
     *
     * @param listener The registered LensModeEventListener instance.
     */
    public void removeLensModeEventListener(LensModeEventListener listener) {
        if (mLensModeEventListenerList.contains(listener)) {
            mLensModeEventListenerList.remove(listener);
        }

        if (mLensModeEventListenerList.isEmpty()) {
            unregisterLensModeEventListener();
        }
    }

    /**
     * Remove the registered ModeSettingEventListener.
     *
     * @param listener The registered ModeSettingEventListener instance.
     */
    public void removeModeSettingEventListener(ModeSettingEventListener listener) {
        if (mModeSettingEventListenerList.contains(listener)) {
            mModeSettingEventListenerList.remove(listener);
        }

        if (mModeSettingEventListenerList.isEmpty()) {
            unregisterModeSettingEventListener();
        }
    }

    /**
     * Removes the registered ShootingModeEventListener.
     *
     * @param listener The registered ShootingModeEventListener instance.
     *
     * @see ShootingModeEventListener
     */
    public void removeShootingModeEventListener(ShootingModeEventListener listener) {
        if (mShootingModeEventListenerList.contains(listener)) {
            mShootingModeEventListenerList.remove(listener);
        }
    }

    /**
     * Removes the registered TimerEventListener.
     *
     * @param listener The registered TimerEventListener instance.
     *
     * @see TimerEventListener
     */
    public void removeTimerEventListener(TimerEventListener listener) {
        if (mTimerEventListenerList.contains(listener)) {
            mTimerEventListenerList.remove(listener);
        }

        // The internal cache listener added in initialize cannot be removed through this method.
        // Removing the caller's listeners alone therefore never empties the list or unregisters
        // the handler.
        if (mTimerEventListenerList.isEmpty()) {
            unregisterTimerEventListener();
        }
    }

    /**
     * Sends a request to resume recording to the peer device.
     *
     * @param listener The response listener to receive event when resume is succeeded or failed.
     */
    public void resumeRecording(final ResponseListener<Void> listener) {
        // Resume is accepted only from PAUSED, and mirrors pauseRecording. The listener always
        // receives null as its data.
        if (mStateManager.getRecordingState() != RecordingState.PAUSED) {
            if (listener != null) {
                listener.onFailed(ErrorCode.STATE_IMPROPER, "RecordingState = " + mStateManager.getRecordingState());
            }
            return;
        }

        try {
            mRecordingStateController = mStateManager.changeRecordingState(RecordingState.RECORDING);
            mConnectionManager
                    .sendMessage(mCommandFactory.createCommand(CommandId.RESUME_RECORDING_VIDEO_REQUEST_PHONE_CAMERA, new CommandListener<Void>() {
                        @Override
                        public void onDataReceived(Void data) {
                            Logger.info(TAG, "Success - " + CommandId.RESUME_RECORDING_VIDEO_REQUEST_PHONE_CAMERA);
                            if (mRecordingStateController != null) {
                                mRecordingStateController.completeChangingState();
                            }

                            if (listener != null) {
                                listener.onSucceed(null);
                            }
                        }

                        @Override
                        public void onFailed(int errorType, String errorMessage) {
                            Logger.error(TAG, "Fail - " + CommandId.RESUME_RECORDING_VIDEO_REQUEST_PHONE_CAMERA + "-"
                                    + ((errorMessage != null) ? errorMessage : ""));
                            if (mRecordingStateController != null) {
                                mRecordingStateController.cancelChangingState();
                            }
                            if (listener != null) {
                                listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorType), errorMessage);
                            }
                        }
                    }, RecordingOperation.RESUME));
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onFailed(ErrorCode.STATE_IMPROPER, e.getMessage());
            }
            return;
        }
    }

    /**
     * Sets exposure value.
     *
     * @param listener      The result listener to receive event when exposure value for next shot is set successfully or failed.
     * @param exposureValue The exposure value for next shot.
     */
    public void setExposureValue(ResponseListener<Void> listener, float exposureValue) {
        if (mSetting != null) {
            mSetting.setExposureValue(listener, exposureValue);
        }
    }

    /**
     * Sets ISO sensitivity value.
     *
     * @param listener       The result listener to receive event when ISO sensitivity for next shot is set successfully or failed.
     * @param isoSensitivity The ISO sensitivity for next shot.
     */
    public void setIsoSensitivity(ResponseListener<Void> listener, IsoSensitivity isoSensitivity) {
        if (mSetting != null) {
            mSetting.setIsoSensitivity(listener, isoSensitivity);
        }
    }

    /**
     * Sets lens mode.
     *
     * @param listener The result listener to receive event when lens mode for next shot is set successfully or failed.
     * @param lensMode The lens mode for next shot.
     */
    public void setLensMode(ResponseListener<Void> listener, LensMode lensMode) {
        if (mSetting != null) {
            mSetting.setLensMode(listener, lensMode);
        }
    }

    /**
     * Sets information about the main lens.
     *
     * @param listener The result listener to receive event when the main lens is set successfully or failed.
     * @param mainLens Information about the main lens to be used.
     */
    public void setMainLens(ResponseListener<Void> listener, MainLens mainLens) {
        if (mSetting != null) {
            mSetting.setMainLens(listener, mainLens);
        }
    }

    /**
     * Sets the status of HDR specified in photo mode.
     *
     * @param listener The result listener to receive event when the status of HDR specified in photo mode is set successfully or failed.
     * @param isEnabled The status of HDR for next shot.
     */
    public void setPhotoHdrEnabled(ResponseListener<Void> listener, boolean isEnabled) {
        if (mSetting != null) {
            mSetting.setBooleanSetting(listener, isEnabled);
        }
    }

    /**
     * Sets photo resolution.
     *
     * @param listener        The result listener to receive event when photo resolution for next shot is set successfully or failed.
     * @param shootingMode    The shooting mode of the current camera.
     * @param recordingLensType The recording lens type of the current camera.
     * @param photoResolution The photo resolution for next shot.
     */
    public void setPhotoResolution(ResponseListener<Void> listener, ShootingMode shootingMode, LensCount recordingLensType, PhotoResolution photoResolution) {
        if (mSetting != null) {
            mSetting.setPhotoResolution(listener, shootingMode, recordingLensType, photoResolution);
        }
    }

    /**
     * Sets the status of HDR specified for recording.
     *
     * @param listener The result listener to receive event when the status of HDR specified for recording is set successfully or failed.
     * @param isEnabled The status of HDR for next shot.
     */
    public void setRecordingHdrEnabled(ResponseListener<Void> listener, boolean isEnabled) {
        if (mSetting != null) {
            mSetting.setBooleanSettingState(listener, isEnabled);
        }
    }

    /**
     * Sets video recording resolution.
     *
     * @param listener            The result listener to receive event when recording resolution for next shot is set successfully or failed.
     * @param shootingMode        The shooting mode.
     * @param recordingLensType     The recording lens type.
     * @param recordingResolution The recording resolution for next shot.
     */
    public void setRecordingResolution(ResponseListener<Void> listener, ShootingMode shootingMode, LensCount recordingLensType,
                                       RecordingResolution recordingResolution) {
        if (mSetting != null) {
            mSetting.setRecordingResolution(listener, shootingMode, recordingLensType, recordingResolution);
        }
    }

    /**
     * Sets sharpness value.
     *
     * @param listener  The result listener to receive event when sharpness value for next shot is set successfully or failed.
     * @param sharpness The sharpness value for next shot.
     */
    public void setSharpness(ResponseListener<Void> listener, Sharpness sharpness) {
        if (mSetting != null) {
            mSetting.setSharpness(listener, sharpness);
        }
    }

    /**
     * Sets shooting mode.
     *
     * @param listener     The result listener to receive event when shooting mode is set successfully or failed.
     * @param shootingMode The shooting mode for next shot.
     */
    public void setShootingMode(ResponseListener<ShootingMode> listener, ShootingMode shootingMode) {
        if (mSetting != null) {
            mSetting.setShootingMode(listener, shootingMode);
        }
    }

    /**
     * Sets Time lapse Interval.
     *
     * @param listener          The result listener to receive event when Time Lapse interval for next shot is set successfully or failed.
     * @param timeLapseInterval The Time Lapse interval for next shot.
     */
    public void setTimeLapseInterval(ResponseListener<Void> listener, TimeLapseInterval timeLapseInterval) {
        if (mSetting != null) {
            mSetting.setTimeLapseInterval(listener, timeLapseInterval);
        }
    }

    /**
     * Sets timer value.
     *
     * @param listener The result listener to receive event when timer value for next shot is set successfully or failed.
     * @param timer    The timer value for next shot.
     */
    public void setTimer(final ResponseListener<Void> listener, final Timer timer) {
        if (mSetting != null) {
            mSetting.setTimer(new ResponseListener<Void>() {
                @Override
                public void onSucceed(Void data) {
                    // The cache is updated only after the device confirms, so a rejected setTimer
                    // leaves the previous value in place.
                    mCurrentTimer = timer;
                    if (listener != null) {
                        listener.onSucceed(null);
                    }
                }

                @Override
                public void onFailed(ErrorCode errorType, String errorMessage) {
                    if (listener != null) {
                        listener.onFailed(errorType, errorMessage);
                    }
                }
            }, timer);
        }
    }

    /**
     * Sets Video Looping Record Time.
     *
     * @param listener           The result listener to receive event when Video Looping Record Time is set successfully or failed.
     * @param videoLoopingRecordingTime The Video Looping Record Time.
     */
    public void setVideoLoopingRecordingTime(ResponseListener<Void> listener, VideoLoopingRecordingTime videoLoopingRecordingTime) {
        if (mSetting != null) {
            mSetting.setVideoLoopingRecordingTime(listener, videoLoopingRecordingTime);
        }
    }

    /**
     * Sets white balance value.
     *
     * @param listener     The result listener to receive event when white balance for next shot is set successfully or failed.
     * @param whiteBalance The white balance value.
     */
    public void setWhiteBalance(ResponseListener<Void> listener, WhiteBalance whiteBalance) {
        if (mSetting != null) {
            mSetting.setWhiteBalance(listener, whiteBalance);
        }
    }

    /**
     * Sets Wind Cut.
     *
     * @param listener  The result listener to receive event when the status of Wind Cut is set successfully or failed.
     * @param isEnabled The status of Wind Cut for next shot.
     */
    public void setWindCutEnabled(ResponseListener<Void> listener, boolean isEnabled) {
        if (mSetting != null) {
            mSetting.setOnOffSetting(listener, isEnabled);
        }
    }

    /**
     * Sends a request to start preview to the peer device.
     *
     * @param listener The response listener to receive event when start preview request is succeeded or failed.
     */
    public void startPreview(final ResponseListener<Void> listener, final Surface surface, final boolean is360) {
        // The preview state change comes first. If it is refused, nothing is sent and the listener
        // gets STATE_IMPROPER.
        try {
            mPreviewStateController = mStateManager.changePreviewState(PreviewState.PREVIEWING);
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onFailed(ErrorCode.STATE_IMPROPER, e.getMessage());
            }
            return;
        }

        // While the operation state is CHANGING, a second switch cannot be started. The preview
        // change just made is rolled back and the call fails.
        if (mStateManager.getOperationState() == com.samsung.android.sdk.gear360.core.state.OperationState.CHANGING) {
            if (mPreviewStateController != null) {
                mPreviewStateController.cancelChangingState();
            }
            if (listener != null) {
                listener.onFailed(ErrorCode.STATE_IMPROPER,
                        "Current state is improper to execute operation. Operation state = " + mStateManager.getOperationState().getValue());
            }
            return;
        } else if (mStateManager.getOperationState() == com.samsung.android.sdk.gear360.core.state.OperationState.RVF) {
            handlePreview(listener, surface, is360);
            return;
        }

        // Otherwise the device is first switched to RVF. Preview starts only after that succeeds,
        // and on failure the preview state change is rolled back.
        sendOperationStateRequest(new CommandListener<Void>() {
            @Override
            public void onDataReceived(Void data) {
                handlePreview(listener, surface, is360);
            }

            @Override
            public void onFailed(int errorType, String errorMessage) {
                if (mPreviewStateController != null) {
                    mPreviewStateController.cancelChangingState();
                }
                if (listener != null) {
                    listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorType), errorMessage);
                }
            }
        }, OperationState.CHANGE_TO_RVF);
    }

    /**
     * Send a request to start recording video.
     *
     * @param listener The response listener to receive event when start recording request is succeeded or failed.
     */
    public void startRecording(TimerResponseListener<Integer> listener) {
        startRecording(listener, null);
    }

    /**
     * Sends a request to start recording video to the peer device.
     *
     * @param listener The response listener to receive event when start recording request is succeeded or failed.
     * @param location The instance of object of GPS coordinates.
     */
    public void startRecording(TimerResponseListener<Integer> listener, Location location) {
        // Recording starts only from IDLE. The state moves to RECORDING before the storage check,
        // so StartRecordingListener must complete or cancel mRecordingStateController to leave the
        // state consistent.
        if (mStateManager.getRecordingState() != RecordingState.IDLE) {
            if (listener != null) {
                listener.onFailed(ErrorCode.STATE_IMPROPER, "RecordingState = " + mStateManager.getRecordingState());
            }
            return;
        }

        try {
            mRecordingStateController = mStateManager.changeRecordingState(RecordingState.RECORDING);
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onFailed(ErrorCode.STATE_IMPROPER, e.getMessage());
            }
            return;
        }

        // Storage is checked first; StartRecordingListener decides how recording continues once
        // the answer arrives.
        sendGetRemainStorageInfoRequest(new StartRecordingVideoListener(this, listener, location));
    }

    /**
     * Starts video streaming on peer device.
     *
     * @param receiver    The instance of callback listener to get streaming event.
     * @param maxFps      The desired maximum FPS.
     * @param maxBitrate  The desired maximum bitrate.
     * @param width       The desired width.
     * @param is360       The flag whether frames from Gear 360 will be used or from a phone camera.
     */
    public void startStreaming(final StreamReceiver receiver, final int maxFps, final int maxBitrate, final int width,
                               final boolean is360) {
        // Same three-way flow as startPreview: reject while CHANGING, go straight on in RVF,
        // otherwise switch to RVF first. Errors go to receiver.onError instead of a
        // ResponseListener.
        try {
            mPreviewStateController = mStateManager.changePreviewState(PreviewState.PREVIEWING);
        } catch (IllegalStateException e) {
            if (receiver != null) {
                receiver.onError(ErrorCode.STATE_IMPROPER, e.getMessage());
            }
            return;
        }

        if (mStateManager.getOperationState() == com.samsung.android.sdk.gear360.core.state.OperationState.CHANGING) {
            if (mPreviewStateController != null) {
                mPreviewStateController.cancelChangingState();
            }
            if (receiver != null) {
                receiver
                        .onError(ErrorCode.STATE_IMPROPER, "Current state is improper to execute operation. Operation state = " + mStateManager.getOperationState().getValue());
            }
            return;
        } else if (mStateManager.getOperationState() == com.samsung.android.sdk.gear360.core.state.OperationState.RVF) {
            handleStreaming(receiver, maxFps, maxBitrate, width, is360);
            return;
        }

        sendOperationStateRequest(new CommandListener<Void>() {
            @Override
            public void onDataReceived(Void data) {
                handleStreaming(receiver, maxFps, maxBitrate, width, is360);
            }

            @Override
            public void onFailed(int errorType, String errorMessage) {
                if (mPreviewStateController != null) {
                    mPreviewStateController.cancelChangingState();
                }
                if (receiver != null) {
                    receiver.onError(ErrorCode.convertFrom(errorType), errorMessage);
                }
            }
        }, OperationState.CHANGE_TO_RVF);
    }

    /**
     * Sends a request to stop preview to the peer device.
     *
     * @param listener The response listener to receive event when stop preview request is succeeded or failed.
     */
    public void stopPreview(ResponseListener<Void> listener) {
        // The preview state goes to IDLE before the stop command is sent. A refused transition
        // sends nothing.
        try {
            mPreviewStateController = mStateManager.changePreviewState(PreviewState.IDLE);
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onFailed(ErrorCode.STATE_IMPROPER, e.getMessage());
            }
            return;
        }

        mConnectionManager.sendMessage(mCommandFactory.createCommand(CommandId.STOP_STREAMING_CAMERA_PHONE, new StopStreamingListener(this, listener)));
    }

    /**
     * Sends a request to stop recording video to the peer device.
     *
     * @param listener The response listener to receive event when stop recording request is succeeded or failed.
     */
    public void stopRecording(final ResponseListener<Integer> listener) {
        // Stop is accepted from any non-IDLE recording state, including PAUSED.
        if (mStateManager.getRecordingState() == RecordingState.IDLE) {
            if (listener != null) {
                listener.onFailed(ErrorCode.STATE_IMPROPER, "RecordingState = " + mStateManager.getRecordingState());
            }
            return;
        }

        try {
            mRecordingStateController = mStateManager.changeRecordingState(RecordingState.IDLE);
            CommandId commandId = CommandId.STOP_RECORDING_VIDEO_REQUEST_PHONE_CAMERA;
            // The stop command follows the current ShootingState, so time lapse is stopped with
            // its own command and every other mode with the video one.
            if (mStateManager.getShootingState() == ShootingState.TIME_LAPSE) {
                commandId = CommandId.STOP_TIME_LAPSE_REQUEST_PHONE_CAMERA;
            }
            mConnectionManager.sendMessage(mCommandFactory.createCommand(commandId, new CommandListener<Counter>() {
                @Override
                public void onDataReceived(Counter counter) {
                    if (mRecordingStateController != null) {
                        mRecordingStateController.completeChangingState();
                    }
                    // A null Counter completes the state change without notifying the listener.
                    if (listener != null && counter != null) {
                        listener.onSucceed(counter.getValue());
                    }
                }

                @Override
                public void onFailed(int errorType, String errorMessage) {
                    if (mRecordingStateController != null) {
                        mRecordingStateController.cancelChangingState();
                    }
                    if (listener != null) {
                        listener.onFailed(ErrorCode.convertFrom(errorType), errorMessage);
                    }
                }
            }));
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onFailed(ErrorCode.STATE_IMPROPER, e.getMessage());
            }
            return;
        }
    }

    /**
     * Stops video streaming on peer device.
     *
     * @param listener The instance of callback listener to get stopping event.
     */
    public void stopStreaming(ResponseListener<Void> listener) {
        // Same as stopPreview. The state goes to IDLE before the command is sent.
        try {
            mPreviewStateController = mStateManager.changePreviewState(PreviewState.IDLE);
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onFailed(ErrorCode.STATE_IMPROPER, e.getMessage());
            }
            return;
        }

        mConnectionManager.sendMessage(mCommandFactory.createCommand(CommandId.STOP_STREAMING_CAMERA_PHONE, new StopPreviewListener(this, listener)));
    }

    /**
     * Takes a photo.
     *
     * @param listener The response listener to receive event when taking a photo request is succeeded or failed.
     */
    public void takePhoto(TimerResponseListener<Integer> listener) {
        takePhoto(listener, null);
    }

    /**
     * Overload used by the PreviewReceiver form of startPreview. It sends the same all-info
     * request but continues in PreviewStartListener.
     */
    private void handlePreview(PreviewReceiver receiver, int maxFps, int maxBitrate, int width,
                               boolean is360) {
        mConnectionManager.sendMessage(
                mCommandFactory.createCommand(
                        CommandId.ALL_INFO_REQUEST_PHONE_CAMERA,
                        new PreviewStartListener(this, receiver, is360, maxFps, maxBitrate, width)));
    }

    /**
     * Requests the remaining storage information from the peer device and then continues taking a photo.
     *
     * @param listener The response listener to receive event when taking a photo request is succeeded or failed.
     * @param location The instance of object of GPS coordinates.
     */
    public void takePhoto(final TimerResponseListener<Integer> listener, Location location) {
        // Only one shot at a time: any state other than IDLE is rejected. TAKING is set before the
        // storage check, and every later path (shot sent, failed or cancelled) sets it back to
        // IDLE.
        if (mStateManager.getTakePhotoState() != TakePhotoState.IDLE) {
            if (listener != null) {
                listener.onFailed(ErrorCode.STATE_IMPROPER, "TakePhotoState = " + mStateManager.getTakePhotoState());
            }
            return;
        }

        try {
            mStateManager.changeTakePhotoState(TakePhotoState.TAKING);
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onFailed(ErrorCode.STATE_IMPROPER, e.getMessage());
            }
            return;
        }

        // StorageCheckListener carries on after the storage answer, using the listener and
        // location given here.
        sendGetRemainStorageInfoRequest(new StorageCheckListener(this, listener, location));
    }

    /**
     * PreviewReceiver form of startPreview. The state handling matches startStreaming; only the
     * final handler differs.
     */
    public void startPreview(final PreviewReceiver receiver, final int maxFps, final int maxBitrate,
                             final int width, final boolean is360) {
        try {
            mPreviewStateController = mStateManager.changePreviewState(PreviewState.PREVIEWING);
        } catch (IllegalStateException e) {
            if (receiver != null) {
                receiver.onError(ErrorCode.STATE_IMPROPER, e.getMessage());
            }
            return;
        }

        if (mStateManager.getOperationState() == com.samsung.android.sdk.gear360.core.state.OperationState.CHANGING) {
            if (mPreviewStateController != null) {
                mPreviewStateController.cancelChangingState();
            }
            if (receiver != null) {
                receiver
                        .onError(ErrorCode.STATE_IMPROPER, "Current state is improper to execute operation. Operation state = " + mStateManager.getOperationState().getValue());
            }
            return;
        } else if (mStateManager.getOperationState() == com.samsung.android.sdk.gear360.core.state.OperationState.RVF) {
            handlePreview(receiver, maxFps, maxBitrate, width, is360);
            return;
        }

        sendOperationStateRequest(new CommandListener<Void>() {
            @Override
            public void onDataReceived(Void data) {
                handlePreview(receiver, maxFps, maxBitrate, width, is360);
            }

            @Override
            public void onFailed(int errorType, String errorMessage) {
                if (mPreviewStateController != null) {
                    mPreviewStateController.cancelChangingState();
                }

                if (receiver != null) {
                    receiver.onError(ErrorCode.convertFrom(errorType), errorMessage);
                }
            }
        }, OperationState.CHANGE_TO_RVF);
    }
}
