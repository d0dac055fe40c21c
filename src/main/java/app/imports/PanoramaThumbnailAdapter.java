/*
 * Displays a list of panorama binders as thumbnail rows. Each row is inflated from
 * panorama_thumbnail_element, and onBindViewHolder hands the holder to the binder at that
 * position, which fills in the name and then the thumbnail.
 */
package app.imports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;

import app.tours.list.binding.PanoItemBinder;
import app.tours.list.holder.PanoViewHolder;

import java.util.List;

public class PanoramaThumbnailAdapter extends RecyclerView.Adapter<PanoViewHolder> {

    /**
     * Held by reference. Nothing here calls notify, so changes to the list appear only after the
     * caller notifies the adapter.
     */
    public List<PanoItemBinder> thumbnails;

    public PanoramaThumbnailAdapter(List<PanoItemBinder> thumbnails) {
        this.thumbnails = thumbnails;
    }

    @Override
    public void onBindViewHolder(@NonNull PanoViewHolder holder, int position) {
        PanoItemBinder thumbnailItem = thumbnails.get(position);
        thumbnailItem.setHolder(holder);
        thumbnailItem.bindName();
        thumbnailItem.bindThumbnail();
    }

    @Override
    public int getItemCount() {
        return thumbnails.size();
    }

    @NonNull
    @Override
    public PanoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.panorama_thumbnail_element, parent, false);
        return new PanoViewHolder(row);
    }
}
