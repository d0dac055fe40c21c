/*
 * Holds eleven separate state values, each wrapped in an inner controller object, and decides
 * whether a requested change to one value is allowed by looking at the others. Callers first run
 * every initialize method, then request changes through the change methods, which throw
 * IllegalStateException with a reason when a rule blocks the change. Shooting, preview, recording,
 * operation and file-control changes are two-phase: the returned controller holds a CHANGING value
 * until the caller invokes completeChangingState or cancelChangingState on it. The other six kinds
 * apply the new value at once and complete before returning. Each completed change is reported
 * through the shared StateEventDispatcher and followed by a full state dump in the log.
 */
package com.samsung.android.sdk.gear360.core.state;

import app.state.events.StateEventDispatcher;
import app.camera.common.Logger;

/**
 * Every getter and change method is synchronized on this instance, and the two-phase controllers
 * lock this same instance when completing or cancelling. A change method's check-then-replace
 * therefore cannot interleave with another thread finishing a transition. The initialize methods
 * are not synchronized.
 */
public final class StateManager {
    // <editor-fold defaultstate="collapsed" desc="Constants">
    public final String logTag = StateManager.class.getSimpleName();
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="State, State Controller, Listener">
    public OperationStateController operationController;
    public ShootingStateController shootingController;
    public PreviewStateController previewController;
    public TakePhotoStateController takePhotoController;
    public RecordingStateController recordingController;
    public FileControlStateController fileControlController;
    public SettingsStateController settingsController;
    public ResetStateController resetController;
    public FormatStateController formatController;
    public CameraSettingStateController cameraSettingController;
    public LensModeSettingStateController lensModeSettingController;

    /**
     * Created here, so the null checks before each dispatch in the controllers only matter if this
     * public field is later set to null. Each completed change calls dispatch with the new value's
     * class simple name, the previous value and the new value.
     */
    public StateEventDispatcher stateListener = new StateEventDispatcher();
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Initialization Functions">
    public StateManager() {
    }

    /**
     * The constructor sets up nothing, so all eleven initialize methods must run before any change
     * method can succeed, because each change method calls toString, which reads all eleven
     * states. This wraps the given value in a settled controller with no previous or target value.
     * It overwrites any existing controller without checks or a dispatch, so an open two-phase
     * transition is dropped, and completing that old controller afterwards no longer affects what
     * getShootingState returns.
     */
    public final void initializeShootingState(ShootingState state) {
        Logger.log(logTag, "initializeShootingState. state = " + state);
        shootingController = new ShootingStateController(state);
    }

    /**
     * Same pattern as the other initialize methods: no rule checks, no event, and the previous
     * controller is discarded.
     */
    public final void initializeOperationState(OperationState state) {
        Logger.log(logTag, "initializeOperationState. state = " + state);
        operationController = new OperationStateController(state);
    }

    public final void initializePreviewState(PreviewState state) {
        Logger.log(logTag, "initializePreviewState. state = " + state);
        previewController = new PreviewStateController(state);
    }

    public final void initializeTakePhotoState(TakePhotoState state) {
        Logger.log(logTag, "initializeTakePhotoState. state = " + state);
        takePhotoController = new TakePhotoStateController(state);
    }

    public final void initializeRecordingState(RecordingState state) {
        Logger.log(logTag, "initializeRecordingState. state = " + state);
        recordingController = new RecordingStateController(state);
    }

    public final void initializeFileControlState(FileControlState state) {
        Logger.log(logTag, "initializeFileControlState. state = " + state);
        fileControlController = new FileControlStateController(state);
    }

    public final void initializeSettingsState(SettingsState state) {
        Logger.log(logTag, "initializeSettingsState. state = " + state);
        settingsController = new SettingsStateController(state);
    }

    public final void initializeResetState(ResetState state) {
        Logger.log(logTag, "initializeResetState. state = " + state);
        resetController = new ResetStateController(state);
    }

    public final void initializeFormatState(FormatState state) {
        Logger.log(logTag, "initializeFormatState. state = " + state);
        formatController = new FormatStateController(state);
    }

    public final void initializeCameraSettingState(CameraSettingState state) {
        Logger.log(logTag, "initializeCameraSettingState. state = " + state);
        cameraSettingController = new CameraSettingStateController(state);
    }

