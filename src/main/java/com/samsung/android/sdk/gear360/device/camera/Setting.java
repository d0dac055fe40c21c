package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandFactory;
import com.samsung.android.sdk.gear360.core.connection.ConnectionManager;
import com.samsung.android.sdk.gear360.core.state.StateManager;
import com.samsung.android.sdk.gear360.device.SupportedListProvider;
import com.samsung.android.sdk.gear360.device.data.ExposureValueRange;
import com.samsung.android.sdk.gear360.device.data.IsoSensitivity;
import com.samsung.android.sdk.gear360.device.data.LensCount;
import com.samsung.android.sdk.gear360.device.data.LensMode;
import com.samsung.android.sdk.gear360.device.data.MainLens;
import com.samsung.android.sdk.gear360.device.data.PhotoResolution;
import com.samsung.android.sdk.gear360.device.data.RecordingResolution;
import com.samsung.android.sdk.gear360.device.data.Sharpness;
import com.samsung.android.sdk.gear360.device.data.ShootingMode;
import com.samsung.android.sdk.gear360.device.data.TimeLapseInterval;
import com.samsung.android.sdk.gear360.device.data.Timer;
import com.samsung.android.sdk.gear360.device.data.VideoLoopingRecordingTime;
import com.samsung.android.sdk.gear360.device.data.WhiteBalance;

import app.camera.settings2.ExposureValueSettings;
import app.camera.settings2.BooleanSettings;
import app.camera.settings2.TimeLapseSettings;
import app.camera.settings2.IsoSettings;
import app.camera.settings2.LensModeController;
import app.camera.settings2.MainLensController;
import app.camera.settings2.VideoLoopingRecordingController;
import app.camera.settings2.ResolutionController;
import app.camera.settings2.SettingStateGuard;
import app.camera.settings2.SharpnessSettings;
import app.camera.settings2.ShootingModeSettings;
import app.camera.settings2.TimerSettings;
import app.camera.settings2.WhiteBalanceController;
import app.camera.settings2.WindCutController;

import java.util.List;

/**
 * It supports the Gear 360's camera setting functions.
 */
public class Setting {

    /**
     * Each field is final and public, so callers may use a sub-controller directly or go through
     * the wrapper methods below; both reach the same instance.
     */
    public final ExposureValueSettings exposureValue;
    public final WhiteBalanceController whiteBalance;
    public final BooleanSettings booleanSetting;
    public final TimeLapseSettings timeLapseInterval;
    public final VideoLoopingRecordingController videoLooping;
    public final LensModeController lensMode;
    public final IsoSettings isoSensitivity;
    public final TimerSettings timer;
    public final SharpnessSettings sharpness;
    /**
     * The name is generic, but the object is a WindCutController, so the on/off methods below act
     * on wind cut.
     */
    public final WindCutController onOffSetting;
    public final MainLensController mainLens;
    public final ResolutionController resolution;
    public final ShootingModeSettings shootingMode;

