/*
 * Builds and stores graphic settings as CaptureProfile objects holding a size group, a quality
 * level, a block size and a tile size. Preferences keep each part as the string form of its index
 * in the CaptureProfile tables. saveSettings turns values into indexes, and loadSettings turns
 * indexes back into values through the FromKey and parse methods. loadPreferenceKeys gathers keys
 * and defaults from resources into the DeviceInfo2 that both directions take, and applyAdjustment
 * rewrites a profile through choice objects until none resolves a key.
 */
package app.camera.control;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivolin.app.R;

import app.camera.config.BlockSize;
import app.camera.config.CaptureProfile;
import app.camera.config.DeviceInfo2;
import app.camera.config.QualityLevel;
import app.camera.config.SizeGroup;
import app.camera.config.TileSize;
import app.choice.Choice;
import app.choice.EqualityChoice;
import app.choice.SelectionListener;
import app.choice.ThresholdChoice;

import java.util.Arrays;

public class ResolutionPresets {

    /**
     * The four presets differ only in size tier and quality percentage; all use the SIZE_512 block
     * and tile constants.
     */
    public static CaptureProfile createDefaultPreset() {

        SizeGroup tempImageResolution = createImageResolution(SizeGroup.tier5);
        QualityLevel tempElaborationQuality = createElaborationQuality(QualityLevel.PERCENT_100);
        BlockSize tempTempMaxResolution = createMaxResolution(BlockSize.SIZE_512);
        TileSize tempTileQuality = createTileQuality(TileSize.SIZE_512);

        return new CaptureProfile(tempImageResolution, tempElaborationQuality, tempTempMaxResolution, tempTileQuality);
    }

    public static CaptureProfile createStandardPreset() {

        SizeGroup tempImageResolution = createImageResolution(SizeGroup.tier4);
        QualityLevel tempElaborationQuality = createElaborationQuality(QualityLevel.PERCENT_75);
        BlockSize tempTempMaxResolution = createMaxResolution(BlockSize.SIZE_512);
        TileSize tempTileQuality = createTileQuality(TileSize.SIZE_512);

        return new CaptureProfile(tempImageResolution, tempElaborationQuality, tempTempMaxResolution, tempTileQuality);
    }

    public static CaptureProfile createEconomyPreset() {

        SizeGroup tempImageResolution = createImageResolution(SizeGroup.tier2);
        QualityLevel tempElaborationQuality = createElaborationQuality(QualityLevel.PERCENT_25);
        BlockSize tempTempMaxResolution = createMaxResolution(BlockSize.SIZE_512);
        TileSize tempTileQuality = createTileQuality(TileSize.SIZE_512);

        return new CaptureProfile(tempImageResolution, tempElaborationQuality, tempTempMaxResolution, tempTileQuality);
    }

    public static CaptureProfile createPreviewPreset() {

        SizeGroup tempImageResolution = createImageResolution(SizeGroup.tier3);
        QualityLevel tempElaborationQuality = createElaborationQuality(QualityLevel.PERCENT_50);
        BlockSize tempTempMaxResolution = createMaxResolution(BlockSize.SIZE_512);
        TileSize tempTileQuality = createTileQuality(TileSize.SIZE_512);

        return new CaptureProfile(tempImageResolution, tempElaborationQuality, tempTempMaxResolution, tempTileQuality);
    }

    /**
     * Throws NumberFormatException for text that is not a whole number, and every FromKey method
     * passes that on.
     */
    public static int parseInt(String value) {
        return Integer.parseInt(value);
    }

    public static SizeGroup createImageResolution(Integer[] value) {
        return new SizeGroup(value);
    }

    public static QualityLevel createElaborationQuality(Integer value) {
        return new QualityLevel(value);
    }

    public static BlockSize createMaxResolution(Integer value) {
        return new BlockSize(value);
    }

    /**
     * The key is an index, not a size: "2" gives the block size at SIZE_LEVELS[2], and an index
     * outside the table throws.
     */
    public static BlockSize createMaxResolutionFromKey(String key) {
        int index = parseInt(key);
        return createMaxResolution(CaptureProfile.SIZE_LEVELS[index]);
    }

    public static TileSize createTileQuality(Integer value) {
        return new TileSize(value);
    }

    public static TileSize createTileQualityFromKey(String key) {
        int index = parseInt(key);
        return createTileQuality(CaptureProfile.TILE_SIZES[index]);
    }

    public static QualityLevel createElaborationQualityFromKey(String key) {
        int index = parseInt(key);
        return createElaborationQuality(CaptureProfile.QUALITY_LEVELS[index]);
    }

