/*
 * Wraps one Integer quality percentage; the four constants, 25 to 100 in steps of 25, feed
 * CaptureProfile.QUALITY_LEVELS.
 */
package app.camera.config;

public class QualityLevel {

    public static final Integer PERCENT_25 = 25;
    public static final Integer PERCENT_50 = 50;
    public static final Integer PERCENT_75 = 75;
    public static final Integer PERCENT_100 = 100;

    public Integer value;

    public QualityLevel(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;

    }
}
