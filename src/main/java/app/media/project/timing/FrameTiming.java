/*
 * Records one frame's index, track and timing, and stores endUs as passed rather than computing it
 * from ptsUs and durationUs. The constructor takes endUs before durationUs, unlike the field
 * order.
 */
package app.media.project.timing;

public class FrameTiming {
    public int index;
    public int track;
    public long ptsUs;
    public long durationUs;
    public long endUs;

    public FrameTiming(int index, int track, long ptsUs, long endUs, long durationUs) {
        this.index = index;
        this.track = track;
        this.ptsUs = ptsUs;
        this.durationUs = durationUs;
        this.endUs = endUs;
    }

    public long getEndUs() {
        return endUs;
    }

    public long getPtsUs() {
        return ptsUs;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
