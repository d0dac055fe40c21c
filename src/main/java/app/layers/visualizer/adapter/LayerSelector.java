/*
 * Tracks the single selected row item in the layer list. Selecting an item removes the highlight
 * from the old item, highlights the new one, and reports the new item's layer to the listener. It
 * also holds the text colour saved by the first highlighted row, which deselected rows use to
 * restore their text.
 */
package app.layers.visualizer.adapter;

import android.content.res.ColorStateList;

import app.layers.visualizer.event.SelectionEvent;
import app.layers.visualizer.event.SelectionListener;
import app.layers.visualizer.item.SelectableLayerItem;
import app.layers.visualizer.model.LayerNameData;
import app.panorama.model5.Layer;

public class LayerSelector {
    public ColorStateList textColor;
    public SelectableLayerItem selected;
    public SelectionListener listener;

    /**
     * A fresh Layer made in the constructor and reported by notifySelectionChanged; nothing in
     * this class replaces it afterwards.
     */
    public Layer selectionState;

    public LayerSelector() {
        selectionState = new Layer();
    }

    public void select(SelectableLayerItem item) {
        boolean refreshSelection = true;
        if (selected != null) {
            if (selected != item) {
                selected.deselect();
            } else {
                // Selecting the item that is already selected changes nothing and sends no event.
                refreshSelection = false;
            }
        }
        if (refreshSelection) {
            selected = item;
            selected.select();
            if (listener != null) {
                listener.onSelected(new SelectionEvent(((LayerNameData) item.getType()).getLayer()));
            }
        }
    }

    public SelectableLayerItem getSelected() {
        return selected;
    }

    public void notifySelectionChanged() {
        if (listener != null) {
            listener.onSelected(new SelectionEvent(selectionState));
        }
    }

    /**
     * Sends no event when nothing has been selected yet.
     */
    public void notifyCurrentSelected() {
        if (listener != null && selected != null) {
            listener.onSelected(new SelectionEvent(((LayerNameData) selected.getType()).getLayer()));
        }
    }


    public ColorStateList getTextColor() {
        return textColor;
    }

    public void setTextColor(ColorStateList textColor) {
        this.textColor = textColor;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }
}
