package com.samsung.android.sdk.gear360.device.data;

/**
 * Video Looping Recording time values.
 */
public enum VideoLoopingRecordingTime {


    /**
     * 5minutes
     */
    FIVE_MINUTES("5min"),

    /**
     * 30minutes
     */
    THIRTY_MINUTES("30min"),

    /**
     * 60minutes
     */
    SIXTY_MINUTES("60min"),

    /**
     * Max
     */
    MAX("Max");

    /**
     * MAX carries no unit, unlike the minute values.
     */
    public String mValue;// door value for communicating


    /**
     * VideoLoopingRecordingTime Constructor.
     * Door value for communicating.
     * @param value door value for communicating
     */
    private VideoLoopingRecordingTime(String value) {
        this.mValue = value;
    }

    /**
     * to convert door value to constant.
     * @param value for communicating with camera.
     * @return Requested VideoLoopingRecordingTime based on input value
     */
    public static VideoLoopingRecordingTime convertFrom(
            String value) throws IllegalArgumentException {
        // The match ignores case. An unmatched or null value throws IllegalArgumentException.
        for (VideoLoopingRecordingTime time : VideoLoopingRecordingTime
                .values()) {
            if (time.getValue().equalsIgnoreCase(value)) {
                return time;
            }
        }
        throw new IllegalArgumentException(value);
    }


    /**
     * to get door value for camera.
     * @return Requested VideoLoopingRecordingTime door value(String)
     */
    public final String getValue() {
        return this.mValue;
    }
}
