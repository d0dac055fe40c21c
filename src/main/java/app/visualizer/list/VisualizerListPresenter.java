/*
 * Keeps the visualizer's marker rows in step with the panoramas of the selected panorama's group.
 * selectItem loads that group, and applyItems either rebuilds everything for a new selection or
 * diffs old and new lists for the same selection. The diff result feeds the DiffUpdater, which
 * holds this presenter as its change listener. currentItems and rows are matched by panorama id,
 * which is stored as the row timestamp. Inserts and removals go to the marker manager and then to
 * each RowsChangedListener.
 */
package app.visualizer.list;

import app.panorama.AngleCalculator;
import androidx.recyclerview.widget.DiffUtil;
import android.util.Log;

import app.api.ServiceLocator;
import app.callback.ItemList;
import app.core.AppUtils;
import app.diff.DiffUpdater;
import app.diff.ItemChangeListener;
import app.panorama.data.RepositoryBundle;
import app.panorama.list.PanoramaDiffCallback;
import app.panorama.model5.Panorama;
import app.panorama.orientation.gesture.PanoramaGestureController;
import app.panorama.visualizer.PanoramaMarkerManager;
import io.reactivex.disposables.Disposable;
import scene.animation.AnimatedTransform;

import java.util.ArrayList;
import java.util.List;

public class VisualizerListPresenter implements ItemChangeListener<Panorama> {

    /**
     * Anchor for every bearing computed below, so it must be set before any rows are built.
     */
    public Panorama selected;
    /**
     * Panoramas to be displayed in visualizer
     */
    public List<Panorama> currentItems;
    public RepositoryBundle repository;
    /**
     * Rows which correspond to items to be displayed
     * in visualizer
     */
    public List<AnimatedTransform> rows;

    public ItemList<RowsChangedListener> listeners;
    public PanoramaMarkerManager sink;
    public DiffUpdater<Panorama> differ;
    public Disposable subscription;

    public VisualizerListPresenter(RepositoryBundle repository, PanoramaMarkerManager sink) {

        this.repository = repository;
        this.sink = sink;

        this.currentItems = new ArrayList<>();
        this.rows = new ArrayList<>();
        this.listeners = new ItemList<>();
        this.differ = new DiffUpdater<>(
                (data, what) -> {
                    int size = data.size();
                    int i = 0;
                    boolean found = false;
                    while (i < size && !found) {
                        found = data.get(i).getId().equals(what.getId());
                        i++;
                    }
                    if (found) {
                        return i - 1;
                    }
                    return -1;
                },
                this);
    }

    /**
     * Reset visualizer: remove all rows from the map and clear current items
     */
    private void flushRows() {
        // Markers are removed by passing the row objects themselves, so this call must come before
        // clear.
        if (rows.size() > 0) {
            sink.removeMarkers(rows);
            rows.clear();
        }
        if (currentItems.size() > 0) {
            currentItems.clear();
        }
    }

    private int findRowIndex(Panorama panorama) {
        // Rows store the panorama id as their timestamp, so the id is the only link between a row
        // and its panorama.
        return AppUtils.indexOfMatch(rows, item -> item.getTimestamp().equals(panorama.getId()));
    }

    private int findItemIndex(Panorama panorama) {
        return AppUtils.indexOfMatch(currentItems, item -> item.getId().equals(panorama.getId()));
    }

    @Override
    public void onRemoved(Panorama panorama) {
        // find corresponding row in rows
        int rowIndex = findRowIndex(panorama);
        // The row is taken out first so the same object can be handed to the sink after both lists
        // are updated.
        AnimatedTransform row = rows.remove(rowIndex);
        int itemIndex = findItemIndex(panorama);
        currentItems.remove(itemIndex);
        // post changes
        this.sink.removeMarker(row);
        listeners.forEach(consumer -> {
            consumer.onRowsChanged(selected, rows);
        });
    }

