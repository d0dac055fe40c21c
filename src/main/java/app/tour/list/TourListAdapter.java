package app.tour.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;

import app.core.Callback2;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple adapter for Tours, which allows an {@link Activity} to populate a {@link RecyclerView} with a
 * list of cards or list items that represent Tours.
 */
public class TourListAdapter extends RecyclerView.Adapter<TourViewHolder> implements Filterable {


    /**
     * Records that the empty state was last published, so an empty result after an empty result
     * does not call onListEmpty again.
     */
    public boolean emptyVisible = false;

    public List<TourListItem> allItems;
    public List<TourListItem> visibleItems;
    public Callback2 actionListener;
    public Context context;
    public ViewTourListActivity.LayoutStyle layoutType;
    public Filter filter;

    public boolean selectionMode;

    public TourListAdapter(Context c, List<TourListItem>
            viewmakes, ViewTourListActivity.LayoutStyle layout, boolean selectionMode, Callback2 actionListener) {

        this.context = c;
        this.allItems = viewmakes;
        // Both lists start as the same instance, so the unfiltered view shares the caller's list.
        this.visibleItems = viewmakes;
        this.layoutType = layout;
        this.selectionMode = selectionMode;
        this.actionListener = actionListener;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    // Matching is a case-insensitive substring test on the tour name; an empty
                    // constraint restores every item.
                    String charString = constraint.toString();
                    List<TourListItem> filtered;

                    if (charString.isEmpty()) {
                        // visibleItems is assigned only in publishResults, on the UI thread.
                        filtered = allItems;
                    } else {
                        List<TourListItem> subList = new ArrayList<>();
                        for (TourListItem item : allItems) {
                            if (item.getTour().getName().toLowerCase().contains(charString.toLowerCase())) {
                                subList.add(item);
                            }
                        }
                        filtered = subList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filtered;
                    return filterResults;
                }

                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                    // A non-empty result always notifies the listener and refreshes; an empty
                    // result does so only on the change from non-empty.
                    visibleItems = (List<TourListItem>) results.values;
                    if (visibleItems.size() > 0) {
                        emptyVisible = false;
                        actionListener.onListNotEmpty();
                        notifyDataSetChanged();
                    }else{
                        if(!emptyVisible) {
                            actionListener.onListEmpty();
                            notifyDataSetChanged();
                        }
                        emptyVisible = true;
                    }
                }
            };
        }

        return filter;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    public ViewTourListActivity.LayoutStyle getLayoutType() {
        return layoutType;
    }


    /**
     * Must inflate the correct view layout for the {@link RecyclerView.ViewHolder} we're
     * working with and the current layout type. The {@link TourViewHolder#getLayoutType()} method will return
     * {@link ViewTourListActivity.LayoutStyle#CARD} if the current layout is set to CARD. This is a simple check
     * in order to determine which layout we need to inflate.
     */
    @Override
    public TourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any layout other than CARD gets the layout without an image.
        if (layoutType == ViewTourListActivity.LayoutStyle.CARD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tour_card, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tour_card_without_img, parent, false);
        }

        return new TourViewHolder(view, layoutType);
    }

    /**
     * Binds data from a {@link TourListItem} to the {@link TourViewHolder} at a given position. Be sure
     * to call {@link TourListItem#setHolder(TourViewHolder)} at the beginning to ensure that the
     * {@link TourListItem#holder} is properly set.
     */
    @Override
    public void onBindViewHolder(TourViewHolder holder, final int position) {
        final TourListItem tourItem = visibleItems.get(position);
        tourItem.setHolder(holder);
        tourItem.bindContent();
        tourItem.updateCheckState();
        tourItem.bindListeners(selectionMode);

    }

    public void setLayoutType(ViewTourListActivity.LayoutStyle layout) {
        this.layoutType = layout;
    }

    public void setQueryEmpty(boolean queryEmpty) {
        this.emptyVisible = queryEmpty;
    }

}
