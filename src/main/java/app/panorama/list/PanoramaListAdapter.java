/*
 * RecyclerView adapter that shows one thumbnail row per ToolbarState and passes row actions on to
 * registered listeners. The presenter pushes a whole list through showItems. updateItems diffs
 * that list against the shown items and dispatches the changes. Then rebuildItems refills items
 * with copies merged with the state cached for each mode id. Each view holder gets this adapter as
 * its ActionListener, so a click goes from holder to onAction to every listener in
 * actionListeners.
 */
package app.panorama.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.activity.edit_area.visualizer.list.PanoramaThumbnailViewHolder;

import app.panorama.model5.Panorama;
import app.ui.state.ToolbarState;
import app.panorama.list.diff.ThumbnailDiffCallback;
import app.panorama.presenter.ItemsView;
import app.core.AppUtils;
import app.callback.ItemList;
import app.camera.control.SelectionStateUtils;
import app.pano.client.core.control.util.IdMatcher;
import app.card.CardImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PanoramaListAdapter extends RecyclerView.Adapter<PanoramaThumbnailViewHolder> implements ActionListener, ItemsView {

    public CardImageLoader imageLoader;
    public List<ToolbarState> items;
    public ItemList<ActionListener> actionListeners;
    public IdMatcher<ToolbarState, Long> itemCache;

    public PanoramaListAdapter(CardImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        this.items = new ArrayList<>();
        this.actionListeners = new ItemList<>();
        this.itemCache = SelectionStateUtils.createIdMatcher();
    }

    @NonNull
    @Override
    public PanoramaThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_panorama_thumbnail, parent, false);
        // Passing this makes the adapter the holder's action listener, so row events arrive in
        // onAction.
        return new PanoramaThumbnailViewHolder(itemView, this, imageLoader);
    }

    @Override
    public void onBindViewHolder(@NonNull PanoramaThumbnailViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Items are shown as copies of the cached state of each panorama
    private void rebuildItems(List<ToolbarState> newItems) {
        items.clear();
        AppUtils.forEach(newItems, item -> {
            // itemCache is keyed by the id of getMode(), so every incoming state must already have
            // its mode set before it reaches the adapter.
            items.add(SelectionStateUtils.copyState(item, itemCache.get(item.getMode().getId())));
        });
    }

    public void updateItems(List<ToolbarState> newItems) {
        // The callback holds this.items itself, and rebuildItems clears that same list in place,
        // so the diff has to be calculated and dispatched before the rebuild.
        ThumbnailDiffCallback diffCallback = new ThumbnailDiffCallback(this.items, newItems);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        diffResult.dispatchUpdatesTo(PanoramaListAdapter.this);
        rebuildItems(newItems);
    }

    public ItemList<ActionListener> getActionListeners() {
        return this.actionListeners;
    }

    @Override
    public void onAction(Panorama panorama, Action action) {
        // Every registered listener gets the action; with none registered the action is dropped.
        this.actionListeners.forEach(listener -> listener.onAction(panorama, action));
    }

    @Override
    public void showItems(List<ToolbarState> items) {
        // ItemsView entry point for the presenter; it runs the same diff-then-rebuild update.
        updateItems(items);
    }
}
