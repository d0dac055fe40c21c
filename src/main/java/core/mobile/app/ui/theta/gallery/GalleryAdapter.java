/*
 * RecyclerView adapter for the Theta gallery cards. It owns the list of GalleryItem rows and a
 * current ViewMode. onCreateViewHolder inflates a card and hands it that mode; onBindViewHolder
 * ties a row to its holder, then lets the item load its thumbnail, attach click handlers and show
 * its selection overlay. Mode switches go through setSelectionMode, which deselects every row and
 * asks for a rebind.
 */
package core.mobile.app.ui.theta.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.activity.ricoh_theta.gallery.RicohThetaGalleryActivity.ViewMode;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {

    public List<GalleryItem> items = new ArrayList<>();
    /**
     * Holds the current view mode, despite its name; every holder created from now on receives it.
     */
    public ViewMode listener;

    public GalleryAdapter(List<GalleryItem> models, @NonNull ViewMode listener) {
        this.items = models;
        this.listener = listener;
    }

    /**
     * Any new list triggers a full data set change, so rows beyond it are reported as removed.
     */
    public void setItems(List<GalleryItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Changes the mode only for holders created later; no rebind is requested.
     */
    public void setListener(ViewMode mode) {
        this.listener = mode;
    }

    public ViewMode getListener() { return listener; }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
        this.notifyItemRangeChanged(0, this.items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Recycles the cached bitmap of each model that has one; the bitmap reference stays in the
     * model.
     */
    public void refreshImages() {
        for(GalleryItem item: items) {
            item.getModel().releaseThumbnail();
        }
    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.ricoh_theta_gallery_card, parent, false);
        return new GalleryViewHolder(v, listener);
    }

    /**
     * Holders already created keep the mode they were built with; only setSelectionMode writes a
     * new mode into bound holders.
     */
    public void updateListener(ViewMode listener) {
        this.listener = listener;
        notifyDataSetChanged();
        notifyItemRangeChanged(0, items.size());
    }

    /**
     * The item's own position must already equal its new index, which is the old list size,
     * because GalleryItem.refresh compares it with the holder's adapter position. Example: with 3
     * rows, the added item should carry position 3.
     */
    public void addItem(GalleryItem item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
        notifyItemRangeChanged(0, items.size());
    }

    /**
     * Positions stored in later items are shifted down after a removal, so their refresh still
     * finds their holders.
     */
    public void removeItem(int position) {
        // Example: removing position 1 from [a, b, c, d] leaves [a, c, d], with c renumbered to 1
        // and d to 2. An out-of-range position throws from List.remove.
        items.remove(position);
        for (int i = position; i < items.size(); i++) {
            items.get(i).setPosition(i);
        }
        notifyItemRemoved(position);
    }

    public void setSelectionMode(ViewMode mode) {
        listener = mode;

        for (GalleryItem item: items) {
            if (item.getViewHolder() != null) {
                item.getViewHolder().setViewMode(listener);
                // Drops the old tap handler; the rebind requested below attaches the handler that
                // matches the new mode.
                item.getViewHolder().getCard().setOnClickListener(null);
            }
            item.getModel().setSelected(false);
        }

        notifyItemRangeChanged(0, items.size());
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
        GalleryItem item = items.get(position);
        // The holder must be set first, because every following call on the item reads it.
        item.setViewHolder(holder);
        holder.setName(item.getModel().getImageSource().getDescription());
        item.startLoading();
        item.bindClickListeners();
        item.bindVisibility();
    }
}
