/*
 * Groups a list of Blob items with a long timestamp and an integer count, where count and items
 * have public setters and the timestamp setter is private.
 */
package app.camera;

import java.util.List;

public class Batch {
    public List<Blob> items;
    public long timestamp;
    public int count;

    /**
     * The count is set apart from items, so nothing keeps it equal to items.size().
     */
    public void setCount(int v) { this.count = v; }
    private void setTimestamp(long v) { this.timestamp = v; }
    public void setItems(List<Blob> v) { this.items = v; }
}