    public Setting(final ConnectionManager connectionManager,
            final CommandFactory commandFactory,
            final SupportedListProvider supportedListProvider,
            final StateManager stateManager) {
        // All settings but lensMode and shootingMode share this one guard, so they all see the
        // same device state. Those two are built with the StateManager directly instead.
        SettingStateGuard stateGuard = new SettingStateGuard(stateManager);

        exposureValue = new ExposureValueSettings(
                connectionManager, commandFactory, supportedListProvider, stateGuard);
        whiteBalance = new WhiteBalanceController(
                connectionManager, commandFactory, supportedListProvider, stateGuard);
        booleanSetting = new BooleanSettings(
                connectionManager, commandFactory, supportedListProvider, stateGuard);
        timeLapseInterval = new TimeLapseSettings(
                connectionManager, commandFactory, supportedListProvider, stateGuard);
        videoLooping = new VideoLoopingRecordingController(
                connectionManager, commandFactory, supportedListProvider, stateGuard);
        // This one gets the StateManager itself rather than the shared guard. Changing that would
        // alter which state checks apply to lens mode changes.
        lensMode = new LensModeController(
                connectionManager, commandFactory, supportedListProvider, stateManager);
        isoSensitivity = new IsoSettings(
                connectionManager, commandFactory, supportedListProvider, stateGuard);
        timer = new TimerSettings(
                connectionManager, commandFactory, supportedListProvider, stateGuard);
        sharpness = new SharpnessSettings(
                connectionManager, commandFactory, supportedListProvider, stateGuard);
        onOffSetting = new WindCutController(
                connectionManager, commandFactory, supportedListProvider, stateGuard);
        mainLens = new MainLensController(
                connectionManager, commandFactory, supportedListProvider, stateGuard);
        resolution = new ResolutionController(
                connectionManager, commandFactory, supportedListProvider, stateGuard);
        // Like lensMode, this one gets the StateManager rather than the guard. Its set call also
        // reports a ShootingMode back, not Void.
        shootingMode = new ShootingModeSettings(
                connectionManager, commandFactory, supportedListProvider, stateManager);
    }

    /**
     * Gets the exposure value.
     *
     * @param listener The response listener for getting the result exposure value range
     */
    public final void getExposureValue(final ResponseListener<ExposureValueRange> listener) {
        // Every method in this class only forwards to the matching controller. Results, errors and
        // threading all come from the controller through the listener.
        exposureValue.getSupportedValueRange(listener);
    }

    /**
     * Gets the exposure value step.
     *
     * @param listener The response listener for getting the result exposure value step
     */
    public final void getExposureValueStep(final ResponseListener<Float> listener) {
        exposureValue.getValue(listener);
    }

    /**
     * Sets the exposure value.
     *
     * @param listener      The response listener for setting the result exposure value
     * @param exposureValue The exposure value for setting
     */
    public final void setExposureValue(final ResponseListener<Void> listener,
                                       final float exposureValue) {
        // "this." is needed because the parameter hides the field of the same name. Without it the
        // call would go to a float.
        this.exposureValue.setValue(listener, exposureValue);
    }

    /**
     * Gets the list of the supported white balances.
     *
     * @param listener The response listener for getting the result white balance list
     */
    public final void getWhiteBalances(final ResponseListener<List<WhiteBalance>> listener) {
        whiteBalance.getSupportedWhiteBalanceList(listener);
    }

    /**
     * Gets the white balance mode.
     *
     * @param listener The response listener for getting the result white balance
     */
    public final void getWhiteBalance(final ResponseListener<WhiteBalance> listener) {
        whiteBalance.getWhiteBalance(listener);
    }

    /**
     * Sets the white balance mode.
     *
     * @param listener     The response listener for setting the result white balance
     * @param whiteBalance The white balance for setting
     */
    public final void setWhiteBalance(final ResponseListener<Void> listener,
                                      final WhiteBalance whiteBalance) {
        // "this." is needed because the parameter hides the whiteBalance field.
        this.whiteBalance.setWhiteBalance(listener, whiteBalance);
    }

    /**
     * Gets the recording resolution.
     *
     * @param listener     The response listener for getting the result recording resolution
     * @param shootingMode The shooting mode
     * @param lensCount    The lens count
     */
    public final void getRecordingResolution(final ResponseListener<RecordingResolution> listener,
                                             final ShootingMode shootingMode,
                                             final LensCount lensCount) {
        // Resolution lookups take shooting mode and lens count as parameters, not the current
        // device state. The caller must pass the pair it wants to query.
        resolution.getRecordingResolution(listener, shootingMode, lensCount);
    }

    /**
     * Gets the list of the supported recording resolutions.
     *
     * @param listener     The response listener for getting the result recording resolution list
     * @param shootingMode The shooting mode
     * @param lensCount    The lens count
     */
    public final void getRecordingResolutions(final ResponseListener<List<RecordingResolution>> listener,
                                              final ShootingMode shootingMode,
                                              final LensCount lensCount) {
        resolution.getSupportedRecordingResolutions(listener, shootingMode, lensCount);
    }

