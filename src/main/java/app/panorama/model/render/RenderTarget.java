/*
 * Immutably pairs an int index with a TimedRenderMode; both fields are final and set only by the
 * constructor.
 */
package app.panorama.model.render;

public class RenderTarget {
    public final int index;
    public final TimedRenderMode timedMode;

    public RenderTarget(int index, TimedRenderMode timedRenderMode) {
        this.index = index;
        this.timedMode = timedRenderMode;
    }

    public int getIndex() {
        return index;
    }

    public TimedRenderMode getTimedMode() {
        return timedMode;
    }
}
