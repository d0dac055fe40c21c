/*
 * Controls playback of a video stored on the camera, rendered through a FrameStitch onto a
 * caller-supplied surface. play checks its arguments, then starts an asynchronous chain in which
 * each reply triggers the next request. The chain queries the card state, then, unless the camera
 * is already in ML state, runs a changeable-status check, the switch to ML and a database sync,
 * then fetches the file details and starts the stitcher. Each link is a listener object that
 * forwards failures to the caller's listener. The listeners write mCurrentState, mStateController
 * and mTotalTime, which pause, resume and stop read to decide whether a request is valid.
 */
package com.samsung.android.sdk.gear360.device;

import android.view.Surface;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.ResponseListener.ErrorCode;
import com.samsung.android.sdk.gear360.core.command.CommandFactory;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.connection.ConnectionManager;
import com.samsung.android.sdk.gear360.core.data.RemainingStorageInformation;
import com.samsung.android.sdk.gear360.core.state.FileControlState;
import com.samsung.android.sdk.gear360.core.state.StateController;
import com.samsung.android.sdk.gear360.core.state.StateManager;
import com.samsung.android.sdk.gear360.core.stitching.common.FrameStitch;

import app.camera.common.Logger;

import java.util.regex.Pattern;

public class VideoPlayer {
    public static final String TAG = VideoPlayer.class.getSimpleName();
    /**
     * One or two digits, a dollar sign, then one to five digits; for example "3$12345" matches,
     * while "123$4" and "11$" do not.
     */
    public static final String ID_PATTERN = "[0-9]{1,2}\\$[0-9]{1,5}"; // Example. 11$307
    
    /**
     * Device error codes that FileDetailListener reports to the caller as FILE_NOT_FOUND.
     */
    public static final int FILE_SEARCH_ERROR = 501;
    public static final int NO_SUCH_OBJECT = 701;
    public static final int FILE_NOT_FOUND = 891;
    public final ConnectionManager mConnectionManager;
    public final CommandFactory mCommandFactory;
    public final StateManager mStateManager;
    public final PowerOffTimeCheck mPowerOffTimeCheck;
    /**
     * Starts at NONE and becomes PLAYING when the stitcher starts or on resume, PAUSED on pause
     * and FINISHED at the end of the video. It becomes STOPPED on stop and in the failure
     * callbacks of PlayRequestListener, FileDetailListener and StitchEventListener.
     */
    public PlayingState mCurrentState = PlayingState.NONE;
    public FrameStitch mFrameStitch;
    /**
     * The PLAYING file control state change opened by FileDetailListener; stop and the stitcher's
     * finish complete it, and a stitcher failure cancels it.
     */
    public StateController mStateController;
    /**
     * Playback length as reported by the stitcher's onStarted; 0 until the first start.
     */
    public long mTotalTime = 0;

    public VideoPlayer(final ConnectionManager connectionManager, final CommandFactory commandFactory,
            final StateManager stateManager, final PowerOffTimeCheck powerOffTimeCheck) {
        mConnectionManager = connectionManager;
        mCommandFactory = commandFactory;
        mStateManager = stateManager;
        mPowerOffTimeCheck = powerOffTimeCheck;
        mFrameStitch = new FrameStitch();
        mCurrentState = PlayingState.NONE;
    }

    private boolean checkIdFormat(final String id) {
        // matches() requires the whole id to fit the pattern, so extra characters before or after
        // reject it.
        return Pattern.compile(ID_PATTERN).matcher(id).matches();
    }

