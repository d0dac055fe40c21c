/*
 * Keeps a list of panoramas shown relative to the current one, each wrapped in a holder with its
 * views. List changes are reported to EventListener2 listeners as add, add-all, update, remove and
 * clear events. Each item's angle comes from the storage service's getAngleBetween the current
 * panorama and the item's panorama. setCurrentPanorama should therefore be called before adding
 * items, and updateScales recomputes every angle after the current panorama changes. Bulk adds
 * suppress per-item events and send one add-all event instead.
 */
package app.panorama.orientation.items;

import android.content.Context;

import app.api.ServiceLocator;
import app.panorama.model5.Panorama;
import app.model.tour.changes.PanoramaRecord;
import app.panorama.event.AddAllEvent;
import app.panorama.event.AddEvent;
import app.panorama.event.Event;
import app.panorama.event.EventListener2;
import app.panorama.event.RemoveEvent;
import app.panorama.event.UpdateEvent;

import java.util.ArrayList;
import java.util.List;

public class PanoramaOrientationController {

    public Context context;
    public ArrayList<PanoramaOrientationHolder> items;
    public ArrayList<EventListener2> listeners;
    public Panorama currentPanorama;


    public PanoramaOrientationController(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.listeners = new ArrayList<>();
    }

    private void dispatchItemAdded(PanoramaOrientationHolder item) {
        for (int i = 0, len = listeners.size(); i < len; i++) {
            // A new event object is built for each listener.
            listeners.get(i).onEvent(new AddEvent(item));
        }
    }

    public void addListener(EventListener2 listener) {
        listeners.add(listener);
    }

    public void dispatchItemsReset() {
        for (int i = 0, len = listeners.size(); i < len; i++) {
            // Carries the whole current list, including items added before this batch.
            listeners.get(i).onEvent(new AddAllEvent(items));
        }
    }

    public void dispatchClear() {
        for (int i = 0, len = listeners.size(); i < len; i++) {
            listeners.get(i).onEvent(new Event(Event.Type2.CLEAR));
        }
    }

    public void updateScales() {
        for (int i = 0, len = items.size(); i < len; i++) {
            PanoramaOrientationHolder item = this.items.get(i);
            // Recomputes the angle against the current panorama, then sends one update event per
            // item.
            item.getItem().setAngle((float)
                    ServiceLocator.getStorageService().getAngleBetween(currentPanorama, item.getItem().getPanorama()));
            dispatchItemSelected(item);
        }
    }

    public void addPanoramas(List<PanoramaRecord> records) {
        for (int i = 0, len = records.size(); i < len; i++) {
            // Passing false avoids one add event per record; listeners learn of all of them from
            // the single reset below. Records are appended, not merged, so adding the same record
            // twice makes two holders.
            addItem(records.get(i), false);
        }
        dispatchItemsReset();
    }

    private void dispatchItemRemoved(PanoramaOrientationHolder item) {
        for (int i = 0, len = listeners.size(); i < len; i++) {
            listeners.get(i).onEvent(new RemoveEvent(item));
        }
    }

    public void setCurrentPanorama(Panorama currentPanorama) {
        this.currentPanorama = currentPanorama;
    }

    public ArrayList<PanoramaOrientationHolder> getItems() {
        return items;
    }

    public PanoramaOrientationHolder addItem(PanoramaRecord record, boolean dispatch) {
        // Each holder gets three new views: one main view and two sub views. The record's heading
        // is passed as the item's index, the number shown in every view's label.
        PanoramaOrientationHolder holder = new PanoramaOrientationHolder(new PanoramaOrientationItem(
                record,
                (float) ServiceLocator.getStorageService().getAngleBetween(this.currentPanorama, record.getPanorama()),
                record.getHeading()),
                new PanoramaOrientationItemView(context),
                new PanoramaOrientationItemView[]{
                        new PanoramaOrientationItemView(context),
                        new PanoramaOrientationItemView(context)
                });
        items.add(holder);
        if (dispatch) {
            dispatchItemAdded(holder);
        }
        return holder;
    }

    /**
     * Returns the first holder whose panorama id matches, or null. The stop flag keeps the last
     * visited item from being returned when the loop ends without a match.
     */
    public PanoramaOrientationHolder findItemByPanoramaId(long id) {
        PanoramaOrientationHolder item = null;
        boolean stop = false;
        for (int i = 0, len = items.size(); i < len && !stop; i++) {
            item = items.get(i);
            if (item.getItem().getPanorama().getId().equals(id)) {
                stop = true;
            }
        }
        return stop ? item : null;
    }

    public void dispatchItemSelected(PanoramaOrientationHolder panorama) {
        for (int i = 0, len = listeners.size(); i < len; i++) {
            listeners.get(i).onEvent(new UpdateEvent(panorama));
        }
    }

    /**
     * Removes only the first match. With no match, or an empty list, nothing is dispatched and
     * null is returned.
     */
    public PanoramaOrientationHolder removeItem(Panorama panorama) {
        boolean stop = false;
        PanoramaOrientationHolder holder = null;
        for (int x = 0, len = items.size(); x < len && !stop; x++) {
            holder = items.get(x);
            if (holder.getItem().getPanorama().getId().equals(panorama.getId())) {
                // Removing by index inside the loop is only sound because the loop stops right
                // after.
                items.remove(x);
                stop = true;
            }
        }
        if (!stop) {
            return null;
        }
        dispatchItemRemoved(holder);
        return holder;
    }

    public void clearItems() {
        // Listeners get the clear event after the list is already empty.
        items.clear();
        dispatchClear();
    }
}
