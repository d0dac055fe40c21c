/*
 * Keeps CacheLevel entries numbered 1 to 4, fills their counts from a file list and looks levels
 * up by number.
 */
package app.gl.texture;

import android.util.SparseIntArray;

import app.core.AppUtils;
import app.exif.PanoramaFileStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheLevels {
    public List<CacheLevel> levels;

    public CacheLevels(){
        levels = new ArrayList<>();
        initLevels();
    }

    private void initLevels() {
        int index = 0;
        int maxLevel = 4;

        while (index < maxLevel) {
            // Pre-increment numbers the levels 1 to 4, not 0 to 3.
            levels.add(new CacheLevel(++index));
        }
    }

    /**
     * Tallies files per index from PanoramaFileStore, then copies each level's tally; a level with
     * no files gets 0 from SparseIntArray.get, and files with other indices are tallied but never
     * stored.
     */
    public void countFiles(List<File> files) {
        final SparseIntArray map = new SparseIntArray();

        AppUtils.forEach(files, file -> {
            int level = PanoramaFileStore.getIndexFromFile(file);

            int count = map.get(level, 0);
            map.put(level, ++count);
        });

        AppUtils.forEach(levels, level -> {
            level.setCount(map.get(level.getLevel()));
        });
    }

    public List<String> getSecondaryKeys(int level) {
        return getLevel(level).getSecondaryKeys();
    }

    public List<String> getPrimaryKeys(int level) {
        return getLevel(level).getPrimaryKeys();
    }

    public void clearLevels() {
        AppUtils.forEach(levels, CacheLevel::clearKeys);
    }

    /**
     * Returns null for a number outside 1 to 4, so getPrimaryKeys and getSecondaryKeys then throw
     * NullPointerException.
     */
    public CacheLevel getLevel(final int level){
        int index = AppUtils.indexOfMatch(levels, item -> {
            return item.getLevel() == level;
        });

        return index != -1
                    ? levels.get(index)
                    : null;
    }
}
