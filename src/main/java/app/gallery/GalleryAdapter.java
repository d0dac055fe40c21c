/*
 * Shows gallery cards in a RecyclerView, one card per GalleryItemPresenter. onCreateViewHolder
 * inflates a card holder in the current view mode. onBindViewHolder attaches that holder to the
 * presenter at the given position and lets the presenter fill in the name, thumbnail, click
 * handlers and selection overlay. updateItems and clearItems replace or empty the list.
 * setViewMode switches every bound holder to the new mode and clears the selection on every file.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.activity.insta360_pro.gallery.Insta360ProGalleryActivity;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {
    /**
     * The constructor replaces this initial list with the caller's list, which is shared, not
     * copied.
     */
    public List<GalleryItemPresenter> items = new ArrayList<GalleryItemPresenter>();
    public Insta360ProGalleryActivity.ViewMode viewMode;

    public GalleryAdapter(List<GalleryItemPresenter> items, Insta360ProGalleryActivity.ViewMode viewMode) {
        this.items = items;
        this.viewMode = viewMode;
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
        GalleryItemPresenter itemPresenter = items.get(position);
        // The presenter keeps this holder. Holders are recycled, so the same holder can later be
        // set on another presenter, and onThumbnailReady compares positions to detect that.
        itemPresenter.setViewHolder(holder);
        GalleryFile file = itemPresenter.getFile();

        // Set text
        itemPresenter.getViewHolder()
                .setName(file.getFileName());

        // The holder is set first because loadThumbnail, bindClickListeners and updateSelection
        // all read it.
        itemPresenter.loadThumbnail();

        itemPresenter.bindClickListeners();

        itemPresenter.updateSelection();
    }

    /**
     * The list is replaced by reference, not copied. An empty list or one of another size requires
     * a full refresh, because the range update would cover nothing or miss added and removed items.
     */
    public void updateItems(List<GalleryItemPresenter> newChildren) {
        int oldSize = this.items.size();
        this.items = newChildren;
        
        // Example: 10 old items and 10 new ones give a range change over positions 0 to 9, while
        // 10 to 12, or 0 to 0, falls through to the full refresh.
        if (this.items.size() > 0 && this.items.size() == oldSize) {
            notifyItemRangeChanged(0, this.items.size());
        }
        else {
            this.notifyDataSetChanged();
        }
    }

    public void clearItems() {
        // Empties the shared list in place, so the list the caller passed in is emptied too.
        this.items.clear();
        notifyDataSetChanged();
        notifyItemRangeChanged(0, this.items.size());
    }

    @Override
    public int getItemCount() { return this.items.size(); }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.insta360_pro_gallery_card, parent, false);
        // A new holder takes the adapter's view mode at the moment it is created.
        return new GalleryViewHolder(v, this.viewMode);
    }

    public void setViewMode(Insta360ProGalleryActivity.ViewMode viewMode) {
        this.viewMode = viewMode;
        for (GalleryItemPresenter item : items) {
            if (item.getViewHolder() != null) {
                item.getViewHolder().setViewMode(this.viewMode);
                // Removes the old click listener; the rebind triggered below sets one that matches
                // the new mode.
                item.getViewHolder().getCardView().setOnClickListener(null);
            }
            // Clears the selection of every item, including items that have no holder yet.
            item.getFile().setSelected(false);
        }
        notifyItemRangeChanged(0, items.size());
        notifyDataSetChanged();
    }

}
