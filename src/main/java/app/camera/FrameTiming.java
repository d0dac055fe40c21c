/*
 * Holds an interval, a frame count and a timestamp, each read through a public getter and written
 * through a private setter or the public field.
 */
package app.camera;

public class FrameTiming {
    public int interval;
    public int frames;
    public long timestamp;

    /**
     * Each getter returns its field unchanged, with interval and frames held as ints and timestamp
     * as a long.
     */
    public long getTimestamp() { return this.timestamp; }
    private void setTimestamp(long v) {
        this.timestamp = v;
    }

    private void setInterval(int interval) {
        this.interval = interval;
    }

    public int getInterval() { return interval; }
    private void setFrames(int frames) {
        this.frames = frames;
    }

    public int getFrames() { return frames; }
}
