/*
 * Backs a RecyclerView of panorama cards that can be narrowed to geolocalized or non-geolocalized
 * panoramas. allItems holds every item controller, and visibleItems holds the subset that
 * getItemCount, getItem and binding use. The Filter records the constraint on its worker thread
 * and rebuilds visibleItems on the main thread from each panorama's info flag. addItem and
 * insertItem update both lists. removeVisibleAt, removeVisibleItem and removeRecord drop items
 * from the visible list only, so those items come back when a filter is applied again.
 */
package f.w.a.d.c.a.geolocalization.panorama;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;

import app.model.tour.changes.PanoramaRecord;
import app.panorama.holder.PanoramaViewHolder;
import app.panorama.item.type.GeoItem;
import app.panorama.item.type.PanoramaItemType;
import app.panorama.model5.Panorama;
import app.ui.list.item.ItemController;
import app.ui.list.item.ItemViewHolder;
import f.w.a.d.c.a.geolocalization.panorama.item.GeolocalizedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps allItems as the source list and visibleItems as the filtered view that the RecyclerView
 * shows. Positions reported to the RecyclerView refer to visibleItems, but moveItemToEnd changes
 * only allItems.
 */
public class PanoramaAdapter extends RecyclerView.Adapter<ItemViewHolder> implements Filterable {

    /**
     * publishResults compares the constraint against these strings; any other non-empty constraint
     * leaves visibleItems as it was.
     */
    public static final String GEOLOCALIZED_FILTER = "FILTER_GEOLOCALIZED";
    public static final String NON_GEOLOCALIZED_FILTER = "FILTER_NON_GEOLOCALIZED";
    /**
     * Both lists share the same controller instances, and lookups use indexOf, so ItemController
     * equality decides matches.
     */
    public List<ItemController> allItems, visibleItems;

    /**
     * The last constraint recorded by performFiltering; null until the first filter runs.
     */
    public String filterText;

    public Filter filter;

    /**
     * Sends no RecyclerView notification, so the caller must report the returned visible index.
     * The item must be visible; otherwise indexOf gives -1 and remove throws
     * IndexOutOfBoundsException.
     */
    public int removeFromVisible(ItemController item)
    {
        int index = visibleItems.indexOf(item);
        visibleItems.remove(index);
        return index;
    }

    /**
     * Returns a position in allItems, not in the visible list.
     */
    public int removeItem(ItemController geolocalizedItem) {
        return removeItemAt(allItems.indexOf(geolocalizedItem));
    }

