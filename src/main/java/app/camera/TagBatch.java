/*
 * Groups a list of string tags with a timestamp and a count, and only setCount is public.
 */
package app.camera;

import java.util.List;

public class TagBatch {
    public List<String> tags;
    public long timestamp;
    /**
     * The count is set on its own, so nothing ties it to tags.size().
     */
    public int count;

    public void setCount(int v) { this.count = v; }
    private void setTimestamp(long v) { this.timestamp = v; }
    private void setTags(List<String> v) { this.tags = v; }
}
