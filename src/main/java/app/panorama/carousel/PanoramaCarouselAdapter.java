/*
 * RecyclerView adapter over a list of item controllers; the item count is the current size of the
 * list given to the constructor, which is kept by reference, so later changes to that list change
 * the count.
 */
package app.panorama.carousel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.item.ItemController;
import app.ui.list.item.ItemViewHolder;

import java.util.ArrayList;

public class PanoramaCarouselAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Shared with the caller, not copied; getItemCount reads its size on every call, so it must
     * not be null.
     */
    public ArrayList<ItemController> items;

    public PanoramaCarouselAdapter(ArrayList<ItemController> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

}
