/*
 * Drives a RecyclerView of Gear 360 gallery cards. Each bind hands the reused holder to its
 * GalleryItem, which fills the title, selection overlay, click handlers and thumbnail. The current
 * ListMode is kept here and pushed into every holder; refreshClickListener switches mode by
 * deselecting all files and rebinding every row.
 */
package app.gallery2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.activity.samsung_gear_360.gallery.SamsungGear360GalleryActivity;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {

    public List<GalleryItem> items = new ArrayList<>();
    public SamsungGear360GalleryActivity.ListMode itemClickListener;

    public GalleryAdapter(List<GalleryItem> fileInformationList, SamsungGear360GalleryActivity.ListMode listener) {
        // The list is kept by reference, so clearItems and removeItems also empty the caller's
        // list.
        this.items = fileInformationList;
        this.itemClickListener = listener;
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.samsung_gear_360_gallery_card, parent, false);
        return new GalleryViewHolder(view, itemClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        GalleryItem item = items.get(position);
        // The mode must be set on the holder before bindClickListeners, which chooses handlers
        // from it, and the item needs the holder before any of its bind calls.
        holder.setListener(itemClickListener);
        item.setViewHolder(holder);
        item.setPosition(position);
        item.bindTitle();
        item.toggleSelection();
        item.bindClickListeners();

        // Bind a thumbnail
        item.bindThumbnail();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
        notifyItemRangeChanged(0, items.size());
    }

    public void removeItems() {
        notifyItemRangeRemoved(0, items.size());
        this.items.clear();
    }

    public void setItemClickListener(SamsungGear360GalleryActivity.ListMode itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void refreshClickListener(SamsungGear360GalleryActivity.ListMode newMode) {
        itemClickListener = newMode;
        for (GalleryItem item : items) {
          if (item.getViewHolder() != null) {
            item.getViewHolder().setListener(itemClickListener);
            // The old tap handler is dropped here; the range notification below rebinds each row,
            // and onBindViewHolder then installs handlers for the new mode.
            item.getViewHolder().getCard().setOnClickListener(null);
          }
          item.getFile().setSelected(false);
        }
        notifyItemRangeChanged(0, items.size());
    }

}
