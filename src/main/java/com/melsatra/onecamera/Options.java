/*
 * Keeps a set of camera options inside a native object that the constructor creates and that
 * release, or finalize as a fallback, frees. Each single-value accessor reads or writes one value
 * under a fixed string key, using one of four typed native getters or setters: int32, int64,
 * String or boolean. Keys containing a hyphen name one field of a group, such as
 * "video_resolution-width". Composite methods spread a value object over several keys, or gather
 * several keys into a new object. OneDriver hands whole instances to native calls such as
 * setOptions and getAllOptions.
 */
package com.melsatra.onecamera;

import com.melsatra.nativeutils.Log;

import app.bluetooth.PeerStatus;
import app.bluetooth.SerialParam;
import app.camera.input.PressOptions;
import app.wifi.WifiInfo2;

public class Options {

    public long nativeHandle;
    /**
     * Starts as Working and becomes Release only after nativeRelease returns. finalize reads it to
     * avoid releasing the native object twice.
     */
    public OptionsState state = OptionsState.Working;
    public static final String TAG = "Options";

    static {
        // Loads the shared native libraries before nativeCreate can run in the constructor.
        // NativeLibsLoader skips the load if OneDriver has already done it.
        OneDriver.NativeLibsLoader.loadNativeLibs();
    }

    /**
     * Only release() changes the state in this class, and only to Release.
     */
    public static enum OptionsState {
        Working,
        Release
    }

    /***************** common options start *******************/
    public boolean isMctfEnable() {
        return nativeGetBoolean("mctf_enable");
    }

    public void setSecondStreamRes(int param) {
        nativeSetInt32("second_stream_res", param);
    }

    public void setWifiChannelCountry(String param) {
        nativeSetString("wifi_channel_country", param);
    }

    public long getActivateTime() {
        return nativeGetInt64("activate_time");
    }

    public int getPressOptionsLongPress() {
        return nativeGetInt32("pressoptions-longpress");
    }

    public long getMediaTime() {
        return nativeGetInt64("media_time");
    }

    public void setSysAdoption(int param) {
        nativeSetInt32("sys_adoption", param);
    }

    public void setLocalTime(long param) {
        nativeSetInt64("local_time", param);
    }

    public void setTimeZoneSecondsFromGmt(int param) {
        nativeSetInt32("time_zone_seconds_from_gmt", param);
    }

    public void setVideoSubMode(int param) {
        nativeSetInt32("video_sub_mode", param);
    }

    public void setGyroSampleRate(int param) {
        nativeSetInt32("gyro_sample_rate", param);
    }

    public boolean isMute() {
        return nativeGetBoolean("mute");
    }

    public void setCalibrationOffset(String param) {
        nativeSetString("calibration_offset", param);
    }

    public void setPressOptionsDoubleClick(int param) {
        nativeSetInt32("pressoptions-doubleclick", param);
    }

    public void setPressOptionsClick(int param) {
        nativeSetInt32("pressoptions-click", param);
    }

    public void setPressOptionsTripleClick(int param) {
        nativeSetInt32("pressoptions-tripleclick", param);
    }

    /**
     * Writes click, double click, triple click and long press as four separate int32 keys. param
     * must not be null, because its fields are read directly.
     */
    public void setPressOptions(PressOptions param) {
        setPressOptionsClick(param.click);
        setPressOptionsDoubleClick(param.doubleClick);
        setPressOptionsTripleClick(param.tripleClick);
        setPressOptionsLongPress(param.longPress);
    }

    public boolean isSportModeEnable() {
        return nativeGetBoolean("sport_mode_enable");
    }

    /**
     * Private. Callers set the width together with fps and height through setVideoResolution.
     */
    private void setVideoResolutionWidth(int param) {
        nativeSetInt32("video_resolution-width", param);
    }

    /**
     * Takes width then height but writes height first. The two keys are written independently; for
     * example, setPhotoSize(6080, 3040) stores 3040 under "photo_size-height" and 6080 under
     * "photo_size-width".
     */
    public void setPhotoSize(int width, int height) {
        setPhotoSizeHeight(height);
        setPhotoSizeWidth(width);
    }

    public int getLensIndex() {
        return nativeGetInt32("lens_index");
    }

    public String getUuid() {
        return nativeGetString("uuid");
    }

    public int getPhotoSubMode() {
        return nativeGetInt32("photo_sub_mode");
    }

    public boolean isTakeRawPicture() {
        return nativeGetBoolean("take_raw_picture");
    }

    public int getVideoBitrate() {
        return nativeGetInt32("video_bitrate");
    }

    /**
     * Read as int64, so sizes above 2^31-1 bytes fit. getStorageState pairs this value with total
     * space and card state.
     */
    public long getStorageFreeSpace() {
        return nativeGetInt64("storage_state-free_space");
    }

    public void setCaptureTimeLimit(int param) {
        nativeSetInt32("capture_time_limit", param);
    }

