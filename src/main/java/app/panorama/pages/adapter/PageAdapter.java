/*
 * RecyclerView adapter over a list of PageItem wrappers. Each row view is inflated from the layout
 * id given to the constructor. Binding hands the holder to the item, which then fills in its own
 * height text, image, selection border and click handler. updateItems, which setItems delegates
 * to, computes a DiffUtil diff against the current list, dispatches the changes, then replaces the
 * contents.
 */
package app.panorama.pages.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PageAdapter extends RecyclerView.Adapter<PageViewHolder> {
    public List<PageItem> items = new ArrayList<>();
    public PageClickListener listener;
    public int layoutId;

    public PageAdapter(PageClickListener listener, int layoutId) {
        this.listener = listener;
        this.layoutId = layoutId;
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        PageItem item = items.get(position);
        // The holder is attached first because showProgress, showImage, updateSelection and
        // setClickListener all draw through it.
        item.setPage(holder);
        item.showProgress();
        item.showImage();
        item.updateSelection();
        item.setClickListener(listener);
    }

    public void updateItems(List<PageItem> list) {
        // The diff reads the current list, so it runs before the clear. items is then refilled in
        // place, keeping the same list object that getItems returns. list must not be that same
        // object, or clear() would empty it before addAll.
        DiffUtil.calculateDiff(new PageDiffCallback(items, list)).dispatchUpdatesTo(this);
        items.clear();
        items.addAll(list);
    }

    public List<PageItem> getItems(){
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<PageItem> items) {
        this.updateItems(items);
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        return new PageViewHolder(view);
    }


}