    /**
     * Sets the recording resolution.
     *
     * @param listener            The response listener for setting the result recording resolution
     * @param shootingMode        The shooting mode
     * @param lensCount           The lens count
     * @param recordingResolution The recording resolution for setting
     */
    public final void setRecordingResolution(final ResponseListener<Void> listener,
                                             final ShootingMode shootingMode,
                                             final LensCount lensCount,
                                             final RecordingResolution recordingResolution) {
        resolution.setRecordingResolution(listener, shootingMode, lensCount, recordingResolution);
    }

    /**
     * Gets the photo resolution.
     *
     * @param listener     The response listener for getting the result photo resolution
     * @param shootingMode The shooting mode
     * @param lensCount    The lens count
     */
    public final void getPhotoResolution(final ResponseListener<PhotoResolution> listener,
                                         final ShootingMode shootingMode,
                                         final LensCount lensCount) {
        resolution.getPhotoResolution(listener, shootingMode, lensCount);
    }

    /**
     * Gets the list of the supported photo resolutions.
     *
     * @param listener     The response listener for getting the result photo resolution list
     * @param shootingMode The shooting mode
     * @param lensCount    The lens count
     */
    public final void getPhotoResolutions(final ResponseListener<List<PhotoResolution>> listener,
                                          final ShootingMode shootingMode,
                                          final LensCount lensCount) {
        resolution.getSupportedPhotoResolutions(listener, shootingMode, lensCount);
    }

    /**
     * Sets the photo resolution.
     *
     * @param listener        The response listener for setting the result photo resolution
     * @param shootingMode    The shooting mode
     * @param lensCount       The lens count
     * @param photoResolution The photo resolution for setting
     */
    public final void setPhotoResolution(final ResponseListener<Void> listener,
                                         final ShootingMode shootingMode,
                                         final LensCount lensCount,
                                         final PhotoResolution photoResolution) {
        resolution.setPhotoResolution(listener, shootingMode, lensCount, photoResolution);
    }

    /**
     * Gets the boolean state of the boolean state camera setting.
     *
     * @param listener The response listener for getting the result boolean setting
     */
    public final void getBooleanSetting(final ResponseListener<Boolean> listener) {
        booleanSetting.getRecordingHdrEnabled(listener);
    }

    /**
     * Gets the boolean state of the boolean state camera setting.
     *
     * @param listener The response listener for getting the result boolean setting state
     */
    public final void getBooleanSettingState(final ResponseListener<Boolean> listener) {
        // getBooleanSetting and getBooleanSettingState forward to two different controller
        // methods (recording and photo HDR), even though their docs read alike.
        booleanSetting.getPhotoHdrEnabled(listener);
    }

    /**
     * Sets the boolean state of the boolean state camera setting.
     *
     * @param listener The response listener for setting the result boolean setting
     * @param enable   True to enable the boolean setting state, false to disable the boolean setting state
     */
    public final void setBooleanSetting(final ResponseListener<Void> listener,
                                        final boolean enable) {
        booleanSetting.setRecordingHdr(listener, enable);
    }

    /**
     * Sets the boolean state of the boolean state camera setting.
     *
     * @param listener The response listener for setting the result boolean setting state
     * @param enable   True to enable the boolean setting, false to disable the boolean setting
     */
    public final void setBooleanSettingState(final ResponseListener<Void> listener,
                                             final boolean enable) {
        // This forwards to the photo HDR setter, not the recording one. The two must stay paired
        // with their matching getters.
        booleanSetting.setPhotoHdr(listener, enable);
    }

    /**
     * Gets the time lapse interval.
     *
     * @param listener The response listener for getting the result time lapse interval
     */
    public final void getTimeLapseInterval(final ResponseListener<TimeLapseInterval> listener) {
        timeLapseInterval.getTimeLapseInterval(listener);
    }

