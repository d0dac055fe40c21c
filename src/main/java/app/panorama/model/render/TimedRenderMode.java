/*
 * Immutably pairs one of three render modes with a long timestamp.
 */
package app.panorama.model.render;

public class TimedRenderMode {
    /**
     * Class representing timed render mode
     */

    public enum RenderMode {
        PANORAMA,
        NADIR,
        BLUR
    }

    public final RenderMode mode;
    public final long timestamp;

    /**
     * Takes the time first and the mode second, the reverse of the field order.
     */
    public TimedRenderMode(long time, RenderMode renderingMode) {
        this.mode = renderingMode;
        this.timestamp = time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public RenderMode getMode() {
        return mode;
    }

}
