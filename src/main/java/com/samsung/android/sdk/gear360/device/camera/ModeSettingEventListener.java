/*
 * Callback contract for mode-setting changes, where recording resolution, time-lapse interval and
 * looping recording time each get their own method.
 */
package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.device.data.LensCount;
import com.samsung.android.sdk.gear360.device.data.RecordingResolution;
import com.samsung.android.sdk.gear360.device.data.ShootingMode;
import com.samsung.android.sdk.gear360.device.data.TimeLapseInterval;
import com.samsung.android.sdk.gear360.device.data.VideoLoopingRecordingTime;

public abstract interface ModeSettingEventListener
{
    /**
     * The resolution arrives together with the shooting mode and lens count it applies to.
     */
    public abstract void onRecordingResolutionChanged(ShootingMode shootingMode, LensCount lensCount, RecordingResolution recordingResolution);

    public abstract void onTimeLapseIntervalChanged(TimeLapseInterval timeLapseInterval);

    public abstract void onVideoLoopingRecordingTimeChanged(VideoLoopingRecordingTime recordingTime);
}
