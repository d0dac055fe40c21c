/*
 * Callback that the adapter invokes when a measured row height changes.
 */
package app.layers.visualizer.event;

public interface SizeListener {
    void onSizeChanged(SizeSpec spec);
}