    /**
     * Gets the list of the supported time lapse intervals.
     *
     * @param listener The response listener for getting the result time lapse interval list
     */
    public final void getTimeLapseIntervals(final ResponseListener<List<TimeLapseInterval>> listener) {
        timeLapseInterval.getSupportedTimeLapseIntervalList(listener);
    }

    /**
     * Sets the time lapse interval.
     *
     * @param listener          The response listener for setting the result time lapse interval
     * @param timeLapseInterval The time lapse interval for setting
     */
    public final void setTimeLapseInterval(final ResponseListener<Void> listener,
                                           final TimeLapseInterval timeLapseInterval) {
        // "this." is needed because the parameter hides the timeLapseInterval field.
        this.timeLapseInterval.setTimeLapseInterval(listener, timeLapseInterval);
    }

    /**
     * Gets the video looping recording time.
     *
     * @param listener The response listener for getting the result video looping time
     */
    public final void getVideoLoopingRecordingTime(final ResponseListener<VideoLoopingRecordingTime> listener) {
        videoLooping.getVideoLoopingRecordingTime(listener);
    }

    /**
     * Gets the list of the supported video looping recording times.
     *
     * @param listener The response listener for getting the result video looping time list
     */
    public final void getVideoLoopingRecordingTimes(final ResponseListener<List<VideoLoopingRecordingTime>> listener) {
        videoLooping.getSupportedVideoLoopingRecordingTimeList(listener);
    }

    /**
     * Sets the video looping recording time.
     *
     * @param listener                  The response listener for setting the result video looping time
     * @param videoLoopingRecordingTime The video looping time for setting
     */
    public final void setVideoLoopingRecordingTime(final ResponseListener<Void> listener,
                                                   final VideoLoopingRecordingTime videoLoopingRecordingTime) {
        videoLooping.setVideoLoopingRecordingTime(listener, videoLoopingRecordingTime);
    }

    /**
     * Gets the lens mode.
     *
     * @param listener The response listener for getting the result lens mode
     */
    public final void getLensMode(final ResponseListener<LensMode> listener) {
        lensMode.getLensMode(listener);
    }

    /**
     * Gets the list of the supported lens modes.
     *
     * @param listener The response listener for getting the result lens modes
     */
    public final void getLensModes(final ResponseListener<List<LensMode>> listener) {
        lensMode.getSupportedLensModes(listener);
    }

    /**
     * Sets the lens mode.
     *
     * @param listener The response listener of setting lens mode
     * @param lensMode The lens mode for setting
     */
    public final void setLensMode(final ResponseListener<Void> listener,
                                  final LensMode lensMode) {
        // "this." is needed because the parameter hides the lensMode field.
        this.lensMode.setLensMode(listener, lensMode);
    }

    /**
     * Gets the ISO sensitivity.
     *
     * @param listener The response listener for getting the result ISO sensitivity
     */
    public final void getIsoSensitivity(final ResponseListener<IsoSensitivity> listener) {
        isoSensitivity.getIsoSensitivity(listener);
    }

    /**
     * Gets the list of the supported ISO sensitivities.
     *
     * @param listener The response listener for getting the result ISO sensitivity list
     */
    public final void getIsoSensitivities(final ResponseListener<List<IsoSensitivity>> listener) {
        isoSensitivity.getSupportedIsoSensitivityList(listener);
    }

    /**
     * Sets the ISO sensitivity.
     *
     * @param listener       The response listener for setting the result ISO sensitivity
     * @param isoSensitivity The ISO sensitivity for setting
     */
    public final void setIsoSensitivity(final ResponseListener<Void> listener,
                                        final IsoSensitivity isoSensitivity) {
        // "this." is needed because the parameter hides the isoSensitivity field.
        this.isoSensitivity.setIsoSensitivity(listener, isoSensitivity);
    }

    /**
     * Gets the timer value.
     *
     * @param listener The response listener for getting the result timer
     */
    public final void getTimer(final ResponseListener<Timer> listener) {
        timer.getTimer(listener);
    }

