package com.samsung.android.sdk.gear360.device.data;

/**
 * TimeLapse Interval values.
 */
public enum TimeLapseInterval {

    /**
     * 0.5second
     */
    HALF_A_SECOND("0.5sec"),
    
    /**
     * 1second
     */
    ONE_SECOND("1sec"),
    /**
     * 2seconds
     */
    TWO_SECONDS("2sec"),
    
    /**
     * 5seconds
     */
    FIVE_SECONDS("5sec"),

    /**
     * 10seconds
     */
    TEN_SECONDS("10sec"),

    /**
     * 30seconds
     */
    THIRTY_SECONDS("30sec"),

    /**
     * 60seconds
     */
    SIXTY_SECONDS("60sec");

    /**
     * The unit is part of each string, for example "0.5sec", so bare numbers will not match.
     */
    public String mValue;// door value for communicating


    /**
     * TimeLapseInterval Constructor.
     * door value for communicating.
     * @param value door value for communicating
     */
    private TimeLapseInterval(String value) {
        this.mValue = value;
    }

    /**
     * to convert door value to constant.
     * @param value for communicating with camera.
     * @return Requested TimeLapseInterval based on input value
     */
    public static TimeLapseInterval convertFrom(String value)
            throws IllegalArgumentException {
        // The match ignores case on the full string including the unit. "0.5" or a null value
        // throws IllegalArgumentException.
        for (TimeLapseInterval interval : TimeLapseInterval.values()) {
            if (interval.getValue().equalsIgnoreCase(value)) {
                return interval;
            }
        }
        throw new IllegalArgumentException(value);
    }

    /**
     * to get door value for camera.
     * @return Requested TimeLapseInterval door value(String)
     */
    public final String getValue() {
        return this.mValue;
    }
}