    public Filter getFilter() {
        // Created lazily on first use and reused on every later call.
        if(filter == null)
        {
            filter = new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    // Filter runs performFiltering on a worker thread, so the lists are mutated
                    // in publishResults on the main thread instead.
                    filterText = constraint.toString();
                    // Results are written straight into visibleItems in publishResults, so
                    // nothing is passed to it.
                    return null;
                }

                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                    // An empty constraint restores the full list.
                    if(constraint.length() == 0) {
                        visibleItems.clear();
                        visibleItems.addAll(allItems);
                    }
                    else {
                        if(constraint.equals(GEOLOCALIZED_FILTER))
                            applyGeolocalizedFilter(true);
                        else if(constraint.equals(NON_GEOLOCALIZED_FILTER))
                            applyGeolocalizedFilter(false);
                    }
                    // Uses a full refresh because the visible list may have been rebuilt from
                    // scratch.
                    notifyDataSetChanged();
                }
            };
        }

        return filter;
    }

    public ItemController getItem(int position)
    {
        return visibleItems.get(position);
    }

    /**
     * Keeps the caller's list itself as allItems, while visibleItems starts as a separate copy so
     * filtering never alters the source.
     */
    public PanoramaAdapter(List<ItemController> items)
    {
        allItems = items;
        visibleItems = new ArrayList<>();
        visibleItems.addAll(items);
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item's type object, and onCreateViewHolder handles only
        // TYPE_PANORAMA.
        return visibleItems.get(position).getType().getType();
    }

    /**
     * Reorders allItems only; the visible list keeps its order until the next filter pass.
     */
    public void moveItemToEnd(ItemController item) {
        int from = allItems.indexOf(item);
        allItems.remove(from);
        notifyItemRemoved(from);
        allItems.add(item);
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type leaves the holder null.
        ItemViewHolder holder = null;
        switch(viewType) {
            // view type 2 is the panorama card
            case PanoramaItemType.TYPE_PANORAMA: {
                View panoramaView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_geolocalize_panoramas_panorama, parent, false);
                holder = new PanoramaViewHolder(panoramaView);
                break;
            }
        }
        return holder;
    }

    public String getFilterText() {
        return filterText;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ItemController item = visibleItems.get(position);
        item.setViewHolder(holder);
        item.bind();
        // Only panorama items get a click listener. It is set on every bind so the recycled
        // holder's view reports the item now bound to it.
        if(item.getType().getType() == PanoramaItemType.TYPE_PANORAMA) {
            GeolocalizedItem geolocalizedItem = (GeolocalizedItem) item;
            geolocalizedItem.setupClickListener();
        }
    }

    /**
     * The index refers to allItems, and a notification fires only when the item was visible, at
     * its visible position. For example, with allItems [A,B,C] and visible [A,C], removeItemAt(2)
     * removes C, notifies position 1 and returns 2.
     */
    public int removeItemAt(int index) {
        ItemController item = allItems.remove(index);
        int visibleIndex = visibleItems.indexOf(item);
        if(visibleIndex != -1) {
            visibleItems.remove(visibleIndex);
            notifyItemRemoved(visibleIndex);
        }
        return index;
    }

    public int addItem(ItemController geolocalizedItem) {
        // Index is taken from the visible count and the item goes into both lists.
        int index = getItemCount();
        allItems.add(geolocalizedItem);
        visibleItems.add(geolocalizedItem);
        notifyItemInserted(index);
        return index;
    }

    public void removeVisibleItem(GeolocalizedItem item) {
        int index = visibleItems.indexOf(item);
        if(index != -1)
            removeVisibleAt(index);
    }

    public void removeRecord(PanoramaRecord record) {
        int index = findPanoramaIndex(record.getPanorama());
        if(index != -1)
            removeVisibleAt(index);
    }

    /**
     * The index refers to allItems, and the visible position is the count of earlier items that
     * are visible. With allItems [A,B,C] and visible [A,C], insertItem(X, 2) gives [A,B,X,C]; A
     * counts and B does not, so X enters visibleItems at 1, whatever the filter.
     */
    public void insertItem(ItemController geolocalizedItem, int index) {
        allItems.add(index, geolocalizedItem);
        int visibleIndex = 0;
        for(int i = 0; i < index; i++) {
            if(visibleItems.contains(allItems.get(i)))
                visibleIndex++;
        }
        visibleItems.add(visibleIndex, geolocalizedItem);
        notifyItemInserted(visibleIndex);
    }

    public void removeVisibleAt(int index) {
        visibleItems.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Scans visibleItems only and stops at the first GeolocalizedItem whose panorama id equals the
     * given one. It returns that visible position, or -1 when there is no match.
     */
    public int findPanoramaIndex(Panorama panorama) {
        int found = -1;
        int size = getItemCount();
        boolean exists = false;
        int i = 0;
        while (i < size && !exists) {
            ItemController item = visibleItems.get(i);
            if (item instanceof GeolocalizedItem) {
                GeolocalizedItem geolocalizedItem = ((GeolocalizedItem) item);
                if (((GeoItem) geolocalizedItem.getType()).getLocation().getPanorama().getId().equals(panorama.getId())) {
                    exists = true;
                    found = i;
                }
            }
            i++;
        }
        return found;
    }

    /**
     * Every item in allItems must have a GeoItem type, or the cast throws ClassCastException.
     */
    private void applyGeolocalizedFilter(boolean geolocalized)
    {
        int size = allItems.size();
        visibleItems.clear();
        for(int i = 0; i < size; i++) {
            GeoItem item = (GeoItem) allItems.get(i).getType();
            if(item.getLocation().getPanorama().getInfo().isGeolocalized() == geolocalized) {
                visibleItems.add(allItems.get(i));
            }
        }
    }

}
