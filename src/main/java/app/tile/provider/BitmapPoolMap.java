/*
 * Keeps one BitmapPool per batch key and routes acquire and release calls to it. It records in
 * recentKeys each key that has handed out a buffer, and a release under a key that never had a
 * successful acquire is dropped.
 */
package app.tile.provider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BitmapPoolMap {

    public HashMap<String, BitmapPool> pools;
    public List<String> recentKeys;

    public BitmapPoolMap() {
        this.pools = new HashMap<>();
        this.recentKeys = new ArrayList<>();
    }

    /**
     * An existing pool under the key is kept as is, even if the size or capacity given here
     * differ.
     */
    public void ensurePool(String key, int capacity, int width, int height) {
        BitmapPool pool = pools.get(key);
        if (pool == null) {
            pool = new BitmapPool(capacity, width, height);
            pools.put(key, pool);
        }
    }

    /**
     * The pool must already exist, as TileLoader checks with hasPool before calling. A null result
     * means the pool is full.
     */
    public ReusableBitmap acquire(String batchKey) {
        ReusableBitmap result = pools.get(batchKey).acquire();
        if (result != null) {
            if (!recentKeys.contains(batchKey)) {
                recentKeys.add(batchKey);
            }
        }
        return result;
    }

    public BitmapPool getPool(String key) {
        return pools.get(key);
    }

    public boolean hasPool(String key) {
        return pools.get(key) != null;
    }

    /**
     * Also frees the pool's bitmaps. The key stays in recentKeys.
     */
    public void removePool(String key) {
        BitmapPool pool = pools.remove(key);
        if (pool != null) {
            pool.recycleAll();
        }
    }

    public void release(String batchKey, ReusableBitmap bitmapBuffer) {
        if (recentKeys.contains(batchKey)) {
            BitmapPool pool = pools.get(batchKey);
            if (pool != null) {
                pool.release(bitmapBuffer);
            }
        }
    }

    public void recycleAll() {
        for (BitmapPool pool : pools.values()) {
            pool.recycleAll();
        }
    }

}
