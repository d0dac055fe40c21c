/*
 * RecyclerView adapter that shows each Layer's name in a plain TextView created in code.
 * updateItems diffs the current list against the new one, dispatches the changes, and then copies
 * the new items into the adapter's own list.
 */
package app.panorama.layer;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.panorama.model5.Layer;

import java.util.ArrayList;
import java.util.List;

public class LayerAdapter extends RecyclerView.Adapter<LayerViewHolder> {

    public List<Layer> items = new ArrayList<>();

    @Override
    @NonNull
    public LayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LayerViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull LayerViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void updateItems(List<Layer> newItems) {
        // The diff is computed while items still holds the old rows. The callback keeps a
        // reference to this same list object, so clearing it first would diff against an empty
        // list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new LayerDiffCallback(this.items, newItems));
        diffResult.dispatchUpdatesTo(this);
        this.items.clear();
        // Elements are copied into the adapter's list, so later changes to the caller's list do
        // not reach the adapter.
        this.items.addAll(newItems);
    }

    public int getItemCount() {
        return items.size();
    }
}
