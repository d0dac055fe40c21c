/*
 * Pairs an imported Options object with an integer count and a long timestamp, each set through a
 * private setter.
 */
package app.camera;

import com.melsatra.onecamera.Options;

public class OptionsRecord {
    public int count;
    public long timestamp;
    /**
     * The setter stores the Options reference it receives as it is.
     */
    public Options options;

    private void setCount(int v) { this.count = v; }
    private void setOptions(Options v) { this.options = v; }
    private void setTimestamp(long v) { this.timestamp = v; }
}