    /**
     * Stores the indexes of the size group, quality, block size and tile size, as loadSettings
     * reads them.
     */
    public static void saveSettings(DeviceInfo2 keys, CaptureProfile settings, SharedPreferences prefs) {
        SharedPreferences.Editor prefsEditor = prefs.edit();

        // Each value must appear in its table, otherwise indexOf gives -1 and "-1" is written,
        // which the FromKey methods cannot use as an index.
        String tempValue = formatInt(indexOfImageResolution(settings.getBitrates()));
        prefsEditor.putString(keys.getImageResolutionKey(), tempValue);

        tempValue = formatInt(indexOfElaborationQuality(settings.getQualities()));
        prefsEditor.putString(keys.getElaborationQualityKey(), tempValue);

        tempValue = formatInt(indexOfMaxResolutionSetting(settings.getSizes()));
        prefsEditor.putString(keys.getMaxResolutionKey(), tempValue);

        tempValue = formatInt(indexOfTileQualitySetting(settings.getTiles()));
        prefsEditor.putString(keys.getTileResolutionKey(), tempValue);

        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        prefsEditor.apply();
    }

    /**
     * Missing keys fall back to the resource defaults, which must themselves be index strings.
     */
    public static CaptureProfile loadSettings(SharedPreferences prefs, DeviceInfo2 keys) {

        SizeGroup imageResolution = parseImageResolution(prefs.getString(keys.getImageResolutionKey(), keys.getImageResolutionDefault()));
        QualityLevel elaborationQuality = createElaborationQualityFromKey(prefs.getString(keys.getElaborationQualityKey(), keys.getElaborationQualityDefault()));
        BlockSize maxResolution = createMaxResolutionFromKey(prefs.getString(keys.getMaxResolutionKey(), keys.getMaxResolutionDefault()));
        TileSize tileResolution = createTileQualityFromKey(prefs.getString(keys.getTileResolutionKey(), keys.getTileResolutionDefault()));

        return new CaptureProfile(imageResolution, elaborationQuality, maxResolution, tileResolution);
    }

    public static SizeGroup parseImageResolution(String key) {
        int index = parseInt(key);
        return createImageResolution(CaptureProfile.BITRATE_TABLE[index]);
    }

    /**
     * Returns -1 when the value isn't in the table; the int is boxed to Integer, so equals
     * compares numbers.
     */
    public static int indexOfMaxResolution(int value) {
        return Arrays.asList(CaptureProfile.SIZE_LEVELS).indexOf(value);
    }

    public static int indexOfTileQuality(int value) {
        return Arrays.asList(CaptureProfile.TILE_SIZES).indexOf(value);
    }

    /**
     * Reads the eight keys and defaults from string resources; DeviceInfo2 takes them as
     * default-then-key pairs in the order image, tile, quality, max.
     */
    public static DeviceInfo2 loadPreferenceKeys(Context context) {

        String imageResolutionKey = context.getString(R.string.pref_visualizer_graphic_setting_image_resolution_key);
        String imageResolutionDefault = context.getString(R.string.pref_visualizer_graphic_setting_max_resolution_default);
        String elaborationQualityKey = context.getString(R.string.pref_visualizer_graphic_setting_elaboration_quality_key);
        String elaborationQualityDefault = context.getString(R.string.pref_visualizer_graphic_setting_elaboration_quality_default);
        String tileResolutionKey = context.getString(R.string.pref_visualizer_graphic_setting_image_tile_resolution_key);
        String tileResolitionDefault = context.getString(R.string.pref_visualizer_graphic_setting_max_resolution_tile_default);
        String maxResolutionKey = context.getString(R.string.pref_visualizer_graphic_setting_canvas_tile_resolution_key);
        String maxResolutionDefault = context.getString(R.string.pref_visualizer_graphic_setting_canvas_tile_resolution_default);
        return new DeviceInfo2(imageResolutionDefault, imageResolutionKey, tileResolitionDefault, tileResolutionKey, elaborationQualityDefault, elaborationQualityKey, maxResolutionDefault, maxResolutionKey);
    }

    public static String formatInt(int index) {
        return String.valueOf(index);
    }

    /**
     * indexOf compares rows with the arrays' equals, which is identity, so this matches only when
     * the group holds the very row object from BITRATE_TABLE.
     */
    public static int indexOfImageResolution(SizeGroup value) {
        return Arrays.asList(CaptureProfile.BITRATE_TABLE).indexOf(value.getValues());
    }