    public boolean isLogMode() {
        return nativeGetBoolean("log_mode");
    }

    public int getPhotoSizeHeight() {
        return nativeGetInt32("photo_size-height");
    }

    public String getCpuType() {
        return nativeGetString("cpu_type");
    }

    public void setAudioSamplerate(int param) {
        nativeSetInt32("audio_samplerate", param);
    }

    public void setPressOptionsLongPress(int param) {
        nativeSetInt32("pressoptions-longpress", param);
    }

    public String getMediaOffset() {
        return nativeGetString("media_offset");
    }

    public void setGyroRange(int param) {
        nativeSetInt32("gyro_range", param);
    }

    public int getCaptureTimeLimit() {
        return nativeGetInt32("capture_time_limit");
    }

    public void setAccRange(int param) {
        nativeSetInt32("acc_range", param);
    }

    public int getStorageCardState() {
        return nativeGetInt32("storage_state-card_state");
    }

    public int getTimeZoneSecondsFromGmt() {
        return nativeGetInt32("time_zone_seconds_from_gmt");
    }

    private void setVideoResolutionHeight(int param) {
        nativeSetInt32("video_resolution-height", param);
    }

    public int getVideoResolutionWidth() {
        return nativeGetInt32("video_resolution-width");
    }

    public String getOriginOffset() {
        return nativeGetString("origin_offset");
    }

    private void setVideoResolutionFps(int param) {
        nativeSetInt32("video_resolution-fps", param);
    }

    public void setAudioBitrate(int param) {
        nativeSetInt32("audio_bitrate", param);
    }

    public void setGpsTimeout(int param) {
        nativeSetInt32("gps_timeout", param);
    }

    public void setPhotoSubMode(int param) {
        nativeSetInt32("photo_sub_mode", param);
    }

    public long getStorageTotalSpace() {
        return nativeGetInt64("storage_state-total_space");
    }

    public int getAccRange() {
        return nativeGetInt32("acc_range");
    }

    public void setSportModeEnable(boolean param) {
        nativeSetBoolean("sport_mode_enable", param);
    }

    public void setMute(boolean param) {
        nativeSetBoolean("mute", param);
    }

    public int getVideoResolutionFps() {
        return nativeGetInt32("video_resolution-fps");
    }

    public void setMediaOffset(String param) {
        nativeSetString("media_offset", param);
    }

    public int getPressOptionsDoubleClick() {
        return nativeGetInt32("pressoptions-doubleclick");
    }

    public String getWifiChannelCountry() {
        return nativeGetString("wifi_channel_country");
    }

    public String getSerialNumber() {
        return nativeGetString("serial_number");
    }

    private void setPhotoSizeWidth(int param) {
        nativeSetInt32("photo_size-width", param);
    }

    public void setLogMode(boolean param) {
        nativeSetBoolean("log_mode", param);
    }

    public int getVideoSubMode() {
        return nativeGetInt32("video_sub_mode");
    }

    public int getVideoResolutionHeight() {
        return nativeGetInt32("video_resolution-height");
    }

    public void setSerialNumber(String szValue) {
        nativeSetString("serial_number", szValue);
    }

    public int getGyroRange() {
        return nativeGetInt32("gyro_range");
    }

    /**
     * Writes four keys from param, one native call each. The band goes into the int32 key
     * "wifi_channel". param must not be null.
     */
    public void setWifiConfig(WifiInfo2 param) {
        nativeSetString("wifi_ssid", param.getSsid());
        nativeSetString("wifi_password", param.getPassword());
        nativeSetInt32("wifi_channel", param.getBand());
        nativeSetInt32("wifi_mode", param.getMode());
    }

    public void setMctfEnable(boolean param) {
        nativeSetBoolean("mctf_enable", param);
    }

    public long getLocalTime() {
        return nativeGetInt64("local_time");
    }

    /**
     * Makes four separate native reads and builds a new PressOptions from them. setPressOptions
     * writes the same four keys, so the two match field by field.
     */
    public PressOptions getPressOptions() {
        PressOptions options = new PressOptions();
        options.click = getPressOptionsClick();
        options.doubleClick = getPressOptionsDoubleClick();
        options.tripleClick = getPressOptionsTripleClick();
        options.longPress = getPressOptionsLongPress();
        return options;
    }

    /**
     * Builds a new SerialParam from three separate reads: total and free space as int64, and card
     * state as int32.
     */
    public SerialParam getStorageState() {
        SerialParam s = new SerialParam();
        s.totalSpace = getStorageTotalSpace();
        s.freeSpace = getStorageFreeSpace();
        s.cardState = getStorageCardState();
        return s;
    }

    /**
     * The native release runs first. If it throws, state stays Working and finalize will try to
     * release again.
     */
    public void release() {
        nativeRelease();
        this.state = OptionsState.Release;
    }

    public void setSelfTimer(int param) {
        nativeSetInt32("self_timer", param);
    }

    public void setTakeRawPicture(boolean param) {
        nativeSetBoolean("take_raw_picture", param);
    }

