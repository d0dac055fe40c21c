package com.samsung.android.sdk.gear360.device.data;

/**
 * Recording resolution values.
 */
public enum RecordingResolution {

    /**
     * 1280x720	30FPS
     */
    RESOLUTION_1280X720_30FPS("1280x720"),

    /**
     * 1280x720	10FPS
     */
    RESOLUTION_1280X720_10FPS("1280x720(10fps)"),

    /**
     * 1440x720	120FPS
     */
    RESOLUTION_1440X720_120FPS("1440x720(120fps)"),

    /**
     * 1920x960	30FPS
     */
    RESOLUTION_1920X960_30FPS("1920x960"),

    /**
     * 1920x960	10FPS
     */
    RESOLUTION_1920x960_10FPS("1920x960(10fps)"),

    /**
     * 1920x1080	60FPS
     */
    RESOLUTION_1920X1080_60FPS("1920x1080(60fps)"),

    /**
     * 1920x1080	30FPS
     */
    RESOLUTION_1920X1080_30FPS("1920x1080"),

    /**
     * 1920x1080	10FPS
     */
    RESOLUTION_1920X1080_10FPS("1920x1080(10fps)"),

    /**
     * 2560x1280	60FPS
     */
    RESOLUTION_2560X1280_60FPS("2560x1280(60fps)"),

    /**
     * 2560x1280	30FPS
     */
    RESOLUTION_2560X1280_30FPS("2560x1280"),

    /**
     * 2560x1280	10FPS
     */
    RESOLUTION_2560X1280_10FPS("2560x1280(10fps)"),

    /**
     * 2880x1440	30FPS
     */
    RESOLUTION_2880X1440_30FPS("2880x1440"),

    /**
     * 4096x2048	24FPS
     */
    RESOLUTION_4096X2048_24FPS("4096x2048(24fps)"),

    /**
     * 4096x2048	10FPS
     */
    RESOLUTION_4096X2048_10FPS("4096x2048(10fps)");

    /**
     * The suffixed strings keep modes that share a resolution distinct. The 30fps variants carry
     * no suffix, for example "1920x1080" against "1920x1080(60fps)".
     */
    public String mValue;// door value for communicating


    /**
     * RecordingResolution Constructor.
     * door value for communicating.
     * @param value door value for communicating with camera.
     */
    private RecordingResolution(String value) {
        this.mValue = value;
    }

    /**
     * to convert door value to constant.
     * @param value for communicating with camera.
     * @return Requested RecordingResolution based on input value
     */
    public static RecordingResolution convertFrom(String value)
            throws IllegalArgumentException {
        // The comparison is an exact string match that ignores case, so "1920x1080" never matches
        // a 60fps or 10fps entry. An unknown or null value throws IllegalArgumentException.
        for (RecordingResolution resolution : RecordingResolution
                .values()) {
            if (resolution.getValue().equalsIgnoreCase(value)) {
                return resolution;
            }
        }
        throw new IllegalArgumentException(value);
    }

    /***
     * To get door value for camera.
     * @return Requested RecordingResolution door value(String)
     */
    public final String getValue() {
        return this.mValue;
    }
}