    /**
     * Last of the eleven initializers. Their call order does not matter, since none of them reads
     * another controller.
     */
    public final void initializeLensModeSettingState(LensModeSettingState state) {
        Logger.log(logTag, "initializeLensModeSettingState. state = " + state);
        lensModeSettingController = new LensModeSettingStateController(state);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="State Getter">
    public final synchronized ShootingState getShootingState() throws IllegalStateException {
        // Entering this block re-acquires the monitor that the synchronized method already holds,
        // which Java allows. The value returned is the controller's current state, so between a
        // change call and its completion this returns CHANGING rather than the requested target.
        synchronized (this) {
            if (shootingController != null) {
                return shootingController.state;
            }
        }

        // Reached only when the controller is null, which means initializeShootingState has not
        // run.
        String error = "Initialization is not completed. ";
        Logger.log(logTag, "IllegalStateException. error = " + error);
        throw new IllegalStateException(error);
    }

    /**
     * Same null-guarded read as getShootingState. During a two-phase operation change it returns
     * CHANGING, which is the value changeResetState tests for.
     */
    public final synchronized OperationState getOperationState() throws IllegalStateException {
        synchronized (this) {
            if (operationController != null) {
                return operationController.state;
            }
        }

        String error = "Initialization is not completed. ";
        Logger.log(logTag, "IllegalStateException. error = " + error);
        throw new IllegalStateException(error);
    }

    /**
     * changeTakePhotoState and changeRecordingState compare this against CHANGING, so they refuse
     * work while a preview transition is still open.
     */
    public final synchronized PreviewState getPreviewState() throws IllegalStateException {
        synchronized (this) {
            if (previewController != null) {
                return previewController.state;
            }
        }

        String error = "Initialization is not completed. ";
        Logger.log(logTag, "IllegalStateException. error = " + error);
        throw new IllegalStateException(error);
    }

    /**
     * Take-photo changes have no CHANGING phase, so this returns the target value as soon as
     * changeTakePhotoState succeeds.
     */
    public final synchronized TakePhotoState getTakePhotoState() throws IllegalStateException {
        synchronized (this) {
            if (takePhotoController != null) {
                return takePhotoController.state;
            }
        }

        String error = "Initialization is not completed. ";
        Logger.log(logTag, "IllegalStateException. error = " + error);
        throw new IllegalStateException(error);
    }

    /**
     * Returns CHANGING while a recording transition awaits completion, and changePreviewState
     * refuses to start previewing in that case.
     */
    public final synchronized RecordingState getRecordingState() throws IllegalStateException {
        synchronized (this) {
            if (recordingController != null) {
                return recordingController.state;
            }
        }

        String error = "Initialization is not completed. ";
        Logger.log(logTag, "IllegalStateException. error = " + error);
        throw new IllegalStateException(error);
    }

    /**
     * Private, so only this class and its inner controllers can call it. Its callers are toString
     * and the rule checks in the change methods. During a file-control transition it returns
     * CHANGING, which counts as not IDLE for the reset, format and ML-to-HOME operation checks.
     */
    private synchronized FileControlState getFileControlState() throws IllegalStateException {
        synchronized (this) {
            if (fileControlController != null) {
                return fileControlController.state;
            }
        }

        String error = "Initialization is not completed. ";
        Logger.log(logTag, "IllegalStateException. error = " + error);
        throw new IllegalStateException(error);
    }

    /**
     * Unlike the public getters, this getter and the reset and format getters throw without first
     * writing a log line.
     */
    private synchronized SettingsState getSettingsState() throws IllegalStateException {
        synchronized (this) {
            if (settingsController != null) {
                return settingsController.state;
            }
        }

        throw new IllegalStateException("Initialization is not completed. ");
    }

    /**
     * One-phase like settings: the value changes the moment changeResetState succeeds, and it
     * stays RESETTING until changeResetState is called with another target.
     */
    private synchronized ResetState getResetState() throws IllegalStateException {
        synchronized (this) {
            if (resetController != null) {
                return resetController.state;
            }
        }

        throw new IllegalStateException("Initialization is not completed. ");
    }

    /**
     * Holds FORMATTING from the moment changeFormatState accepts it until another
     * changeFormatState call moves it on.
     */
    private synchronized FormatState getFormatState() throws IllegalStateException {
        synchronized (this) {
            if (formatController != null) {
                return formatController.state;
            }
        }

        throw new IllegalStateException("Initialization is not completed. ");
    }

    /**
     * Read only by toString, changeResetState and this value's own change method.
     */
    private synchronized CameraSettingState getCameraSettingState() throws IllegalStateException {
        synchronized (this) {
            if (cameraSettingController != null) {
                return cameraSettingController.state;
            }
        }

        String error = "Initialization is not completed. ";
        Logger.log(logTag, "IllegalStateException. error = " + error);
        throw new IllegalStateException(error);
    }

    /**
     * Read by toString, changeResetState and this value's own change method.
     */
    private synchronized LensModeSettingState getLensModeSettingState() throws IllegalStateException {
        synchronized (this) {
            if (lensModeSettingController != null) {
                return lensModeSettingController.state;
            }
        }

        String error = "Initialization is not completed. ";
        Logger.log(logTag, "IllegalStateException. error = " + error);
        throw new IllegalStateException(error);
    }

    @Override
    public final String toString() {
        // Builds a labelled dump of all eleven states and writes it to the log. It is called after
        // every change request and every completion purely for that logging side effect.
        StringBuilder sb = new StringBuilder();

        // Each getter throws IllegalStateException when its controller is null, so this method
        // throws until all eleven initialize methods have run. The first uninitialized getter in
        // this sequence stops it before anything is logged.
        String shootingState = String.valueOf(getShootingState());
        String operationState = String.valueOf(getOperationState());
        String previewState = String.valueOf(getPreviewState());
        String takePhotoState = String.valueOf(getTakePhotoState());
        String recordingState = String.valueOf(getRecordingState());
        String fileControlState = String.valueOf(getFileControlState());
        String settingsState = String.valueOf(getSettingsState());
        String resetState = String.valueOf(getResetState());
        String formatState = String.valueOf(getFormatState());
        String cameraSettingState = String.valueOf(getCameraSettingState());
        String lensModeSettingState = String.valueOf(getLensModeSettingState());

        // Writes one line per state in the same order as the reads above, framed by separator
        // lines.
        sb.append(
                "===============  Current State  ===============\n")
                .append("ShootingState = ").append(shootingState).append('\n')
                .append("OperationState = ").append(operationState).append('\n')
                .append("PreviewState = ").append(previewState).append('\n')
                .append("TakePhotoState = ").append(takePhotoState).append('\n')
                .append("RecordingState = ").append(recordingState).append('\n')
                .append("FileControlState = ").append(fileControlState).append('\n')
                .append("SettingsState = ").append(settingsState).append('\n')
                .append("ResetState = ").append(resetState).append('\n')
                .append("FormatState = ").append(formatState).append('\n')
                .append("CameraSettingState = ").append(cameraSettingState).append('\n')
                .append("LensModeSettingState = ").append(lensModeSettingState).append('\n')
                .append("===============================================");

        Logger.log(logTag, sb.toString());
        // Returns the default Object string, not the dump built above, so the dump reaches only
        // the log.
        return super.toString();
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="State Change Functions">
    public final synchronized StateController changeShootingState(ShootingState newState) throws IllegalStateException {
        // Fails fast when initializeShootingState has not run, before any logging or rule checks.
        synchronized (this) {
            if (shootingController == null) {
                String error = "Initialization is not completed. ";
                Logger.log(logTag, "IllegalStateException. error = " + error);
                throw new IllegalStateException(error);
            }
        }

        Logger.log(logTag, "Try to change ShootingState " + getShootingState() + " -> " + newState);
        // Logs the full state before deciding. This call also throws if any other state is still
        // uninitialized, so the rule checks below can rely on every getter returning a value.
        toString();

        boolean resultSuccess = false;

        // Starts with a generic prefix. Each rejecting branch appends the state that blocked the
        // change, and the resulting text becomes both the log line and the exception message.
        StringBuilder error = new StringBuilder("Fail to change state. ");

        // A previous shooting transition has not been completed or cancelled, so a new one is
        // refused until the controller returned by that earlier call is finished.
        if (ShootingStateController.isChanging(this.shootingController)) {

            error.append("Changing state is not completed. ");

        } else if (getShootingState() == newState) {

            // Requesting the current value succeeds without further checks, but it still opens a
            // new CHANGING transition that the caller must complete or cancel.
            resultSuccess = true;
        } else {

            // These checks run in this order and only the first blocker is reported. For example,
            // with TakePhotoState TAKING and RecordingState not IDLE, the message names only
            // TakePhotoState. The change goes through only when no photo is being taken, recording
            // is IDLE and no reset is running.
            if (getTakePhotoState() != TakePhotoState.IDLE) {
                error.append("TakePhotoState = ").append(getTakePhotoState());
            } else if (getRecordingState() != RecordingState.IDLE) {
                error.append("RecordingState = ").append(getRecordingState());
            } else if (getResetState() == ResetState.RESETTING) {
                error.append("ResetState = ").append(getResetState());
            } else {
                resultSuccess = true;
            }
        }

        if (resultSuccess) {
            // Replaces the controller with one in CHANGING that remembers the old value and the
            // target. getShootingState returns CHANGING until completeChangingState or
            // cancelChangingState is called on this returned object.
            this.shootingController = new ShootingStateController(getShootingState(), newState);
            return this.shootingController;
        } else {
            Logger.log(logTag, "IllegalStateException. error = " + error.toString());
            throw new IllegalStateException(error.toString());
        }
    }

    /**
     * Two-phase like changeShootingState. IDLE to PREVIEWING is allowed after cross-checks, and
     * PREVIEWING to IDLE is allowed freely. Any move to a target other than IDLE and PREVIEWING,
     * or from a current value other than these two, passes without checks. Staying at IDLE or at
     * PREVIEWING is rejected.
     */
    public final synchronized StateController changePreviewState(PreviewState newState) throws IllegalStateException {
        synchronized (this) {
            if (previewController == null) {
                String error = "Initialization is not completed. ";
                Logger.log(logTag, "IllegalStateException. error = " + error);
                throw new IllegalStateException(error);
            }
        }

        Logger.log(logTag, "Try to change PreviewState " + getPreviewState() + " -> " + newState);
        toString();

        boolean resultSuccess = false;

        StringBuilder error = new StringBuilder("Fail to change state. ");

        // An open preview transition blocks any new one. In this case the message holds only the
        // generic prefix, with no state appended.
        if (PreviewStateController.isChanging(this.previewController)) {
            resultSuccess = false;
        } else {
            switch (getPreviewState()) {
                case IDLE:
                    switch (newState) {
                        case IDLE: {
                            error.append("PreviewState = ").append(getPreviewState());
                            resultSuccess = false;
                            break;
                        }

                        case PREVIEWING: {
                            // Starting a preview is refused while a reset or format is running,
                            // while time-lapse recording is in any non-IDLE recording value, while
                            // a photo is being taken, or while a recording transition is open.
                            if (getResetState() == ResetState.RESETTING) {
                                error.append("ResetState = ").append(getResetState());
                            } else if (getFormatState() == FormatState.FORMATTING) {
                                error.append("FormatState = ").append(getFormatState());
                            } else if (getShootingState() == ShootingState.TIME_LAPSE && getRecordingState() != RecordingState.IDLE) {
                                error.append("ShootingState = ").append(getShootingState()).append(", RecordingState = ").append(getRecordingState());
                            } else if (getTakePhotoState() == TakePhotoState.TAKING) {
                                error.append("TakePhotoState = ").append(getTakePhotoState());
                            } else if (getRecordingState() == RecordingState.CHANGING) {
                                error.append("RecordingState = ").append(getRecordingState());
                            } else {
                                resultSuccess = true;
                                // This break leaves the inner switch directly and skips the reset
                                // to false below, which only the rejecting branches reach.
                                break;
                            }
                            resultSuccess = false;
                            break;
                        }

                        default: {
                            resultSuccess = true;
                            break;
                        }
                    }
                    // Ends the outer IDLE case. Without this break, control would fall into the
                    // PREVIEWING case and overwrite resultSuccess.
                    break;

                case PREVIEWING:
                    switch (newState) {
                        case IDLE: {
                            resultSuccess = true;
                            break;
                        }

                        case PREVIEWING: {
                            error.append("PreviewState = ").append(getPreviewState());
                            resultSuccess = false;
                            break;
                        }

                        default: {
                            resultSuccess = true;
                            break;
                        }
                    }
                    break;

                default:
                    resultSuccess = true;
                    break;
            }
        }

        if (resultSuccess) {
            // The old preview value becomes previousState and the controller stays CHANGING. Until
            // it is completed or cancelled, it blocks starting a photo, starting a recording and
            // stopping a recording.
            previewController = new PreviewStateController(getPreviewState(), newState);
            return previewController;
        } else {
            Logger.log(logTag, "IllegalStateException. error = " + error.toString());
            throw new IllegalStateException(error.toString());
        }
    }

    /**
     * One-phase: take-photo has no CHANGING value and no isChanging check. The new value is
     * applied and announced before this method returns, so nothing is returned for the caller to
     * complete.
     */
    public final synchronized void changeTakePhotoState(TakePhotoState newState) throws
            IllegalStateException {
        synchronized (this) {
            if (takePhotoController == null) {
                String error = "Initialization is not completed. ";
                Logger.log(logTag, "IllegalStateException. error = " + error);
                throw new IllegalStateException(error);
            }
        }

        Logger.log(logTag, "Try to change TakePhotoState " + getTakePhotoState() + " -> " + newState);
        toString();

        boolean resultSuccess = false;

        StringBuilder error = new StringBuilder("Fail to change state. ");

        // Only two moves are refused: IDLE to TAKING when a cross-check fails, and TAKING to
        // TAKING. Every other pair, including IDLE to IDLE, succeeds and still dispatches an
        // event.
        switch (getTakePhotoState()) {
            case IDLE:
                switch (newState) {
                    case TAKING: {
                        // Capture needs ShootingState PHOTO or LANDSCAPE_HDR, and any other value,
                        // CHANGING included, blocks it. For example, ShootingState VIDEO with
                        // everything else idle fails here, and the message names ShootingState.
                        if (getShootingState() != ShootingState.PHOTO && getShootingState() != ShootingState.LANDSCAPE_HDR) {
                            error.append("ShootingState = ").append(getShootingState());
                        } else if (getResetState() == ResetState.RESETTING) {
                            error.append("ResetState = ").append(getResetState());
                        } else if (getFormatState() == FormatState.FORMATTING) {
                            error.append("FormatState = ").append(getFormatState());
                        } else if (getPreviewState() == PreviewState.CHANGING) {
                            error.append("PreviewState = ").append(getPreviewState());
                        } else {
                            resultSuccess = true;
                            break;
                        }
                        resultSuccess = false;
                        break;
                    }

                    default: {
                        resultSuccess = true;
                        break;
                    }
                }

                break;

            case TAKING:
                switch (newState) {
                    case TAKING: {
                        error.append("TakePhotoState = ").append(getTakePhotoState());
                        resultSuccess = false;
                        break;
                    }

                    default: {
                        resultSuccess = true;
                        break;
                    }
                }

                break;

            default:
                resultSuccess = true;
                break;
        }

        if (resultSuccess) {
            // The controller is created already holding the target, and completeChangingState only
            // logs, dispatches and dumps state. Its call to toString re-enters this instance's
            // monitor, which is already held here.
            this.takePhotoController = new TakePhotoStateController(getTakePhotoState(), newState);
            this.takePhotoController.completeChangingState();
        } else {
            Logger.log(logTag, "IllegalStateException. error = " + error.toString());
            throw new IllegalStateException(error.toString());
        }
    }

    /**
     * Two-phase like changeShootingState. From IDLE, RECORDING is allowed after cross-checks,
     * PAUSED is refused, and anything else passes. From PAUSED or RECORDING, only the same value
     * is refused, and RECORDING to IDLE also waits for preview to settle. From any other settled
     * value, every target is accepted.
     */
    public final synchronized StateController changeRecordingState(RecordingState newState) throws
            IllegalStateException {
        synchronized (this) {
            if (recordingController == null) {
                String error = "Initialization is not completed. ";
                Logger.log(logTag, "IllegalStateException. error = " + error);
                throw new IllegalStateException(error);
            }
        }

        Logger.log(logTag, "Try to change RecordingState " + getRecordingState() + " -> " + newState);
        toString();

        boolean resultSuccess = false;

        StringBuilder error = new StringBuilder("Fail to change state. ");

        // An open recording transition refuses a new one, and the message carries only the generic
        // prefix.
        if (RecordingStateController.isChanging(this.recordingController)) {
            resultSuccess = false;
        } else {
            switch (getRecordingState()) {
                case IDLE:
                    switch (newState) {
                        case RECORDING: {
                            // Recording needs ShootingState VIDEO, VIDEO_LOOPING or TIME_LAPSE.
                            // For example, ShootingState PHOTO fails at this first check even if a
                            // reset is also running, because only the first blocker is reported.
                            if (getShootingState() != ShootingState.VIDEO && getShootingState() != ShootingState.VIDEO_LOOPING && getShootingState() != ShootingState.TIME_LAPSE) {
                                error.append("ShootingState = ").append(getShootingState());
                            } else if (getResetState() == ResetState.RESETTING) {
                                error.append("ResetState = ").append(getResetState());
                            } else if (getFormatState() == FormatState.FORMATTING) {
                                error.append("FormatState = ").append(getFormatState());
                            } else if (getShootingState() == ShootingState.TIME_LAPSE && getPreviewState() != PreviewState.IDLE) {
                                error.append("ShootingState = ").append(getShootingState()).append(", PreviewState = ").append(getPreviewState());
                            } else if (getPreviewState() == PreviewState.CHANGING) {
                                error.append("PreviewState = ").append(getPreviewState());
                            } else {
                                resultSuccess = true;
                                break;
                            }
                            resultSuccess = false;
                            break;
                        }

                        // Pausing needs an active recording, so IDLE to PAUSED is refused.
                        case PAUSED: {
                            error.append("RecordingState = ").append(getRecordingState());
                            resultSuccess = false;
                            break;
                        }

                        default: {
                            resultSuccess = true;
                            break;
                        }
                    }
                    break;

                case PAUSED:
                    switch (newState) {
                        case PAUSED: {
                            error.append("RecordingState = ").append(getRecordingState());
                            resultSuccess = false;
                            break;
                        }

                        default: {
                            resultSuccess = true;
                            break;
                        }
                    }
                    break;

                case RECORDING:
                    switch (newState) {
                        case RECORDING: {
                            error.append("RecordingState = ").append(getRecordingState());
                            resultSuccess = false;
                            break;
                        }

                        // Stopping a recording waits for any open preview transition to finish.
                        case IDLE: {
                            if (getPreviewState() == PreviewState.CHANGING) {
                                error.append("PreviewState = ").append(getPreviewState());
                                resultSuccess = false;
                            } else {
                                resultSuccess = true;
                            }
                            break;
                        }

                        default: {
                            resultSuccess = true;
                            break;
                        }
                    }
                    break;

                default:
                    resultSuccess = true;
                    break;
            }
        }

        if (resultSuccess) {
            // While this controller is CHANGING, starting a preview is refused. The reset, format,
            // camera-setting, lens-mode, shooting and HOME-to-ML operation checks also see a
            // non-IDLE recording value.
            this.recordingController = new RecordingStateController(getRecordingState(), newState);
            return this.recordingController;
        } else {
            Logger.log(logTag, "IllegalStateException. error = " + error.toString());
            throw new IllegalStateException(error.toString());
        }
    }

    /**
     * Two-phase, with rules chosen by the current value. Moving into ML from HOME, RVF or SETTINGS
     * needs capture, recording, reset and format all quiet, and from RVF it also needs an IDLE
     * preview. ML to HOME needs file control IDLE. Leaving LBC for ML, HOME, SETTINGS or RVF, and
     * moving from RVF to SETTINGS, need an IDLE preview. Every other pair, including same-value
     * requests, is accepted.
     */
    public final synchronized StateController changeOperationState(OperationState newState) throws IllegalStateException {
        synchronized (this) {
            if (this.operationController == null) {
                String error = "Initialization is not completed. ";
                Logger.log(logTag, "IllegalStateException. error = " + error);
                throw new IllegalStateException(error);
            }
        }

        Logger.log(logTag, "Try to change OperationState " + getOperationState() + " -> " + newState);
        toString();

        boolean resultSuccess = false;

        StringBuilder error = new StringBuilder("Fail to change state. ");

        // An open operation transition refuses any new one, with only the generic prefix as the
        // message. changeResetState also refuses to start a reset while this value is CHANGING.
        if (OperationStateController.isChanging(this.operationController)) {
            resultSuccess = false;
        } else {
            switch (getOperationState()) {
                case HOME:
                    switch (newState) {
                        case ML: {
                            // Checked in order, and only the first blocker is reported. For
                            // example, with RecordingState PAUSED and FormatState FORMATTING, the
                            // message names RecordingState.
                            if (getTakePhotoState() != TakePhotoState.IDLE) {
                                error.append("TakePhotoState = ").append(getTakePhotoState());
                            } else if (getRecordingState() != RecordingState.IDLE) {
                                error.append("RecordingState = ").append(getRecordingState());
                            } else if (getResetState() == ResetState.RESETTING) {
                                error.append("getResetState = ").append(getResetState());
                            } else if (getFormatState() == FormatState.FORMATTING) {
                                error.append("getFormatState = ").append(getFormatState());
                            } else {
                                resultSuccess = true;
                                break;
                            }
                            resultSuccess = false;
                            break;
                        }

                        default: {
                            resultSuccess = true;
                            break;
                        }
                    }
                    break;

                case ML:
                    switch (newState) {
                        case HOME: {
                            // A file operation in progress, or an open file-control transition
                            // whose value is CHANGING, keeps the operation from returning to HOME.
                            if (getFileControlState() != FileControlState.IDLE) {
                                error.append("FileControlState = ").append(getFileControlState());
                                resultSuccess = false;
                            } else {
                                resultSuccess = true;
                            }
                            break;
                        }
                        default: {
                            resultSuccess = true;
                            break;
                        }
                    }
                    break;

                case RVF:
                    switch (newState) {
                        case ML: {
                            if (getTakePhotoState() != TakePhotoState.IDLE) {
                                error.append("TakePhotoState = ").append(getTakePhotoState());
                            } else if (getRecordingState() != RecordingState.IDLE) {
                                error.append("RecordingState = ").append(getRecordingState());
                            } else if (getResetState() == ResetState.RESETTING) {
                                error.append("getResetState = ").append(getResetState());
                            } else if (getFormatState() == FormatState.FORMATTING) {
                                error.append("getFormatState = ").append(getFormatState());
                            } else if (getPreviewState() != PreviewState.IDLE) {
                                error.append("PreviewState = ").append(getPreviewState());
                            } else {
                                resultSuccess = true;
                                break;
                            }
                            resultSuccess = false;
                            break;
                        }

                        case SETTINGS: {
                            if (getPreviewState() != PreviewState.IDLE) {
                                error.append("PreviewState = ").append(getPreviewState());
                                resultSuccess = false;
                            } else {
                                resultSuccess = true;
                            }

                            break;
                        }

                        default: {
                            resultSuccess = true;
                            break;
                        }
                    }
                    break;

                // From LBC, every listed target is gated on the same single rule, an IDLE preview.
                // Targets not listed pass without checks.
                case LBC:
                    switch (newState) {
                        case ML:
                        case HOME:
                        case SETTINGS:
                        case RVF: {
                            if (getPreviewState() != PreviewState.IDLE) {
                                error.append("PreviewState = ").append(getPreviewState());
                                resultSuccess = false;
                            } else {
                                resultSuccess = true;
                            }

                            break;
                        }

                        default: {
                            resultSuccess = true;
                            break;
                        }
                    }
                    break;

                // Same four checks as HOME to ML, without the preview check that RVF adds.
                case SETTINGS:
                    switch (newState) {
                        case ML: {
                            if (getTakePhotoState() != TakePhotoState.IDLE) {
                                error.append("TakePhotoState = ").append(getTakePhotoState());
                            } else if (getRecordingState() != RecordingState.IDLE) {
                                error.append("RecordingState = ").append(getRecordingState());
                            } else if (getResetState() == ResetState.RESETTING) {
                                error.append("getResetState = ").append(getResetState());
                            } else if (getFormatState() == FormatState.FORMATTING) {
                                error.append("getFormatState = ").append(getFormatState());
                            } else {
                                resultSuccess = true;
                                break;
                            }
                            resultSuccess = false;
                            break;
                        }
                        default: {
                            resultSuccess = true;
                            break;
                        }
                    }
                    break;

                default:
                    resultSuccess = true;
                    break;
            }
        }

        if (resultSuccess) {
            this.operationController = new OperationStateController(getOperationState(), newState);
            return this.operationController;
        } else {
            Logger.log(logTag, "IllegalStateException. error = " + error.toString());
            throw new IllegalStateException(error.toString());
        }
    }

    /**
     * Two-phase. The value it manages feeds the reset, format and ML-to-HOME operation checks,
     * which all need it to be IDLE.
     */
    public final synchronized StateController changeFileControlState(FileControlState newState) throws IllegalStateException {
        synchronized (this) {
            if (fileControlController == null) {
                String error = "Initialization is not completed. ";
                Logger.log(logTag, "IllegalStateException. error = " + error);
                throw new IllegalStateException(error);
            }
        }

        Logger.log(logTag, "Try to change FileControlState " + getFileControlState() + " -> " + newState);
        toString();

        boolean resultSuccess = false;

        StringBuilder error = new StringBuilder("Fail to change state. ");
        // An open file-control transition refuses a new one. Unlike the other change methods, a
        // refusal here throws without writing a log line.
        if (FileControlStateController.isChanging(this.fileControlController)) {
            resultSuccess = false;
        } else {
            switch (getFileControlState()) {
                case IDLE:

                    // From IDLE, starting a copy or playback is refused while a format or reset
                    // runs. Any other target, DB_SYNCHRONIZING included, is accepted even then.
                    if ((newState == FileControlState.COPYING || newState == FileControlState.PLAYING)
                            && (getFormatState() == FormatState.FORMATTING || getResetState() == ResetState.RESETTING)) {

                        error.append("ShootingState = ").append(getFileControlState());
                        resultSuccess = false;
                    } else {
                        resultSuccess = true;
                    }

                    break;

                // DB_SYNCHRONIZING -> COPYING   (X)
                // DB_SYNCHRONIZING -> PLAYING   (X)
                case DB_SYNCHRONIZING:

                    // Any target outside the two listed above is accepted, including
                    // DB_SYNCHRONIZING again.
                    if (newState == FileControlState.COPYING || newState == FileControlState.PLAYING) {
                        error.append("ShootingState = ").append(getFileControlState());
                        resultSuccess = false;
                    } else {
                        resultSuccess = true;
                    }

                    break;

                // PLAYING -> COPYING   (X)
                // PLAYING -> PLAYING   (X)
                // PLAYING -> DB_SYNCHRONIZING   (X)
                case PLAYING:

                    // Only targets outside these three, such as IDLE, pass, and no format or reset
                    // check applies here.
                    if (newState == FileControlState.COPYING || newState == FileControlState.DB_SYNCHRONIZING || newState == FileControlState.PLAYING) {
                        error.append("ShootingState = ").append(getFileControlState());
                        resultSuccess = false;
                    } else {
                        resultSuccess = true;
                    }

                    break;

                // COPYING -> COPYING   (X)
                // COPYING -> PLAYING   (X)
                // COPYING -> DB_SYNCHRONIZING   (X)
                case COPYING:

                    // Same three refusals as PLAYING, so a copy can only move to a value outside
                    // them, such as IDLE.
                    if (newState == FileControlState.COPYING || newState == FileControlState.DB_SYNCHRONIZING || newState == FileControlState.PLAYING) {
                        error.append("ShootingState = ").append(getFileControlState());
                        resultSuccess = false;
                    } else {
                        resultSuccess = true;
                    }

                    break;

                default:
                    resultSuccess = true;
                    break;
            }
        }

        if (resultSuccess) {
            // The stored targetState appears only in log lines. The event sent on completion
            // carries previousState and IDLE instead.
            this.fileControlController = new FileControlStateController(getFileControlState(), newState);
            return this.fileControlController;
        } else {
            throw new IllegalStateException(error.toString());
        }
    }

    /**
     * One-phase like changeTakePhotoState. Only IDLE to SETTING is checked, and it is refused
     * during a format or reset. Every other move succeeds and dispatches. changeResetState in turn
     * needs this value to be IDLE.
     */
    public final synchronized void changeSettingsState(SettingsState newSettingsState) throws IllegalStateException {
        synchronized (this) {
            if (settingsController == null) {
                String error = "Initialization is not completed. ";
                Logger.log(logTag, "IllegalStateException. error = " + error);
                throw new IllegalStateException(error);
            }
        }

        Logger.log(logTag, "Try to change SettingsState " + getSettingsState() + " -> " + newSettingsState);
        toString();

        boolean resultSuccess = false;

        StringBuilder error = new StringBuilder("Fail to change state. ");
        switch (getSettingsState()) {
            case IDLE:
                switch (newSettingsState) {
                    case SETTING: {
                        if (getFormatState() == FormatState.FORMATTING) {
                            error.append("FormatState = ").append(getFormatState());
                        } else if (getResetState() == ResetState.RESETTING) {
                            error.append("ResetState = ").append(getResetState());
                        } else {
                            resultSuccess = true;
                            break;
                        }
                        resultSuccess = false;
                        break;
                    }

                    default: {
                        resultSuccess = true;
                        break;
                    }
                }
                break;

            default:
                resultSuccess = true;
                break;
        }

        if (resultSuccess) {
            // Applied at once. completeChangingState here only logs, dispatches the previous and
            // new values, and dumps state.
            this.settingsController = new SettingsStateController(getSettingsState(), newSettingsState);
            this.settingsController.completeChangingState();
        } else {
            Logger.log(logTag, "IllegalStateException. error = " + error.toString());
            throw new IllegalStateException(error.toString());
        }
    }

    /**
     * One-phase. Starting a reset, IDLE to RESETTING, needs every other kind except shooting to be
     * idle, although operation only has to not be CHANGING. RESETTING to RESETTING is refused, and
     * every other move passes.
     */
    public final synchronized void changeResetState(ResetState newResetState) throws IllegalStateException {
        synchronized (this) {
            if (resetController == null) {
                String error = "Initialization is not completed. ";
                Logger.log(logTag, "IllegalStateException. error = " + error);
                throw new IllegalStateException(error);
            }
        }

        Logger.log(logTag, "Try to change ResetState " + getResetState() + " -> " + newResetState);
        toString();

        boolean resultSuccess = false;

        StringBuilder error = new StringBuilder("Fail to change state. ");

        switch (getResetState()) {
            case IDLE:
                switch (newResetState) {
                    case RESETTING: {
                        // Nine checks run in this order, and the first one that fails is reported.
                        // For example, PreviewState PREVIEWING with RecordingState RECORDING gives
                        // a message naming only PreviewState, because preview is tested before
                        // recording.
                        if (getFileControlState() != FileControlState.IDLE) {
                            error.append("FileControlState = ").append(getFileControlState());
                        } else if (getPreviewState() != PreviewState.IDLE) {
                            error.append("PreviewState = ").append(getPreviewState());
                        } else if (getFormatState() != FormatState.IDLE) {
                            error.append("FormatState = ").append(getFormatState());
                        } else if (getRecordingState() != RecordingState.IDLE) {
                            error.append("RecordingState = ").append(getRecordingState());
                        } else if (getSettingsState() != SettingsState.IDLE) {
                            error.append("SettingsState = ").append(getSettingsState());
                        } else if (getOperationState() == OperationState.CHANGING) {
                            error.append("OperationState = ").append(getOperationState());
                        } else if (getTakePhotoState() != TakePhotoState.IDLE) {
                            error.append("TakePhotoState = ").append(getTakePhotoState());
                        } else if (getCameraSettingState() != CameraSettingState.IDLE) {
                            error.append("CameraSettingState = ").append(getCameraSettingState());
                        } else if (getLensModeSettingState() != LensModeSettingState.IDLE) {
                            error.append("LensModeSettingState = ").append(getLensModeSettingState());
                        } else {
                            resultSuccess = true;
                            break;
                        }
                        resultSuccess = false;
                        break;
                    }

                    default: {
                        resultSuccess = true;
                        break;
                    }
                }
                break;

            case RESETTING:
                switch (newResetState) {
                    case RESETTING: {
                        error.append("Already set to resetting state");
                        resultSuccess = false;
                        break;
                    }

                    default: {
                        resultSuccess = true;
                        break;
                    }
                }
                break;

            default:
                resultSuccess = true;
                break;
        }

        if (resultSuccess) {
            // From here the value reads RESETTING immediately. That blocks starting a preview, a
            // photo, a recording, a format, a settings change, a camera-setting change, a
            // lens-mode change, a copy or playback, and a shooting change. It also blocks moving
            // the operation into ML from HOME, RVF or SETTINGS.
            this.resetController = new ResetStateController(getResetState(), newResetState);
            this.resetController.completeChangingState();
        } else {
            Logger.log(logTag, "IllegalStateException. error = " + error.toString());
            throw new IllegalStateException(error.toString());
        }
    }

    /**
     * One-phase. Starting a format needs file control, recording, capture and reset all IDLE, and
     * preview, settings and the other kinds are not consulted. FORMATTING to FORMATTING is
     * refused, and every other move passes.
     */
    public final synchronized void changeFormatState(FormatState newState) throws IllegalStateException {
        synchronized (this) {
            if (formatController == null) {
                String error = "Initialization is not completed. ";
                Logger.log(logTag, "IllegalStateException. error = " + error);
                throw new IllegalStateException(error);
            }
        }

        Logger.log(logTag, "Try to change FormatState " + getFormatState() + " -> " + newState);
        toString();

        boolean resultSuccess = false;

        StringBuilder error = new StringBuilder("Fail to change state. ");

        switch (getFormatState()) {
            case IDLE:
                switch (newState) {
                    case FORMATTING: {
                        // Only the first blocker is reported, checked in the order file control,
                        // recording, capture, reset.
                        if (getFileControlState() != FileControlState.IDLE) {
                            error.append("FileControlState = ").append(getFileControlState());
                        } else if (getRecordingState() != RecordingState.IDLE) {
                            error.append("RecordingState = ").append(getRecordingState());
                        } else if (getTakePhotoState() != TakePhotoState.IDLE) {
                            error.append("TakePhotoState = ").append(getTakePhotoState());
                        } else if (getResetState() != ResetState.IDLE) {
                            error.append("ResetState = ").append(getResetState());
                        } else {
                            resultSuccess = true;
                            break;
                        }
                        resultSuccess = false;
                        break;
                    }
                    default: {
                        resultSuccess = true;
                        break;
                    }
                }
                break;

            case FORMATTING:
                switch (newState) {
                    case FORMATTING: {
                        error.append("Already set to format state");
                        resultSuccess = false;
                        break;
                    }

                    default: {
                        resultSuccess = true;
                        break;
                    }
                }
                break;

            default:
                resultSuccess = true;
                break;
        }

        if (resultSuccess) {
            // FORMATTING takes effect at once. It blocks starting a preview, photo, recording,
            // settings change, copy or playback, and moving the operation into ML from HOME, RVF
            // or SETTINGS.
            this.formatController = new FormatStateController(getFormatState(), newState);
            this.formatController.completeChangingState();
        } else {
            Logger.log(logTag, "IllegalStateException. error = " + error.toString());
            throw new IllegalStateException(error.toString());
        }
    }

    /**
     * One-phase. IDLE to SETTING needs recording and capture IDLE and no reset running, and every
     * other move passes. Failures here are written with Logger.logError rather than Logger.log.
     */
    public final synchronized void changeCameraSettingState(CameraSettingState newCameraSettingState) throws IllegalStateException {
        synchronized (this) {
            if (cameraSettingController == null) {
                String error = "Initialization is not completed. ";
                Logger.logError(logTag, "IllegalStateException. error = " + error);
                throw new IllegalStateException(error);
            }
        }

        Logger.log(logTag, "Try to change CameraSettingState " + getCameraSettingState() + " -> " + newCameraSettingState);
        toString();

        boolean resultSuccess = false;

        StringBuilder error = new StringBuilder("Fail to change state. ");
        switch (getCameraSettingState()) {
            case IDLE:
                switch (newCameraSettingState) {
                    case SETTING: {
                        if (getRecordingState() != RecordingState.IDLE) {
                            error.append("RecordingState = ").append(getRecordingState());
                        } else if (getTakePhotoState() != TakePhotoState.IDLE) {
                            error.append("TakePhotoState = ").append(getTakePhotoState());
                        } else if (getResetState() == ResetState.RESETTING) {
                            error.append("ResetState = ").append(getResetState());
                        } else {
                            resultSuccess = true;
                            break;
                        }
                        resultSuccess = false;
                        break;
                    }

                    default: {
                        resultSuccess = true;
                        break;
                    }
                }

                break;

            default:
                resultSuccess = true;
                break;
        }

        if (resultSuccess) {
            this.cameraSettingController = new CameraSettingStateController(getCameraSettingState(), newCameraSettingState);
            this.cameraSettingController.completeChangingState();
        } else {
            Logger.logError(logTag, "IllegalStateException. error = " + error.toString());
            throw new IllegalStateException(error.toString());
        }
    }

    /**
     * One-phase. IDLE to SETTING needs recording, capture and preview all IDLE and no reset
     * running, and every other move passes.
     */
    public final synchronized void changeLensModeSettingState(LensModeSettingState newLensModeSettingState) throws IllegalStateException {
        synchronized (this) {
            if (lensModeSettingController == null) {
                String error = "Initialization is not completed. ";
                Logger.logError(logTag, "IllegalStateException. error = " + error);
                throw new IllegalStateException(error);
            }
        }

        Logger.log(logTag, "Try to change LensModeSettingState " + getLensModeSettingState() + " -> " + newLensModeSettingState);
        toString();

        boolean resultSuccess = false;

        StringBuilder error = new StringBuilder("Fail to change state. ");
        switch (getLensModeSettingState()) {
            case IDLE:
                switch (newLensModeSettingState) {
                    case SETTING: {
                        // The four conditions are tested together, so the message always lists all
                        // four values rather than only the one that failed. For example, if only
                        // PreviewState PREVIEWING blocks, the message still shows RecordingState,
                        // TakePhotoState and ResetState alongside it.
                        if (getRecordingState() != RecordingState.IDLE
                                || getTakePhotoState() != TakePhotoState.IDLE
                                || getPreviewState() != PreviewState.IDLE
                                || getResetState() == ResetState.RESETTING) {
                            error.append("RecordingState = ").append(getRecordingState())
                                    .append(", TakePhotoState = ").append(getTakePhotoState())
                                    .append(", PreviewState = ").append(getPreviewState())
                                    .append(", ResetState = ").append(getResetState());
                        } else {
                            resultSuccess = true;
                            break;
                        }
                        resultSuccess = false;
                        break;
                    }

                    default: {
                        resultSuccess = true;
                        break;
                    }
                }

                break;

            default:
                resultSuccess = true;
                break;
        }

        if (resultSuccess) {
            this.lensModeSettingController = new LensModeSettingStateController(getLensModeSettingState(), newLensModeSettingState);
            this.lensModeSettingController.completeChangingState();
        } else {
            Logger.logError(logTag, "IllegalStateException. error = " + error.toString());
            throw new IllegalStateException(error.toString());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="State Controller">
    public final class ShootingStateController implements StateController {
        /**
         * These public fields are read directly by the manager's getters. manager is the enclosing
         * instance and serves as the lock for completion and cancellation.
         */
        public StateManager manager;
        public ShootingState state;
        /**
         * previousState and targetState are set only by the two-argument constructor. Completion
         * clears targetState, and cancellation clears both.
         */
        public ShootingState previousState;
        public ShootingState targetState;

        /**
         * Settled controller from initialization: it is not CHANGING unless CHANGING itself is
         * passed, so isChanging reports false for ordinary starting values.
         */
        public ShootingStateController(ShootingState currentState) {
            this.manager = StateManager.this;
            this.state = currentState;
        }

        /**
         * Opens a transition. The visible value becomes CHANGING until completeChangingState moves
         * it to targetState or cancelChangingState restores currentState.
         */
        public ShootingStateController(ShootingState currentState, ShootingState targetState) {
            this.manager = StateManager.this;
            this.previousState = currentState;
            this.state = ShootingState.CHANGING;
            this.targetState = targetState;
        }

        /**
         * Reads the field directly, so a null controller would throw NullPointerException. The
         * change methods call this only after their own null check.
         */
        public static boolean isChanging(ShootingStateController controller) {
            return controller.state == ShootingState.CHANGING;
        }

        @Override
        public final void completeChangingState() {
            // Locks the manager, the same monitor the change methods hold, so completion cannot
            // land between another change method's checks and its replacement of the controller.
            synchronized (this.manager) {
                // Only a CHANGING controller acts, so a second completion, or a completion after
                // cancellation, does nothing and sends no event.
                if (this.state == ShootingState.CHANGING) {
                    Logger.log(StateManager.this.logTag, "Complete to change ShootingState " + this.previousState + " -> " + this.targetState);

                    // previousState is kept after completion so the event below can report the old
                    // value.
                    this.state = this.targetState;
                    this.targetState = null;

                    if (stateListener != null) {
                        // Listeners receive the new value's class simple name, then the old and
                        // new values.
                        stateListener.dispatch(this.state.getClass().getSimpleName(), this.previousState, this.state);
                    }

                    // The change method that opened this transition already ran toString, which
                    // needed every controller to be initialized.
                    this.manager.toString();
                }
            }
        }

        @Override
        public final void cancelChangingState() {
            synchronized (this.manager) {
                if (this.state == ShootingState.CHANGING) {
                    Logger.log(StateManager.this.logTag, "Cancel to change ShootingState " + this.previousState + " -> " + this.targetState);

                    // Restores the value from before the request and clears both bookkeeping
                    // fields. No event is sent, since from a listener's view nothing changed.
                    this.state = this.previousState;
                    this.previousState = null;
                    this.targetState = null;

                    this.manager.toString();
                }
            }
        }
    }

    /**
     * Same two-phase pattern as ShootingStateController, over OperationState values.
     */
    public final class OperationStateController implements StateController {
        public StateManager manager;
        public OperationState state;
        public OperationState previousState;
        public OperationState targetState;

        public OperationStateController(OperationState currentState) {
            this.manager = StateManager.this;
            this.state = currentState;
        }

        public OperationStateController(OperationState currentState, OperationState targetState) {
            this.manager = StateManager.this;
            this.previousState = currentState;
            this.state = OperationState.CHANGING;
            this.targetState = targetState;
        }

        public static boolean isChanging(OperationStateController controller) {
            return controller.state == OperationState.CHANGING;
        }

        @Override
        public final void completeChangingState() {
            synchronized (this.manager) {
                // Guards against completing a transition that is not open, so a repeated call is a
                // no-op.
                if (this.state == OperationState.CHANGING) {
                    Logger.log(StateManager.this.logTag, "Complete to change OperationState " + this.previousState + " -> " + this.targetState);

                    this.state = this.targetState;
                    this.targetState = null;

                    if (stateListener != null) {
                        stateListener.dispatch(this.state.getClass().getSimpleName(), this.previousState, this.state);
                    }

                    this.manager.toString();
                }
            }
        }

        @Override
        public final void cancelChangingState() {
            synchronized (this.manager) {
                if (this.state == OperationState.CHANGING) {
                    Logger.log(StateManager.this.logTag, "Cancel to change OperationState " + this.previousState + " -> " + this.targetState);

                    this.state = this.previousState;
                    this.previousState = null;
                    this.targetState = null;

                    this.manager.toString();
                }
            }
        }
    }

    /**
     * Same two-phase pattern. While this controller is CHANGING, the take-photo and recording
     * checks refuse to start capture, start recording or stop recording.
     */
    public final class PreviewStateController implements StateController {
        public StateManager manager;
        public PreviewState state;
        public PreviewState previousState;
        public PreviewState targetState;

        public PreviewStateController(PreviewState currentState) {
            this.manager = StateManager.this;
            this.state = currentState;
        }

        public PreviewStateController(PreviewState currentState, PreviewState targetState) {
            this.manager = StateManager.this;
            this.previousState = currentState;
            this.state = PreviewState.CHANGING;
            this.targetState = targetState;
        }

        public static boolean isChanging(PreviewStateController controller) {
            return controller.state == PreviewState.CHANGING;
        }

        @Override
        public final void completeChangingState() {
            synchronized (this.manager) {
                if (this.state == PreviewState.CHANGING) {
                    Logger.log(StateManager.this.logTag, "Complete to change PreviewState " + this.previousState + " -> " + this.targetState);

                    this.state = this.targetState;
                    this.targetState = null;

                    if (stateListener != null) {
                        stateListener.dispatch(this.state.getClass().getSimpleName(), this.previousState, this.state);
                    }

                    this.manager.toString();
                }
            }
        }

        @Override
        public final void cancelChangingState() {
            synchronized (this.manager) {
                if (this.state == PreviewState.CHANGING) {
                    Logger.log(StateManager.this.logTag, "Cancel to change PreviewState " + this.previousState + " -> " + this.targetState);

                    // Cancelling returns preview to its prior value, so changeTakePhotoState and
                    // changeRecordingState stop seeing CHANGING.
                    this.state = this.previousState;
                    this.previousState = null;
                    this.targetState = null;

                    this.manager.toString();
                }
            }
        }
    }

    /**
     * One-phase controller: it has no targetState, no CHANGING value and no isChanging method. The
     * two-argument constructor stores the target directly as state.
     */
    public final class TakePhotoStateController implements StateController {
        public StateManager manager;
        public TakePhotoState state;
        public TakePhotoState previousState;

        public TakePhotoStateController(TakePhotoState currentState) {
            this.manager = StateManager.this;
            this.state = currentState;
        }

        public TakePhotoStateController(TakePhotoState currentState, TakePhotoState targetState) {
            this.manager = StateManager.this;
            this.previousState = currentState;
            this.state = targetState;
        }

        @Override
        public final void completeChangingState() {
            // Neither guarded nor locked itself. It is called from within changeTakePhotoState,
            // which holds the manager's monitor. Each call logs and dispatches, so calling it
            // again repeats the event.
            Logger.log(StateManager.this.logTag, "Complete to change TakePhotoState " + this.previousState + " -> " + this.state);
            if (stateListener != null) {
                stateListener.dispatch(this.state.getClass().getSimpleName(), this.previousState, this.state);
            }

            this.manager.toString();
        }

        /**
         * Does nothing, because there is no pending value to roll back.
         */
        @Override
        public final void cancelChangingState() {
        }
    }

    /**
     * Same two-phase pattern as ShootingStateController. While CHANGING, it counts as a non-IDLE
     * recording for every cross-check that requires RecordingState IDLE.
     */
    public final class RecordingStateController implements StateController {
        public StateManager manager;
        public RecordingState state;
        public RecordingState previousState;
        public RecordingState targetState;

        public RecordingStateController(RecordingState currentState) {
            this.manager = StateManager.this;
            this.state = currentState;
        }

        public RecordingStateController(RecordingState currentState, RecordingState targetState) {
            this.manager = StateManager.this;
            this.previousState = currentState;
            this.state = RecordingState.CHANGING;
            this.targetState = targetState;
        }

        public static boolean isChanging(RecordingStateController controller) {
            return controller.state == RecordingState.CHANGING;
        }

        @Override
        public final void completeChangingState() {
            synchronized (this.manager) {
                if (this.state == RecordingState.CHANGING) {
                    Logger.log(StateManager.this.logTag, "Complete to change RecordingState " + this.previousState + " -> " + this.targetState);

                    this.state = this.targetState;
                    this.targetState = null;

                    if (stateListener != null) {
                        stateListener.dispatch(this.state.getClass().getSimpleName(), this.previousState, this.state);
                    }

                    this.manager.toString();
                }
            }
        }

        @Override
        public final void cancelChangingState() {
            synchronized (this.manager) {
                if (this.state == RecordingState.CHANGING) {
                    Logger.log(StateManager.this.logTag, "Cancel to change RecordingState " + this.previousState + " -> " + this.targetState);

                    // Cancelling restores the prior value. For example, if a RECORDING to IDLE
                    // request is cancelled, the state reads RECORDING again.
                    this.state = this.previousState;
                    this.previousState = null;
                    this.targetState = null;

                    this.manager.toString();
                }
            }
        }
    }

    /**
     * Two-phase like ShootingStateController, except for how completion sets the final value.
     */
    public final class FileControlStateController implements StateController {
        public StateManager manager;
        public FileControlState state;

        public FileControlState previousState;

        public FileControlState targetState;

        public FileControlStateController(FileControlState currentState) {
            this.manager = StateManager.this;
            this.state = currentState;
        }

        public FileControlStateController(FileControlState currentState, FileControlState targetState) {
            this.manager = StateManager.this;
            this.previousState = currentState;
            this.state = FileControlState.CHANGING;
            this.targetState = targetState;
        }

        /**
         * Static accessor equivalent to reading the state field, so it returns CHANGING while a
         * transition is open.
         */
        public static FileControlState getState(FileControlStateController stateController) {
            return stateController.state;
        }

        public static boolean isChanging(FileControlStateController controller) {
            return controller.state == FileControlState.CHANGING;
        }

        @Override
        public final void completeChangingState() {
            synchronized (this.manager) {
                if (this.state == FileControlState.CHANGING) {
                    Logger.log(StateManager.this.logTag, "Complete to change FileControlState " + this.previousState + " -> " + this.targetState);

                    // A completed file operation always settles back to IDLE
                    this.state = FileControlState.IDLE;
                    // targetState is dropped without being applied, while previousState stays for
                    // the event.
                    this.targetState = null;
                    if (stateListener != null) {
                        // The event reports previousState to IDLE. For example, a transition
                        // opened from IDLE toward COPYING reports IDLE to IDLE.
                        stateListener.dispatch(this.state.getClass().getSimpleName(), this.previousState, this.state);
                    }

                    this.manager.toString();
                }
            }
        }

        @Override
        public final void cancelChangingState() {
            synchronized (this.manager) {
                if (this.state == FileControlState.CHANGING) {
                    Logger.log(StateManager.this.logTag, "Cancel to change FileControlState " + this.previousState + " -> " + this.targetState);

                    // Cancelling restores the value held before the request, which can be a
                    // non-IDLE value such as PLAYING.
                    this.state = this.previousState;
                    this.previousState = null;
                    this.targetState = null;

                    this.manager.toString();
                }
            }
        }
    }

    /**
     * One-phase controller like TakePhotoStateController, with an added static getState accessor.
     */
    public final class SettingsStateController implements StateController {
        public StateManager manager;
        public SettingsState state;
        public SettingsState previousState;

        public SettingsStateController(SettingsState currentState) {
            this.manager = StateManager.this;
            this.state = currentState;
        }

        public SettingsStateController(SettingsState currentState, SettingsState targetState) {
            this.manager = StateManager.this;
            this.previousState = currentState;
            this.state = targetState;
        }

        public static SettingsState getState(SettingsStateController stateController) {
            return stateController.state;
        }

        @Override
        public final void completeChangingState() {
            // Called from changeSettingsState under the manager's monitor. It has no guard, so
            // every call dispatches.
            Logger.log(StateManager.this.logTag, "Complete to change SettingsState " + this.previousState + " -> " + this.state);
            if (stateListener != null) {
                stateListener.dispatch(this.state.getClass().getSimpleName(), this.previousState, this.state);
            }

            this.manager.toString();
        }

        /**
         * No-op, since the value was already applied at construction.
         */
        @Override
        public final void cancelChangingState() {
        }
    }

    /**
     * One-phase. The value it holds is what every start check tests against RESETTING.
     */
    public final class ResetStateController implements StateController {
        public StateManager manager;
        public ResetState state;
        public ResetState previousState;

        public ResetStateController(ResetState currentState) {
            this.manager = StateManager.this;
            this.state = currentState;
        }

        public ResetStateController(ResetState currentState, ResetState targetState) {
            this.manager = StateManager.this;
            this.previousState = currentState;
            this.state = targetState;
        }

        public static ResetState getState(ResetStateController stateController) {
            return stateController.state;
        }

        @Override
        public final void completeChangingState() {
            // No CHANGING guard, so this logs and dispatches each time it is called.
            Logger.log(StateManager.this.logTag, "Complete to change ResetState " + this.previousState + " -> " + this.state);
            if (stateListener != null) {
                stateListener.dispatch(this.state.getClass().getSimpleName(), this.previousState, this.state);
            }

            this.manager.toString();
        }

        @Override
        public final void cancelChangingState() {
        }
    }

    /**
     * One-phase. state holds the applied value right after construction.
     */
    public final class FormatStateController implements StateController {
        public StateManager manager;
        public FormatState state;
        public FormatState previousState;

        public FormatStateController(FormatState currentState) {
            this.manager = StateManager.this;
            this.state = currentState;
        }

        public FormatStateController(FormatState currentState, FormatState targetState) {
            this.manager = StateManager.this;
            this.previousState = currentState;
            this.state = targetState;
        }

        public static FormatState getState(FormatStateController stateController) {
            return stateController.state;
        }

        @Override
        public final void completeChangingState() {
            Logger.log(StateManager.this.logTag, "Complete to change FormatState " + this.previousState + " -> " + this.state);

            if (stateListener != null) {
                stateListener.dispatch(this.state.getClass().getSimpleName(), this.previousState, this.state);
            }

            this.manager.toString();
        }

        @Override
        public final void cancelChangingState() {
        }
    }

    /**
     * One-phase. Its IDLE value is one of the conditions changeResetState requires.
     */
    public final class CameraSettingStateController implements StateController {
        public StateManager manager;
        public CameraSettingState state;
        public CameraSettingState previousState;

        public CameraSettingStateController(CameraSettingState currentState) {
            this.manager = StateManager.this;
            this.state = currentState;
        }

        public CameraSettingStateController(CameraSettingState currentState, CameraSettingState targetState) {
            this.manager = StateManager.this;
            this.previousState = currentState;
            this.state = targetState;
        }

        public static CameraSettingState getState(CameraSettingStateController stateController) {
            return stateController.state;
        }

        @Override
        public final void completeChangingState() {
            // Logs with Logger.log, although refusals in changeCameraSettingState use
            // Logger.logError.
            Logger.log(StateManager.this.logTag, "Complete to change CameraSettingState " + this.previousState + " -> " + this.state);
            if (stateListener != null) {
                stateListener.dispatch(this.state.getClass().getSimpleName(), this.previousState, this.state);
            }

            this.manager.toString();
        }

        @Override
        public final void cancelChangingState() {
        }
    }

    /**
     * One-phase. changeResetState requires this value to be IDLE before a reset can start.
     */
    public final class LensModeSettingStateController implements StateController {
        public StateManager manager;
        public LensModeSettingState state;
        public LensModeSettingState previousState;

        public LensModeSettingStateController(LensModeSettingState currentState) {
            this.manager = StateManager.this;
            this.state = currentState;
        }

        public LensModeSettingStateController(LensModeSettingState currentState, LensModeSettingState targetState) {
            this.manager = StateManager.this;
            this.previousState = currentState;
            this.state = targetState;
        }

        public static LensModeSettingState getState(LensModeSettingStateController stateController) {
            return stateController.state;
        }

        @Override
        public final void completeChangingState() {
            // If this is called on a controller made by the one-argument constructor,
            // previousState is null and the event reports null as the old value.
            Logger.log(StateManager.this.logTag, "Complete to change LensModeSettingState " + this.previousState + " -> " + this.state);
            if (stateListener != null) {
                stateListener.dispatch(this.state.getClass().getSimpleName(), this.previousState, this.state);
            }

            this.manager.toString();
        }

        @Override
        public final void cancelChangingState() {
        }
    }
    // </editor-fold>
}
