/*
 * Holds a list of ImuSample entries as its segments.
 */
package app.camera;

import java.util.List;

public class SegmentList {
    public List<ImuSample> segments;

    private void setSegments(List<ImuSample> v) { this.segments = v; }
}
