/*
 * Shows tour binders in a RecyclerView and narrows them in two stages. filterBy picks items from
 * allItems by their HD flag into displayedItems. The Filter from getFilter then narrows
 * displayedItems by a case-insensitive name match into visibleItems, which is what the adapter
 * binds and counts. Both stages share the emptyState flag and the Callback2, so the host hears
 * when the shown list turns empty or non-empty. The constructor itself runs filterBy(ALL), so the
 * callback must already be usable at construction and fires once there.
 */
package app.imports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.activity.import_viewmakes.ImportViewmakesActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;

import app.tours.list.binding.TourItemBinder;
import app.tours.list.holder.TourViewHolder;
import app.core.Callback2;

import java.util.ArrayList;
import java.util.List;

public class ImportedViewmakeAdapter extends RecyclerView.Adapter<TourViewHolder> implements Filterable {

    /**
     * Held by reference, not copied, so clearItems also empties the list the caller passed in.
     */
    public List<TourItemBinder> allItems;

    /**
     * What the RecyclerView shows. filterBy refills it in place, while publishResults replaces it
     * with the filter's own list.
     */
    public List<TourItemBinder> visibleItems;

    // items matching the current quality filter, before any text search
    public List<TourItemBinder> displayedItems = new ArrayList<>();

    /**
     * Read only in onCreateViewHolder. setViewType does not refresh, so holders already created
     * keep their old layout.
     */
    public ViewTourListActivity.LayoutStyle viewType;

    /**
     * Becomes true once an empty result has been reported, which keeps later empty results silent.
     */
    public boolean emptyState = false;

    public Callback2 callback;

    public ImportedViewmakeAdapter(List<TourItemBinder> items, ViewTourListActivity.LayoutStyle viewType, Callback2 callback) {
        this.allItems = items;
        this.visibleItems = new ArrayList<>();
        this.visibleItems.addAll(items);
        this.viewType = viewType;
        this.callback = callback;
        filterBy(ImportViewmakesActivity.ViewmakeFilter.ALL);
    }

    public List<TourItemBinder> getItems() {
        return this.displayedItems;
    }

    public int getVisibleCount() {
        return visibleItems.size();
    }

    @NonNull
    @Override
    public TourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row;
        if (this.viewType == ViewTourListActivity.LayoutStyle.CARD) {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.imported_viewmake_card, parent, false);
        } else {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.imported_viewmake_card_without_image, parent, false);
        }
        return new TourViewHolder(row, this.viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull TourViewHolder holder, int position) {
        TourItemBinder binder = visibleItems.get(position);
        binder.setHolder(holder);
        // The branch follows the holder's own mode, not the adapter's current viewType, so a
        // recycled holder is bound to match the layout it was inflated with.
        if (holder.getViewMode() == ViewTourListActivity.LayoutStyle.CARD)
            binder.bindTour();
        else
            binder.bindQuality();
        binder.bindClicks();
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    public void setViewType(ViewTourListActivity.LayoutStyle type) {
        this.viewType = type;
    }

    public void setEmptyState(boolean state) {
        this.emptyState = state;
    }

    /**
     * Rebuilds from allItems, so any text search in effect is dropped. For example, with 5 tours
     * of which 2 are HD, HD gives 2 items, STANDARD gives 3 and ALL gives 5.
     */
    public void filterBy(ImportViewmakesActivity.ViewmakeFilter filter) {

        displayedItems = new ArrayList<>();

        switch (filter) {
            case ALL:
                displayedItems.addAll(allItems);
                break;
            case STANDARD:
                for (TourItemBinder binder : allItems) {
                    if (!binder.getTour().isHd())
                        displayedItems.add(binder);
                }
                break;
            case HD:
                for (TourItemBinder binder : allItems) {
                    if (binder.getTour().isHd())
                        displayedItems.add(binder);
                }
                break;
        }

        visibleItems.clear();
        visibleItems.addAll(displayedItems);
        // A non-empty result always fires onListNotEmpty and a refresh; an empty one fires
        // onListEmpty only when leaving a non-empty state, so repeated empty results notify once.
        if (visibleItems.size() > 0) {
            emptyState = false;
            callback.onListNotEmpty();
            notifyDataSetChanged();
        } else {

            // only notify once when switching into the empty state
            if (!emptyState) {
                callback.onListEmpty();
                notifyDataSetChanged();
            }
            emptyState = true;
        }
    }

    /**
     * Empties all three lists without telling the RecyclerView or the callback, so the host must
     * refresh on its own.
     */
    public void clearItems() {
        allItems.clear();
        visibleItems.clear();
        displayedItems.clear();
    }

    /**
     * Built lazily on the first getFilter call and reused after that.
     */
    public Filter filter;

    @Override
    public Filter getFilter() {

        if (filter == null) {
            filter = new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    // toString() is called on constraint, so it must be non-null. An empty string
                    // restores all of displayedItems.
                    String filter = constraint.toString();
                    List<TourItemBinder> filtered = new ArrayList<>();
                    if (filter.isEmpty())  {
                        filtered.addAll(displayedItems);
                    } else {
                        // case-insensitive match on the tour name
                        if (displayedItems.size() > 0) {
                            for (TourItemBinder binder : displayedItems) {
                                // Both sides are lowercased, so "park" matches a tour named
                                // "Central Park".
                                if (binder.getTour().getName().toLowerCase().contains(filter.toLowerCase())) {
                                    filtered.add(binder);
                                }
                            }
                        }
                        // Builds a new list instead of mutating; publishResults swaps it in on
                        // the main thread.
                    }

                    FilterResults results = new FilterResults();
                    results.values = filtered;
                    return results;
                }

                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                    // Same empty-state rule as filterBy: onListEmpty fires only on the transition
                    // into an empty result.
                    visibleItems = (List<TourItemBinder>) results.values;
                    if (visibleItems.size() > 0) {
                        emptyState = false;
                        callback.onListNotEmpty();
                        notifyDataSetChanged();
                    } else {

                        if (!emptyState) {
                            callback.onListEmpty();
                            notifyDataSetChanged();
                        }
                        emptyState = true;
                    }
                }
            };
        }
        return filter;
    }
}
