/*
 * Shows panorama cards in a RecyclerView from two lists. allItems holds everything passed to
 * setItems, and visibleItems holds what is shown: a copy of allItems, or the list produced by the
 * description filter. Each holder gets its info and card listeners once, when it is created, and
 * is given its panorama and rebound on every bind. Filter results also tell the callback whether
 * the list has matches.
 */
package app.panorama.list2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;

import app.core.Callback2;
import app.card.CardImageLoader;
import app.panorama.listener.CardClickListener;
import app.panorama.listener.InfoClickListener;
import app.panorama.model5.Panorama;
import app.panorama.ui.PanoramaCardHolder;

import java.util.ArrayList;
import java.util.List;

public class PanoramaCardAdapter
    extends RecyclerView.Adapter<PanoramaCardHolder> implements Filterable {

  private InfoClickListener infoClickListener;
  private CardClickListener cardActionListener;
  private Callback2 callback;
  private CardImageLoader imageLoader;
  /**
   * True after a filter pass that matched nothing; it lets publishResults send onListEmpty once
   * per run of empty results.
   */
  private boolean showingEmpty = false;
  private List<Panorama> allItems = new ArrayList<>();
  /**
   * getItemCount and onBindViewHolder read this list; after a filter pass it is the list object
   * the filter built.
   */
  private List<Panorama> visibleItems = new ArrayList<>();
  private Filter filter;

  public PanoramaCardAdapter(InfoClickListener listener, CardClickListener actionListener,
                      Callback2 callback, CardImageLoader thumbnailLoader) {
    this.infoClickListener = listener;
    this.cardActionListener = actionListener;
    this.callback = callback;
    this.imageLoader = thumbnailLoader;
  }

  @Override
  public int getItemCount() {
    return visibleItems.size();
  }

  /**
   * The diff is dispatched against the currently visible list before the lists are replaced,
   * which also drops any active filter from the visible list.
   */
  public void setItems(List<Panorama> newItems) {
    DiffUtil.DiffResult diffResult =
        DiffUtil.calculateDiff(new TourDiffCallback(visibleItems, newItems));
    diffResult.dispatchUpdatesTo(this);
    allItems.clear();
    allItems.addAll(newItems);
    visibleItems.clear();
    visibleItems.addAll(allItems);
  }

  @NonNull @Override
  public PanoramaCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View card = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.panorama_card, parent, false);
    PanoramaCardHolder panoramaCardHolder = new PanoramaCardHolder(card, imageLoader);
    // Listeners are handed to the holder once here; onBindViewHolder calls setClickListeners on
    // every rebind.
    panoramaCardHolder.setInfoClickListener(infoClickListener);
    panoramaCardHolder.setCardClickListener(cardActionListener);
    return panoramaCardHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull PanoramaCardHolder holder, int position) {
    holder.setPanorama(visibleItems.get(position));
    holder.setClickListeners();
    holder.bind();
  }

  @Override
  public Filter getFilter() {
    // The filter is created on the first request and the same instance is returned afterwards.
    if (filter == null) {
      filter = new Filter() {
        // Filter runs this off the main thread. Matching is a case-insensitive substring test on
        // the description, so "pier" keeps "Old Pier"; an empty constraint keeps every item.
        @Override public FilterResults performFiltering(CharSequence constraint) {
          String constraining = constraint.toString().toLowerCase();
          List<Panorama> filterList = new ArrayList<>();
          if (constraining.isEmpty()) {
            filterList.addAll(allItems);
          } else {
            for (Panorama tour : allItems) {
              if (tour.getDescription().toLowerCase().contains(constraining)) {
                filterList.add(tour);
              }
            }

          }
          FilterResults filterResults = new FilterResults();
          filterResults.values = filterList;
          return filterResults;
        }

        @Override public void publishResults(CharSequence constraint, FilterResults results) {
          // visibleItems now points at the filter's list, so a later setItems clears and refills
          // that same list.
          visibleItems = (List<Panorama>) results.values;
          // With matches, the callback is told onListNotEmpty and the list redraws every time.
          if (visibleItems.size() > 0) {
            showingEmpty = false;
            callback.onListNotEmpty();
            notifyDataSetChanged();
          } else {
            // When nothing matches, the callback is told only on entering the empty state, not
            // on repeated empty results; the list redraws every time.
            if (!showingEmpty) {
              callback.onListEmpty();
            }
            notifyDataSetChanged();
            showingEmpty = true;
          }
        }
      };
    }
    return filter;
  }
}
