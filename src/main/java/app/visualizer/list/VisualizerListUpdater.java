/*
 * ListUpdateCallback that applies positional diff results to the items list and mirrors them as
 * marker rows in the shared rows list and the marker sink. setAnchor, setItems and setPendingItems
 * must be called before any update is dispatched. Inserted positions are read from pendingItems,
 * removals and moves act on items, and every new row's angle is measured from the anchor.
 */
package app.visualizer.list;

import app.panorama.AngleCalculator;
import androidx.recyclerview.widget.ListUpdateCallback;

import app.api.ServiceLocator;
import app.panorama.model5.Panorama;
import app.panorama.orientation.gesture.PanoramaGestureController;
import app.panorama.visualizer.PanoramaMarkerManager;
import scene.animation.AnimatedTransform;

import java.util.List;

/**
 * Notifies about added/deleted rows
 */
public class VisualizerListUpdater implements ListUpdateCallback {
    /**
     * Rows which correspond to items to be displayed
     * in visualizer
     */
    public List<AnimatedTransform> rows;
    /**
     * Store selected panorama
     */
    public Panorama anchor;
    /**
     * Notify about changes of {@link #rows}
     */
    public PanoramaMarkerManager sink;
    /**
     * Current items to be displayed in {@link #rows}
     */
    public List<Panorama> items;
    /**
     * New items that inserted positions refer to
     */
    public List<Panorama> pendingItems;

    public VisualizerListUpdater(List<AnimatedTransform> rows, PanoramaMarkerManager sink) {
        this.rows = rows;
        this.sink = sink;
    }

    public void setAnchor(Panorama anchor) {
        this.anchor = anchor;
    }

    public void setItems(List<Panorama> data) {
        this.items = data;
    }

    @Override
    public void onInserted(int position, int count) {
        // grab corresponding panoramas
        int target = position + count;
        for (int i = position; i < target; i++) {
            Panorama panorama = pendingItems.get(i);
            // compute data
            float bearing = AngleCalculator.getInstance().getBearing(anchor, panorama);
            // The bearing from the anchor is shifted half a turn and then negated, and the result
            // is used as both speed and rotation.
            float rotation = PanoramaGestureController.addHalfTurn(bearing);
            float speed = -rotation;
            // display in map
            VisualizerRow row = new VisualizerRow();
            row.setTimestamp(panorama.getId());
            row.setSpeed(speed);
            row.setRotation(speed);
            // Rows are appended rather than placed at a position, so removals find them by id
            // instead of by index.
            rows.add(row);
            sink.addMarker(row);
            items.add(i, panorama);
        }
    }

    @Override
    public void onRemoved(int position, int count) {
        int target = position + count;
        // Always removes at position. With position 2 and count 3, items[2] is removed three
        // times, each time taking the next shifted element.
        for (int i = position; i < target; i++) {
            // following items shift down after each removal
            Panorama panorama = items.remove(position);
            // find corresponding row in rows
            int rowIndex = indexOfRow(panorama);
            // A panorama with no row is dropped from items without calling the sink.
            if (rowIndex != -1) {
                AnimatedTransform row = rows.remove(rowIndex);
                sink.removeMarker(row);
            }
        }
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // Only items is reordered; rows and markers are found by id, so they need no change.
        items.add(toPosition, items.remove(fromPosition));
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        int target = position + count;
        for (int i = position; i < target; i++) {

        }
    }

    private int indexOfRow(Panorama panorama) {
        // Linear scan by id that returns the first matching row index or -1. For example, rows
        // with ids [x, y] and a panorama with id y give 1.
        int size = rows.size();
        int i = 0;
        boolean found = false;
        while (i < size && !found) {
           found = rows.get(i)
                    .getTimestamp()
                    .equals(panorama.getId());
            i++;
        }
        if (found) {
            return i - 1;
        }
        return -1;
    }

    public void setPendingItems(List<Panorama> pendingItems) {
        this.pendingItems = pendingItems;
    }
}
