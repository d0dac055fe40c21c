/*
 * Immutable holder that carries the selected Layer to a SelectionListener.
 */
package app.layers.visualizer.event;

import app.panorama.model5.Layer;

public class SelectionEvent {
    public final Layer selection;

    public SelectionEvent(Layer selection) {
        this.selection = selection;
    }

    public Layer getSelection() {
        return selection;
    }
}
