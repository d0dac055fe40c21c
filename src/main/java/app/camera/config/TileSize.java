/*
 * Holds one mutable Integer tile size with the same seven power-of-two constants as BlockSize,
 * listed by CaptureProfile.TILE_SIZES.
 */
package app.camera.config;

public class TileSize {

    /**
     * These may be different boxed objects from BlockSize's equal constants, so compare with
     * equals, not ==.
     */
    public static final Integer SIZE_256 = 256;
    public static final Integer SIZE_512 = 512;
    public static final Integer SIZE_1024 = 1024;
    public static final Integer SIZE_2048 = 2048;
    public static final Integer SIZE_4096 = 4096;
    public static final Integer SIZE_8192 = 8192;
    public static final Integer SIZE_16384 = 16384;

    public Integer value;

    public TileSize(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
