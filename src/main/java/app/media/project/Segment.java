/*
 * Plain holder for one segment's ratio, time bounds and volume; it validates nothing.
 */
package app.media.project;

public class Segment {
    public double ratio;
    public long startUs;
    public long endUs;
    public float volume;
}
