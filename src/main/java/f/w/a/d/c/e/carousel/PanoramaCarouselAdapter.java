/*
 * RecyclerView adapter for the panorama carousel. Its item list object is shared with
 * PanoramaOrderManager, so drag swaps made by the manager reorder the same list the adapter binds
 * from. submitItems diffs new gallery states against the current ones, dispatches the changes,
 * then refills that list in place instead of replacing it, which keeps the sharing intact. An
 * item's index picks its view holder, actions on a position are resolved to the panorama there and
 * forwarded, and the change listener hears when the leading add item changes.
 */
package f.w.a.d.c.e.carousel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.card.CardImageLoader;
import app.panorama.model5.Panorama;
import app.ui.state.GalleryState;

import com.brivolin.app.R;
import com.brivolin.app.activity.edit_area.visualizer.carousel.PanoramaAddCarouselViewHolder;
import com.brivolin.app.activity.edit_area.visualizer.carousel.PanoramaCarouselViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PanoramaCarouselAdapter extends RecyclerView.Adapter<PanoramaBaseViewHolder>
        implements ItemMoveListener, ItemActionListener {


    public List<GalleryState> items;
    public PanoramaOrderManager dataController;
    public int itemCount;
    public CardImageLoader imageLoader;
    public DataChangedListener changeListener;
    public PanoramaActionListener actionListener;
    public boolean editable;

    public PanoramaCarouselAdapter(
            PanoramaOrderManager panoramaOrderManager,
            CardImageLoader imageLoader,
            DataChangedListener dataChangeListener) {

        dataController = panoramaOrderManager;
        items = new ArrayList<>();
        // The manager keeps this same list object; assigning a new list to items would leave the
        // manager swapping a stale one.
        dataController.setItems(items);

        this.imageLoader = imageLoader;
        changeListener = dataChangeListener;
    }

    @Override
    public void onItemAction(int pos, PanoramaActionListener.ActionType actionType) {

        // Actions are dropped until setActionListener has been called.
        if (actionListener != null) {
            actionListener.onPanoramaAction(items.get(pos).getMode(), actionType);
        }


    }

    public void submitItems(List<GalleryState> newItems) {

        DiffUtil.DiffResult result =
                DiffUtil.calculateDiff(new PanoramaDiffCallback(this.items, newItems));
        result.dispatchUpdatesTo(this);

        // capture deviation
        boolean changed = hasFirstItemChanged(this.items, newItems);

        this.items.clear();

        this.items.addAll(newItems);
        // itemCount is refreshed only here and is what each holder receives in bind.
        this.itemCount = items.size();

        if (changed) {
            changeListener.onDataChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The gallery state's index is returned as the view type, so onCreateViewHolder needs a
        // case for every index the presenter produces.
        return items.get(position).getIndex();
    }

    @NonNull
    @Override
    public PanoramaBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        PanoramaBaseViewHolder viewHolder;

        // view type 1 is the "add to carousel" item, 0 a regular panorama item
        switch (viewType) {
            case 1:

                viewHolder = new PanoramaAddCarouselViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.list_item_panorama_add_carousel, parent, false),
                        this);
                break;

            case 0:

                viewHolder = new PanoramaCarouselViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.list_item_panorama_carousel, parent, false),
                        this,
                        imageLoader);
                break;

            default:

                // Any index other than 0 or 1 reaches this throw.
                throw new RuntimeException("No PanoramaCarouselBaseViewHolder can be provided");
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PanoramaBaseViewHolder holder, int i) {
        holder.bind(items.get(i), itemCount);
    }

    @Override
    public void onItemMoved(int fromIndex, int toIndex) {
        // The manager swaps the shared list before the notification, so the rebound holders see
        // the new order.
        dataController.swapPanoramas(fromIndex, toIndex);
        notifyItemMoved(fromIndex, toIndex);
    }

    private boolean hasFirstItemChanged(List<GalleryState> old, List<GalleryState> cretaed) {

        boolean changed = false;

        // If either list is empty nothing counts as changed, including the first non-empty submit.
        if (old.size() > 0 && cretaed.size() > 0) {
            // True when an add item newly takes the first slot, e.g. old [A, B] and new [add C, A,
            // B].
            changed = (old.get(0).getIndex() != 1) &&
                    (cretaed.get(0).getIndex() == 1);

            // Also true when an add item stays first but for another panorama, e.g. old [add C, A]
            // and new [add D, A]; an add item disappearing leaves the result false.
            if (old.get(0).getIndex() == 1 &&
                    cretaed.get(0).getIndex() == 1 &&
                    !old.get(0).getMode().getId()
                            .equals(cretaed.get(0).getMode().getId())) {
                changed = true;
            }
        }
        return changed;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public int indexOfPanorama(Panorama panorama) {

        // Returns the position of the first item whose panorama id equals the given one; PageCache
        // treats -1 from indexOfMatch as no match.
        return AppUtils.indexOfMatch(items, pdata ->
                pdata.getMode().getId().equals(panorama.getId()));
    }

    public void setActionListener(PanoramaActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
