/*
 * Wraps an Integer array; each static tier pairs a value with its half, and each tier doubles the
 * previous, from {1024, 512} to {16384, 8192}.
 */
package app.camera.config;

public class SizeGroup {

    public static final Integer[] tier1 = new Integer[]{1024, 512};
    public static final Integer[] tier2 = new Integer[]{2048, 1024};
    public static final Integer[] tier3 = new Integer[]{4096, 2048};
    public static final Integer[] tier4 = new Integer[]{8192, 4096};
    public static final Integer[] tier5 = new Integer[]{16384, 8192};

    public Integer[] values;

    /**
     * Keeps the caller's array, so later writes to it show through getValues.
     */
    public SizeGroup(Integer[] values) {
        this.values = values;
    }

    public Integer[] getValues() {
        return values;
    }
}
