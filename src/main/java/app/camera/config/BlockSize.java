/*
 * Holds one mutable Integer block size and names seven powers of two, 256 through 16384, which
 * CaptureProfile.SIZE_LEVELS lists in ascending order.
 */
package app.camera.config;

public class BlockSize {
    /**
     * Boxed values above 127 are not guaranteed to be shared Integer instances, so compare these
     * with equals, not ==.
     */
    public static final Integer SIZE_256 = 256;
    public static final Integer SIZE_512 = 512;
    public static final Integer SIZE_1024 = 1024;
    public static final Integer SIZE_2048 = 2048;
    public static final Integer SIZE_4096 = 4096;
    public static final Integer SIZE_8192 = 8192;
    public static final Integer SIZE_16384 = 16384;

    /**
     * Not limited to the constants above; null is accepted.
     */
    public Integer value;

    public BlockSize(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