    /**
     * Gets the list of the supported timers.
     *
     * @param listener The response listener for getting the result timer list
     */
    public final void getTimers(final ResponseListener<List<Timer>> listener) {
        timer.getSupportedTimerList(listener);
    }

    /**
     * Sets the timer.
     *
     * @param listener The response listener for setting the result timer
     * @param time     The timer value for setting
     */
    public final void setTimer(final ResponseListener<Void> listener,
                               final Timer time) {
        timer.setTimer(listener, time);
    }

    /**
     * Gets the sharpness.
     *
     * @param listener The response listener for getting the result sharpness
     */
    public final void getSharpness(final ResponseListener<Sharpness> listener) {
        sharpness.getSharpness(listener);
    }

    /**
     * Gets the list of the supported sharpness.
     *
     * @param listener The response listener for getting the result sharpness list
     */
    public final void getSharpnesses(final ResponseListener<List<Sharpness>> listener) {
        sharpness.getSupportedSharpnessList(listener);
    }

    /**
     * Sets the sharpness.
     *
     * @param listener  The response listener for setting the result sharpness
     * @param sharpness The sharpness for setting
     */
    public final void setSharpness(final ResponseListener<Void> listener,
                                   final Sharpness sharpness) {
        // "this." is needed because the parameter hides the sharpness field.
        this.sharpness.setSharpness(listener, sharpness);
    }

    /**
     * Gets the on/off setting.
     *
     * @param listener The response listener for getting the result on/off setting
     */
    public final void getOnOffSetting(final ResponseListener<Boolean> listener) {
        // The getter maps to isWindCutEnabled, so the Boolean it returns is the wind cut state.
        onOffSetting.isWindCutEnabled(listener);
    }

    /**
     * Sets the on/off setting.
     *
     * @param listener The response listener for setting the result on/off setting
     * @param onOff    True to enable the setting, false to disable the setting
     */
    public final void setOnOffSetting(final ResponseListener<Void> listener,
                                      final boolean onOff) {
        onOffSetting.setWindCut(listener, onOff);
    }

    /**
     * Gets the main lens.
     *
     * @param listener The response listener for getting the result main lens
     */
    public final void getMainLens(final ResponseListener<MainLens> listener) {
        mainLens.getMainLens(listener);
    }

    /**
     * Gets the list of the supported main lenses.
     *
     * @param listener The response listener for getting the result main lens list
     */
    public final void getMainLenses(final ResponseListener<List<MainLens>> listener) {
        mainLens.getSupportedMainLensList(listener);
    }

    /**
     * Sets the main lens.
     *
     * @param listener The response listener for setting the result main lens
     * @param mainLens The main lens for setting
     */
    public final void setMainLens(final ResponseListener<Void> listener,
                                  final MainLens mainLens) {
        // "this." is needed because the parameter hides the mainLens field.
        this.mainLens.setMainLens(listener, mainLens);
    }

    /**
     * Gets the shooting mode.
     *
     * @param listener The response listener for getting the result shooting mode
     */
    public final void getShootingMode(final ResponseListener<ShootingMode> listener) {
        shootingMode.getShootingMode(listener);
    }

    /**
     * Gets the list of the supported shooting modes.
     *
     * @param listener The response listener for getting the result shooting modes
     */
    public final void getShootingModes(final ResponseListener<List<ShootingMode>> listener) {
        shootingMode.getSupportedShootingModeList(listener);
    }

    /**
     * Sets the shooting mode.
     *
     * @param listener     The response listener of setting shooting mode
     * @param shootingMode The shooting mode for setting
     */
    public final void setShootingMode(final ResponseListener<ShootingMode> listener,
                                      final ShootingMode shootingMode) {
        // The listener is typed ShootingMode, not Void, so it receives a ShootingMode on success.
        this.shootingMode.setShootingMode(listener, shootingMode);
    }
}
