/*
 * Callback that LayerSelector invokes each time it reports a selection.
 */
package app.layers.visualizer.event;

public interface SelectionListener {
    void onSelected(SelectionEvent event);
}
