/*
 * Tracks load progress for one level of a CacheLevels source: load seeds the key lists, counters
 * and threshold from the level, the mark methods adjust them in step, and isReady needs both
 * counters to reach the threshold.
 */
package app.engine.render;

import app.gl.texture.CacheLevel;
import app.gl.texture.CacheLevels;

import java.util.List;

/**
 * Call setSource, then load, before the other methods, since source, data and both lists start
 * null.
 */
public class PageState { public List<String> loadedItems; public List<String> pendingItems; public int loadedCount; public int pendingCount; public int threshold; public CacheLevels source; public CacheLevel data; public int pageIndex; public PageState() { }  public void setSource(CacheLevels source) { this.source = source; }  public void markLoaded(String name) { loadedItems.add(name); ++loadedCount; }  public boolean canLoad(String name) { return data.containsPrimaryKey(name); }  public boolean isLoaded(String name) { return loadedItems.contains(name); }  public void markPending(String name) { pendingItems.add(name); ++pendingCount; }  public void unmarkLoaded(String name) { loadedItems.remove(name); --loadedCount; }  public void load(int index) { pageIndex = index; data = source.getLevel(index); loadedItems = data.getPrimaryKeys(); pendingItems = data.getSecondaryKeys(); threshold = data.getCount(); loadedCount = loadedItems.size(); pendingCount = pendingItems.size(); }  public boolean isReady() { return pendingCount >= threshold && loadedCount >= threshold; }  public CacheLevel getData() { return data; } }
