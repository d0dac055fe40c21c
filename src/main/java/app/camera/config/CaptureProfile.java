/*
 * Bundles a SizeGroup, QualityLevel, BlockSize and TileSize into one profile, and exposes static
 * lookup arrays built from those classes' constants plus four preset profiles. Static fields
 * initialize in declaration order, so the arrays exist before the ResolutionPresets factories run.
 */
package app.camera.config;

import app.camera.control.ResolutionPresets;

public class CaptureProfile {

    /**
     * Ascending by doubling: index 0 is 256 and index 6 is 16384. Final fixes only the array
     * reference, not its elements.
     */
    public static final Integer[] SIZE_LEVELS = new Integer[]{BlockSize.SIZE_256, BlockSize.SIZE_512, BlockSize.SIZE_1024, BlockSize.SIZE_2048, BlockSize.SIZE_4096, BlockSize.SIZE_8192, BlockSize.SIZE_16384};
    public static final Integer[] TILE_SIZES = new Integer[]{TileSize.SIZE_256, TileSize.SIZE_512, TileSize.SIZE_1024, TileSize.SIZE_2048, TileSize.SIZE_4096, TileSize.SIZE_8192, TileSize.SIZE_16384};
    public static final Integer[] QUALITY_LEVELS = new Integer[]{QualityLevel.PERCENT_25, QualityLevel.PERCENT_50, QualityLevel.PERCENT_75, QualityLevel.PERCENT_100};

    /**
     * The rows are the SizeGroup tier arrays themselves, not copies, so writing into
     * BITRATE_TABLE[2] changes SizeGroup.tier3; BITRATE_TABLE[2][1] reads 2048.
     */
    public static final Integer[][] BITRATE_TABLE = new Integer[][]{SizeGroup.tier1, SizeGroup.tier2, SizeGroup.tier3, SizeGroup.tier4, SizeGroup.tier5};

    public SizeGroup bitrates;
    public QualityLevel qualities;
    public BlockSize sizes;
    public TileSize tiles;

    /**
     * Matches the four preset fields below.
     */
    public static final int PRESET_COUNT = 4;

    /**
     * These are not final, so any code can replace a shared preset; each factory call runs once,
     * when CaptureProfile is first initialized.
     */
    public static CaptureProfile PRESET_HIGH = ResolutionPresets.createEconomyPreset();
    public static CaptureProfile PRESET_MID = ResolutionPresets.createPreviewPreset();
    public static CaptureProfile PRESET_LOW = ResolutionPresets.createStandardPreset();
    public static CaptureProfile PRESET_BASE = ResolutionPresets.createDefaultPreset();




    public CaptureProfile(SizeGroup bitrates, QualityLevel qualities, BlockSize sizes, TileSize tiles) {
        this.bitrates = bitrates;
        this.qualities = qualities;
        this.sizes = sizes;
        this.tiles = tiles;
    }

    public SizeGroup getBitrates() {
        return bitrates;
    }

    public TileSize getTiles() {
        return tiles;
    }

    public QualityLevel getQualities() {
        return qualities;
    }

    public BlockSize getSizes() {
        return sizes;
    }

    public void setBitrates(SizeGroup bitrates) {
        this.bitrates = bitrates;
    }

    public void setQualities(QualityLevel qualities) {
        this.qualities = qualities;
    }

    public void setSizes(BlockSize sizes) {
        this.sizes = sizes;
    }

    public void setTiles(TileSize tiles) {
        this.tiles = tiles;
    }


}
