/*
 * Plain data holder for one media item's offset, duration, speed, segments and labels; it has no
 * behavior.
 */
package app.media.project;

public class MediaInfo {
    public long offsetUs;
    public long durationUs;
    public float speed;
    public Segment[] segments;
    public String[] labels;
}
