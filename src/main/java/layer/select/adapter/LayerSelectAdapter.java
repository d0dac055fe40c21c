/*
 * Lists selectable layers in a RecyclerView and keeps one of them chosen. The constructor gives
 * every row the same RadioSelector and ValueHolder<Layer>, so a click in any LayerItem updates
 * shared state that the adapter reads later. updateSelection compares the requested layer with the
 * held one, stores the new reference and refreshes only the old and new rows. consumeSelection
 * turns the default layer into null for callers.
 */
package layer.select.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;

import app.panorama.model5.Layer;
import app.ui.list.item.ItemController;
import app.ui.list.item.ItemViewHolder;
import app.ui.selection.RadioSelector;
import app.ui.selection.ValueHolder;
import layer.select.layer.holder.LayerItemHolder;
import layer.select.layer.item.LayerItem;
import layer.select.layer.model.LayerItemModel;

import java.util.List;

public class LayerSelectAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Set by consumeSelection: true when the held layer is the very same object as defaultItem.
     */
    public boolean defaultSelected = false;

    public List<ItemController> items;
    public RadioSelector selectionState;
    public ValueHolder<Layer> selectionHolder;
    public Layer defaultItem;

    /**
     * Reads the shared holder and returns null when it holds defaultItem, compared by reference
     * rather than by id, recording that case in defaultSelected; any other value is returned
     * unchanged.
     */
    public Layer consumeSelection() {
        Layer stored = selectionHolder.getValue();

        if (stored == defaultItem) {
            stored = null;
            defaultSelected = true;
        } else {
            defaultSelected = false;
        }

        return stored;
    }

    public LayerSelectAdapter(List<ItemController> items, Layer def) {
        this.items = items;
        this.defaultItem = def;

        selectionState = new RadioSelector();
        selectionHolder = new ValueHolder<>();

        attachSelection();
    }

    /**
     * Every entry in items must be a LayerItem, since each one is cast before it is given the
     * shared selector and holder.
     */
    private void attachSelection() {

        final int size = getItemCount();

        for (int i = 0; i < size; ++i) {
            LayerItem item = (LayerItem) items.get(i);
            item.setSelector(selectionState);
            item.setValueHolder(selectionHolder);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemViewHolder holder = null;

        switch (viewType) {

            case LayerItemModel.VIEW_TYPE_ITEM:
                // inflate the right layout for the holder
                final View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.dialog_select_layer_item, parent, false);


                holder = new LayerItemHolder(itemView);
                break;


            // Any other view type leaves holder null.
            default:
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType().getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The view holder is assigned before bind because bind and setClickListeners read it;
        // listeners are attached again on every bind, so a recycled holder calls the item now at
        // this position.
        ItemController item = items.get(position);

        // bind events
        item.setViewHolder(holder);
        item.bind();

        switch (item.getType().getType()) {

            case LayerItemModel.VIEW_TYPE_ITEM:
                ((LayerItem) item).setClickListeners();
                break;

            default:
                break;
        }
    }

    /**
     * Returns the index of the row holding the selected layer, or -1 when the id is unchanged or
     * no row matches; a null argument means the default layer. Example with rows of layer ids 5,
     * 7, 9 and layer 7 held: passing layer 9 marks row 1 as previous and row 2 as current,
     * refreshes both and returns 2. Passing 9 again finds equal ids, skips the scan and returns
     * -1.
     */
    public int updateSelection(Layer selected) {
        Long itemID;
        int selectedIndex = -1;
        int lastSelectedIndex = -1;
        boolean updateLast = false;
        boolean updateSelected = true;

        final int size = items.size();
        Layer lastSelected = consumeSelection();

        if (defaultSelected) {
            lastSelected = defaultItem;
        }

        if (selected == null) {
            // we selected default
            selected = defaultItem;
        }

        // check if we are updating again the previous state
        if (lastSelected != null) {
            if (!selected.getId().equals(lastSelected.getId())) {
                updateLast = true;
            } else {
                updateSelected = false;
            }
        }

        if (updateSelected) {
            // update state of the matching items
            for (int i = 0; i < size; ++i) {
                LayerItemModel item = (LayerItemModel) items.get(i).getType();
                itemID = item.getLayer().getId();

                // Ids are Long objects compared with equals; if several rows share the id, the
                // last one sets selectedIndex.
                if (selected.getId().equals(itemID)) {
                    // reference change
                    selectionHolder.setValue(selected);
                    selectedIndex = i;
                } else if (updateLast && item.getLayer().getId().equals(lastSelected.getId())) {
                    lastSelectedIndex = i;
                }
            }
        }

        // update previous panel
        if (lastSelectedIndex != -1) {
            notifyItemChanged(lastSelectedIndex);
        }

        // update current panel
        if (selectedIndex != -1) {
            notifyItemChanged(selectedIndex);
        }

        return selectedIndex;
    }
}