    /**
     * Notify about add event for new panorama
     *
     * @param panorama which will be added
     */
    @Override
    public void onInserted(Panorama panorama) {
        // Bearing from the selected panorama to the new one, shifted by half a turn and negated.
        // The same value serves as both speed and rotation.
        float bearing = AngleCalculator.getInstance().getBearing(selected, panorama);
        float rotation = PanoramaGestureController.addHalfTurn(bearing);
        float speed = -rotation;
        // create row
        VisualizerRow row = new VisualizerRow();
        row.setTimestamp(panorama.getId());
        row.setSpeed(speed);
        row.setRotation(speed);
        this.rows.add(row);
        this.currentItems.add(panorama);
        // display in map
        this.sink.addMarker(row);
        // notify listeners
        listeners.forEach(consumer -> {
            consumer.onRowsChanged(selected, rows);
        });
    }

    @Override
    public void onChanged(Panorama panorama, Object data) {
        int index = findRowIndex(panorama);
        float bearing = AngleCalculator.getInstance().getBearing(selected, panorama);
        float rotation = PanoramaGestureController.addHalfTurn(bearing);
        float speed = -rotation;
        VisualizerRow row = (VisualizerRow) rows.get(index);
        row.setSpeed(speed);
        // Only the row's fields are updated; neither the sink nor the listeners are called here.
        row.setRotation(speed);
    }

    public void selectItem(Panorama panorama) {
        // Cancelling the previous load stops an older group's result from being applied after a
        // newer selection.
        if (subscription != null
                && !subscription.isDisposed()) {
            subscription.dispose();
        }
        subscription = this.repository.getRepository().getGroupPanoramas(panorama.getId())
                .subscribe(groupItems -> {
                    applyItems(panorama, groupItems);
                }, error -> Log.w("VisualizerListPresenter", "Group load failed", error));
    }

    private void addItems(List<Panorama> groupItems) {
        this.currentItems.addAll(groupItems);
        int size = groupItems.size();
        for (int i = 0; i < size; i++) {
            Panorama item = groupItems.get(i);
            // compute data
            float bearing = AngleCalculator.getInstance().getBearing(selected, item);
            float rotation = PanoramaGestureController.addHalfTurn(bearing);
            // This path passes the negated angle through normalizeAngle before storing it as speed
            // and rotation.
            float speed = AngleCalculator.getInstance().normalizeAngle(-rotation);
            // create row
            VisualizerRow row = new VisualizerRow();
            row.setTimestamp(item.getId());
            row.setSpeed(speed);
            row.setRotation(speed);
            this.rows.add(row);
        }
        // display in map
        this.sink.addMarkers(rows);
        // notify listeners
        listeners.forEach(consumer -> {
            consumer.onRowsChanged(selected, rows);
        });
    }

    /**
     * Picks an incremental update or a full rebuild by comparing ids, so a new Panorama object
     * with the old id still takes the diff path.
     */
    private void applyItems(Panorama panorama, List<Panorama> groupItems) {
        boolean applied = false;
        // check if the same panorama is selected again
        if (this.selected != null
                && panorama.getId().equals(this.selected.getId())) {
            selected = panorama;
            applied = true;
            differ.setOldList(currentItems);
            differ.setNewList(groupItems);
            // PanoramaDiffCallback compares currentItems with groupItems. The resulting positional
            // updates go to the differ, built with the id lookup above and this presenter as
            // listener.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new PanoramaDiffCallback(
                    currentItems,
                    groupItems));
            // let differ to dispatch changes from incoming data
            diffResult.dispatchUpdatesTo(differ);

        }
        if (!applied) {
            // Flushing comes first because addItems pushes the whole rows list to the sink;
            // without it the old markers would be added again.
            flushRows();
            // Set before addItems because every bearing there is measured from selected.
            selected = panorama;
            addItems(groupItems);
        }

    }

    public ItemList<RowsChangedListener> getListeners() {
        return listeners;
    }

    public AnimatedTransform getRow(Panorama panorama) {
        AnimatedTransform row = null;
        int index = findRowIndex(panorama);
        // A row is returned only when one carries this panorama's id; otherwise the result is
        // null.
        if (index != -1) {
            row = this.rows.get(index);
        }
        return row;
    }

    public void dispose() {
        if (subscription != null
                && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