    public int getPressOptionsClick() {
        return nativeGetInt32("pressoptions-click");
    }

    public String getFirmwareRevision() {
        return nativeGetString("firmwarerevision");
    }

    public int getRemainingCaptureTime() {
        return nativeGetInt32("remaining_capture_time");
    }

    public void setActivateTime(long param) {
        nativeSetInt64("activate_time", param);
    }

    public String getCalibrationOffset() {
        return nativeGetString("calibration_offset");
    }

    public int getPhotoSizeWidth() {
        return nativeGetInt32("photo_size-width");
    }

    public int getGyroSampleRate() {
        return nativeGetInt32("gyro_sample_rate");
    }

    public void setOriginOffset(String param) {
        nativeSetString("origin_offset", param);
    }

    /**
     * Mirrors setWifiConfig key for key, so the band is read back from "wifi_channel". A new
     * WifiInfo2 is returned on each call.
     */
    public WifiInfo2 getWifiConfig() {
        WifiInfo2 config = new WifiInfo2();
        config.setSsid(nativeGetString("wifi_ssid"));
        config.setPassword(nativeGetString("wifi_password"));
        config.setBand(nativeGetInt32("wifi_channel"));
        config.setMode(nativeGetInt32("wifi_mode"));
        return config;
    }

    public int getSecondStreamRes() {
        return nativeGetInt32("second_stream_res");
    }

    /**
     * Arguments arrive as fps, width, height but are written as fps, height, width. For example,
     * setVideoResolution(30, 3840, 2160) stores 30, 2160 and 3840 under the fps, height and width
     * keys.
     */
    public void setVideoResolution(int fps, int width, int height) {
        setVideoResolutionFps(fps);
        setVideoResolutionHeight(height);
        setVideoResolutionWidth(width);
    }

    public void setVideoBitrate(int param) {
        nativeSetInt32("video_bitrate", param);
    }

    public int getGpsTimeout() {
        return nativeGetInt32("gps_timeout");
    }

    public String getAuthorizationId() {
        return nativeGetString("authorization_id");
    }

    public void setAuthorizationId(String szValue) {
        nativeSetString("authorization_id", szValue);
    }

    public int getAudioSamplerate() {
        return nativeGetInt32("audio_samplerate");
    }

    public int getSelfTimer() {
        return nativeGetInt32("self_timer");
    }

    public int getSysAdoption() {
        return nativeGetInt32("sys_adoption");
    }

    public int getPressOptionsTripleClick() {
        return nativeGetInt32("pressoptions-tripleclick");
    }

    public int getRemainingPictures() {
        return nativeGetInt32("remaining_pictures");
    }

    private void setPhotoSizeHeight(int photoSizeHeight) {
        this.nativeSetInt32("photo_size-height", photoSizeHeight);
    }

    /**
     * Called once, by the constructor, to create the native object that every accessor works on.
     */
    private native void nativeCreate();

    private native void nativeRelease();

    /**
     * Typed setters where the key string picks the option. In this class each key is used with a
     * single type; for example, "video_bitrate" is written and read only as int32.
     */
    private native void nativeSetInt32(String szKey, int i32Value);

    private native void nativeSetInt64(String szKey, long i64Value);

    private native void nativeSetString(String szKey, String szValue);

    private native void nativeSetBoolean(String szKey, boolean bValue);

    /**
     * Creates the native object before any accessor can be used. The libraries were already loaded
     * by the static initializer.
     */
    public Options() {
        Log.a(TAG, "Options create");
        nativeCreate();
    }

    /**
     * Fallback for instances that were never released. It calls release once if the state is not
     * Release, and otherwise only logs. super.finalize is skipped if release throws.
     */
    @Override
    public void finalize() throws Throwable {
        if (this.state != OptionsState.Release) {
            this.release();
        } else {
            Log.b(TAG, "finalize(): Options already released");
        }
        super.finalize();
    }

    /**
     * Typed getters that mirror the setters. Each accessor passes the same key string that its
     * matching setter uses.
     */
    private native int nativeGetInt32(String szKey);

    private native long nativeGetInt64(String szKey);

    private native String nativeGetString(String szKey);

    private native boolean nativeGetBoolean(String szKey);

    /**
     * Maps three battery keys onto PeerStatus fields with different names: power type into state,
     * level into flags and scale into length.
     */
    public PeerStatus getBatteryStatus() {
        PeerStatus status = new PeerStatus();
        status.state = getBatteryPowerType();
        status.flags = getBatteryLevel();
        status.length = getBatteryScale();
        return status;
    }

    public int getBatteryScale() {
        return nativeGetInt32("battery_status-battery_scale");
    }

    public int getBatteryPowerType() {
        return nativeGetInt32("battery_status-power_type");
    }

    public int getAudioBitrate() {
        return nativeGetInt32("audio_bitrate");
    }

    public int getBatteryLevel() {
        return nativeGetInt32("battery_status-battery_level");
    }

}
