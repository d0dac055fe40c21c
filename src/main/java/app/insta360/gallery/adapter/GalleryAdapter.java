/*
 * Feeds a RecyclerView with gallery cards, one per GalleryItem in items. onCreateViewHolder
 * inflates the card layout and tags each holder with the adapter's current view mode.
 * onBindViewHolder attaches the item to the holder and lets the item fill in the name, thumbnail,
 * click handlers and selection overlay. The list can be replaced by reference with setItems, or
 * updated by a DiffUtil pass that copies the new items into the existing list.
 */
package app.insta360.gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.activity.insta360_one_x.gallery.Insta360OneXGalleryActivity;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder>
{
    /**
     * View mode handed to each new holder; changing it later affects only holders created
     * afterwards.
     */
    public Insta360OneXGalleryActivity.ViewMode listener;
    public SelectionListener actions;
    public List<GalleryItem> items;

    public GalleryAdapter(Insta360OneXGalleryActivity.ViewMode listener, SelectionListener callback)
    {
        this.listener = listener;
        this.actions = callback;
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position)
    {
        GalleryItem currentItem = items.get(position);

        // Must come first: bindImage, bindListeners and refreshSelection all do nothing while the
        // item has no holder.
        currentItem.setViewHolder(holder);

        MediaItem file = currentItem.getFile();

        currentItem.getViewHolder().setName(file.getName());

        currentItem.bindImage();
        currentItem.bindListeners();
        currentItem.refreshSelection();
    }

    public void setItems(List<GalleryItem> items)
    {
        this.items = items;
    }

    public void updateItems(List<GalleryItem> items)
    {
        // The diff is computed against the current list before it is overwritten. clear and addAll
        // then change that same list object, so the list last given to setItems or returned by
        // getItems is mutated in place.
        final GalleryDiffCallback diffCallback = new GalleryDiffCallback(this.items, items);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        diffResult.dispatchUpdatesTo(this);
        this.items.clear();
        this.items.addAll(items);
    }

    public SelectionListener getActions()
    {
        return actions;
    }

    public void clearItems()
    {
        items.clear();
        notifyDataSetChanged();
        notifyItemRangeChanged(0, items.size());
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.insta360_pro_gallery_card, parent, false);
        return new GalleryViewHolder(view, listener);
    }

    public List<GalleryItem> getItems()
    {
        return items;
    }

    public void setActions(SelectionListener actions)
    {
        this.actions = actions;
    }

    public void setListener(Insta360OneXGalleryActivity.ViewMode listener)
    {
        this.listener = listener;
    }
}