    // Playing needs an external card and the ML operation state; switches to ML when needed.
    private void checkPrecondition(final ResponseListener<Void> callback) {
        getCardState(new ResponseListener<RemainingStorageInformation.CardState>() {
            @Override
            public void onSucceed(final RemainingStorageInformation.CardState cardState) {
                if (cardState == null) {
                    if (callback != null) {
                        callback.onFailed(ErrorCode.STORAGE_ERROR, "CardState is null");
                    }
                } else if (RemainingStorageInformation.CardState.EXTERNAL.equals(cardState)) {
                    com.samsung.android.sdk.gear360.core.state.OperationState operationState =
                            com.samsung.android.sdk.gear360.core.state.OperationState.HOME;
                    // Without a state manager the state defaults to HOME, which sends the request
                    // down the mode-change path.
                    if (mStateManager != null) {
                        Logger.debug(TAG, "getOperationState : " + mStateManager.getOperationState());
                        operationState = mStateManager.getOperationState();
                    }

                    // Already in ML, the caller proceeds straight to the file request and skips
                    // the mode change and the database sync.
                    if (com.samsung.android.sdk.gear360.core.state.OperationState.ML.equals(operationState)) {
                        if (callback != null) {
                            callback.onSucceed(null);
                        }
                    } else {
                        changeOperationMode(callback);
                    }

                } else {
                    // Any non-null card state other than EXTERNAL fails with STORAGE_ERROR, with
                    // its value in the message.
                    if (callback != null) {
                        callback.onFailed(ErrorCode.STORAGE_ERROR, "CardState is error : " + cardState);
                    }
                }
            }

            @Override
            public void onFailed(final ErrorCode errorCode, final String errorMsg) {
                Logger.error(TAG, "onError code : " + errorCode + " , message : " + errorMsg);

                if (callback != null) {
                    callback.onFailed(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Queries the remaining-storage information and passes only its card state on. A null reply
     * becomes RESPONSE_INVALID, and a command failure is converted to an ErrorCode.
     */
    private void getCardState(final ResponseListener<RemainingStorageInformation.CardState> callback) {
        mConnectionManager.sendMessage(mCommandFactory.createCommand(CommandId.GET_REMAIN_STORAGE_INFORMATION_PHONE_CAMERA,
                new CommandListener<RemainingStorageInformation>() {
                    @Override
                    public void onDataReceived(final RemainingStorageInformation data) {
                        if (data == null) {
                            Logger.error(TAG, "RemainingStorageInformation is null");
                            if (callback != null) {
                                callback.onFailed(ErrorCode.RESPONSE_INVALID, "RemainingStorageInformation is null");
                            }
                        } else {
                            Logger.info(TAG, "Success to getCardState() " + data.getCardState());

                            if (callback != null) {
                                callback.onSucceed(data.getCardState());
                            }
                        }
                    }

                    @Override
                    public void onFailed(final int errorCode, final String errorMsg) {
                        Logger.error(TAG, "Failed to getCardStatus()");
                        if (callback != null) {
                            callback.onFailed(ErrorCode.convertFrom(errorCode), errorMsg);
                        }
                    }
                }));
    }

    /**
     * Sends the changeable-status query with the CHANGE_TO_ML argument. OperationModeListener
     * continues the chain from its reply, so the caller is answered only after the switch and the
     * database sync finish or fail.
     */
    private void changeOperationMode(final ResponseListener<Void> callback) {
        mConnectionManager.sendMessage(mCommandFactory.createCommand(CommandId.GET_CHANGEABLE_STATUS_PHONE_CAMERA,
                new OperationModeListener(this, callback), com.samsung.android.sdk.gear360.core.data.OperationState.CHANGE_TO_ML));
    }

    /**
     * Moves the file control state to DB_SYNCHRONIZING and sends the database sync request. It
     * completes or cancels that change before notifying the callback, so the callback sees the
     * sync state already closed. If the state manager refuses the change with
     * IllegalStateException, no request is sent and the callback gets the first raw code of
     * STATE_IMPROPER, because CommandListener reports plain int codes.
     */
    final void updateDataBase(final CommandListener<Void> callback) {

        StateController stateController;
        try {
            stateController = mStateManager.changeFileControlState(FileControlState.DB_SYNCHRONIZING);
        } catch (IllegalStateException e) {
            if (callback != null) {
                callback.onFailed(ErrorCode.STATE_IMPROPER.getValues()[0], e.getMessage());
            }
            return;
        }

        // Final copy so the anonymous listener below can capture the controller.
        final StateController finalStateController = stateController;
        mConnectionManager.sendMessage(mCommandFactory.createCommand(CommandId.DATABASE_SYNC_REQUEST_PHONE_CAMERA,
                new CommandListener<Void>() {
                    @Override
                    public void onDataReceived(final Void data) {
                        if (finalStateController != null) {
                            finalStateController.completeChangingState();
                        }
                        if (callback != null) {
                            callback.onDataReceived(null);
                        }
                    }

                    @Override
                    public void onFailed(final int errorCode, final String errorMsg) {
                        if (finalStateController != null) {
                            finalStateController.cancelChangingState();
                        }

                        if (callback != null) {
                            callback.onFailed(errorCode, errorMsg);
                        }
                    }
                }));

    }

    /**
     * Pause the video that is playing.
     *
     * @param listener listener for getting response for request
     */
    public void pause(final ResponseListener<Void> listener) {
        // Checks run in order: the stitcher must be running, the state must not already be PAUSED,
        // and it must have left NONE.
        if (!mFrameStitch.isRunning()) {
            if (listener != null) {
                listener.onFailed(ErrorCode.REQUEST_INVALID, "Player not working!");
            }
            return;
        }

        if (PlayingState.PAUSED.equals(mCurrentState)) {
            if (listener != null) {
                listener.onFailed(ErrorCode.REQUEST_DUPLICATE, "PlayingState : PAUSED");
            }
            return;
        }

        if (PlayingState.NONE.equals(mCurrentState)) {
            if (listener != null) {
                listener.onFailed(ErrorCode.REQUEST_INVALID, "Player doesn't started yet");
            }
            return;
        }

        mCurrentState = PlayingState.PAUSED;
        mFrameStitch.pause();

        // Pausing releases the VIDEO_PLAY power-off block and records a time update, the same pair
        // that stop and the stitcher's finish use.
        mPowerOffTimeCheck.setPowerOffBlocked(PowerOffTimeCheck.CheckItem.VIDEO_PLAY, false);
        mPowerOffTimeCheck.recordTimeUpdate();

        if (listener != null) {
            listener.onSucceed(null);
        }
    }

    /**
     * Play a video by using a video id. It sends a request for the file details and starts playing.
     *
     * @param listener   listener for getting response for request
     * @param id         video id to play
     * @param surface    the surface for rendering
     * @param isStitched true to stitch the video when it needs stitching
     */
    public void play(final ResponseListener<Long> listener, final String id, final Surface surface,
                     final boolean isStitched) {

        // Arguments are checked before any command is sent. An empty id, an id not matching
        // ID_PATTERN or a null surface fails with REQUEST_INVALID.
        if (id == null || id.isEmpty()) {
            if (listener != null) {
                listener.onFailed(ErrorCode.REQUEST_INVALID, "id is null");
            }
            return;
        }

        if (!checkIdFormat(id)) {
            Logger.error(TAG, "request id format is invalid");
            if (listener != null) {
                listener.onFailed(ErrorCode.REQUEST_INVALID, "request id format is invalid");
            }
            return;
        }

        if (surface == null) {
            if (listener != null) {
                listener.onFailed(ErrorCode.REQUEST_INVALID, "surface is null ");
            }
            return;
        }

        // Only PLAYING is refused; from NONE, PAUSED, STOPPED or FINISHED a new play request
        // starts the full chain.
        if (PlayingState.PLAYING.equals(mCurrentState)) {
            if (listener != null) {
                listener.onFailed(ErrorCode.REQUEST_DUPLICATE, "PlayingState : PLAYING");
            }
            return;
        }

        // The caller's listener gets the total time when the stitcher starts and 0 when the video
        // ends, or onFailed from any step.
        checkPrecondition(
                new PlayRequestListener(this, listener, isStitched, surface, id));
    }

    /**
     * Resume the paused video.
     *
     * @param listener listener for getting response for request
     */
    public void resume(final ResponseListener<Void> listener) {

        if (!mFrameStitch.isRunning()) {
            if (listener != null) {
                listener.onFailed(ErrorCode.REQUEST_INVALID, "Player not working!");
            }
            return;
        }

        if (PlayingState.PLAYING.equals(mCurrentState)) {
            if (listener != null) {
                listener.onFailed(ErrorCode.REQUEST_DUPLICATE, "PlayingState : PLAYING");
            }
            return;
        }

        // Only PAUSED can be resumed; NONE, STOPPED and FINISHED are rejected as invalid.
        if (!PlayingState.PAUSED.equals(mCurrentState)) {
            if (listener != null) {
                listener.onFailed(ErrorCode.REQUEST_INVALID, "Player is not pause state");
            }
            return;
        }

        mCurrentState = PlayingState.PLAYING;
        mFrameStitch.resume();

        // Resuming restores the power-off block that pause released; no time update is recorded
        // here.
        mPowerOffTimeCheck.setPowerOffBlocked(PowerOffTimeCheck.CheckItem.VIDEO_PLAY, true);

        if (listener != null) {
            listener.onSucceed(null);
        }
    }

    /**
     * Stop the video that is playing.
     *
     * @param listener listener for getting response for request
     */
    public void stop(final ResponseListener<Void> listener) {

        // STOPPED and FINISHED are refused as duplicates before the stitcher is checked.
        if (PlayingState.STOPPED.equals(mCurrentState)) {
            if (listener != null) {
                listener.onFailed(ErrorCode.REQUEST_DUPLICATE, "PlayingState : STOPPED");
            }
            return;
        }

        if (PlayingState.FINISHED.equals(mCurrentState)) {
            if (listener != null) {
                listener.onFailed(ErrorCode.REQUEST_DUPLICATE, "PlayingState : FINISHED");
            }
            return;
        }

        if (!mFrameStitch.isRunning()) {
            if (listener != null) {
                listener.onFailed(ErrorCode.REQUEST_INVALID, "Player not working!");
            }
            return;
        }
        // On a user stop the PLAYING file control state change is completed, not cancelled, as on
        // a natural finish.
        if (mStateController != null) {
            mStateController.completeChangingState();
        }

        mCurrentState = PlayingState.STOPPED;
        mFrameStitch.stop();

        mPowerOffTimeCheck.setPowerOffBlocked(PowerOffTimeCheck.CheckItem.VIDEO_PLAY, false);
        mPowerOffTimeCheck.recordTimeUpdate();

        if (listener != null) {
            listener.onSucceed(null);
        }
    }

    /**
     * Player-side playback state, kept separate from the StateManager's file control state.
     */
    public enum PlayingState {
        NONE,
        STOPPED,
        PLAYING,
        PAUSED,
        FINISHED,
    }
}