    // Finds the table row whose first entry equals the given value
    public static int indexOfImageResolution(int value) {
        Integer[][] imageSizeTable = CaptureProfile.BITRATE_TABLE;
        Integer[] resolutionNames = new Integer[imageSizeTable.length];
        // For example, with rows whose first entries are 4, 8 and 16, a value of 8 gives 1 and a
        // value of 5 gives -1.
        for (int i = 0; i < imageSizeTable.length; i++) {
            resolutionNames[i] = imageSizeTable[i][0];
        }
        return Arrays.asList(resolutionNames).indexOf(value);
    }

    public static int indexOfElaborationQuality(QualityLevel qualityLevel) {
        return Arrays.asList(CaptureProfile.QUALITY_LEVELS).indexOf(qualityLevel.getValue());
    }

    public static int indexOfMaxResolutionSetting(BlockSize maxResolution) {
        return indexOfMaxResolution(maxResolution.getValue());
    }

    public static int indexOfTileQualitySetting(TileSize tileQuality) {
        return indexOfTileQuality(tileQuality.getValue());
    }

    // Applies the first choice that resolves a key, then repeats with the resolved key
    public static void applyAdjustment(DeviceInfo2 keys, CaptureProfile profile, String criticalKey, String fallbackKey) {
        // The choices read the profile's current values when built, and each listener writes back
        // into the same profile, so each recursive call rebuilds them from the updated values.
        Choice[] choices = new Choice[]{
            new ThresholdChoice(keys.getImageResolutionKey(), widthOf(profile.getBitrates()), keys.getTileResolutionKey(), profile.getTiles().getValue(), new SelectionListener() {
                @Override
                public void onSelected(int position, boolean isCritical) {
                    // A critical pick sets the tile size directly; otherwise position is taken as
                    // a first row entry, turned into its row index and reloaded as that row.
                    if (isCritical) {
                        profile.setTiles(createTileQuality(position));
                    } else {
                        profile.setBitrates(parseImageResolution(String.valueOf(indexOfImageResolution(position))));
                    }
                }
            }),
            new ThresholdChoice(keys.getTileResolutionKey(), profile.getTiles().getValue(), keys.getMaxResolutionKey(), profile.getSizes().getValue(), new SelectionListener() {
                @Override
                public void onSelected(int position, boolean isCritical) {
                    if (isCritical) {
                        profile.setSizes(createMaxResolution(position));
                    } else {
                        profile.setTiles(createTileQuality(position));
                    }
                }
            }),
            new EqualityChoice(keys.getImageResolutionKey(), widthOf(profile.getBitrates()), keys.getElaborationQualityKey(), profile.getSizes().getValue(), new SelectionListener() {
                @Override
                public void onSelected(int position, boolean isCritical) {
                    // Steps one table entry away from position. A size found at index 3 of
                    // SIZE_LEVELS is replaced by the one at index 2, and an image row found at
                    // index 1 by row 2.
                    if (isCritical) {
                        profile.setSizes(createMaxResolutionFromKey(String.valueOf(indexOfMaxResolution(position) - 1)));
                    } else {
                        profile.setBitrates(parseImageResolution(String.valueOf(indexOfImageResolution(position) + 1)));
                    }
                }
            })
        };
        boolean ok = false;
        String selectedKey = null;
        // Stops at the first choice whose resolve returns a non-null key; later choices are not
        // asked.
        for (Choice choice : choices) {
            if (!ok) {
                // A null fallback means the critical key is used for both arguments.
                selectedKey = choice.resolve(criticalKey, fallbackKey == null ? criticalKey : fallbackKey);
                ok = selectedKey != null;
            } else {
                // Choice has already been selected
                break;
            }
        }
        // The resolved key becomes the next critical key, while the fallback stays the first
        // non-null one; the recursion ends only when no choice returns a key.
        if (ok) {
            applyAdjustment(keys, profile, selectedKey, fallbackKey != null ? fallbackKey : criticalKey);
        }
    }
        
    /**
     * All four parts are compared: the size group by array contents, the rest by boxed equals, so
     * a null value in the first profile throws.
     */
    public static boolean isSameSettings(CaptureProfile firstSettings, CaptureProfile secondSettings) {

        boolean ok = true;
        ok &= Arrays.equals(firstSettings.getBitrates().getValues(), secondSettings.getBitrates().getValues());
        ok &= firstSettings.getTiles().getValue().equals(secondSettings.getTiles().getValue());
        ok &= firstSettings.getQualities().getValue().equals(secondSettings.getQualities().getValue());
        ok &= firstSettings.getSizes().getValue().equals(secondSettings.getSizes().getValue());
        return ok;
    }
    
    /**
     * Returns the first entry of the group's values, the same entry indexOfImageResolution(int)
     * matches on; an empty array throws.
     */
    public static int widthOf(SizeGroup value) {
        return value.getValues()[0];
    }

}
