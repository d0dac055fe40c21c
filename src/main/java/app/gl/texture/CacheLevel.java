/*
 * Holds two lists of string keys and a file count for one level number; the number is fixed at
 * construction, while the lists are handed out live and changed by callers.
 */
package app.gl.texture;

import java.util.ArrayList;
import java.util.List;

public class CacheLevel {
    public List<String> primaryKeys, secondaryKeys;

    public final int level;

    public int count;

    public CacheLevel(int level) {
        this.level = level;
        this.primaryKeys = new ArrayList<>();
        this.secondaryKeys = new ArrayList<>();
    }

    /**
     * Linear search of the primary list only.
     */
    public boolean containsPrimaryKey(String key) {
        return primaryKeys.contains(key);
    }

    public List<String> getPrimaryKeys() {
        return primaryKeys;
    }

    public List<String> getSecondaryKeys() {
        return secondaryKeys;
    }

    public int getCount() {
        return count;
    }

    public void clearKeys() {
        primaryKeys.clear();
        secondaryKeys.clear();
    }

    public int getLevel() {
        return level;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
