/*
 * Feeds a RecyclerView from a list of item controllers and remembers the color the user last
 * picked. onCreateViewHolder builds a holder only for ColorItem.TYPE_COLOR, and onBindViewHolder
 * gives that holder to the controller, binds it, and attaches a click listener to color items. The
 * adapter registers itself on the shared EventBus in its constructor and stores the color carried
 * by each ColorSelectedEvent. Callers detach it with unregister, and detach the color items with
 * unregisterItems.
 */
package app.colorpicker.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;

import app.colorpicker.event.ColorSelectedEvent;
import app.colorpicker.event.ColorSelectionListener;
import app.panorama.colorpicker.holder.ColorPickerItemHolder;
import app.colorpicker.item.ColorPickerItem;
import app.colorpicker.type.ColorItem;
import app.ui.list.item.ItemController;
import app.ui.list.item.ItemViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ColorPickerAdapter extends RecyclerView.Adapter<ItemViewHolder> implements ColorSelectionListener {

    public List<ItemController> items;
    public EventBus eventBus;
    /**
     * Stays 0 until the first ColorSelectedEvent arrives; a ForceColorSelectedEvent does not
     * change it.
     */
    public int selectedColor;

    public ColorPickerAdapter(List<ItemController> items, EventBus eventBus) {
        this.items = items;
        this.eventBus = eventBus;

        // Register bus
        this.eventBus.register(this);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The switch has only the TYPE_COLOR case, so any other view type returns null.
        ItemViewHolder holder = null;
        switch (viewType) {
            case ColorItem.TYPE_COLOR:
                holder = new ColorPickerItemHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.dialog_create_edit_group_color_picker_item_list, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ItemController item = items.get(position);
        // The holder must be set before bind(), because bind reads it; bindClick also needs the
        // holder in place.
        item.setViewHolder(holder);
        item.bind();
        if (item.getType().getType() == ColorItem.TYPE_COLOR) {
            ((ColorPickerItem) item).bindClick();
        }
    }

    public int getSelectedColor() {
        return this.selectedColor;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType().getType();
    }

    public void unregister() {
        this.eventBus.unregister(this);
    }

    public void unregisterItems() {
        // Only color items register on the bus themselves, so only they are unregistered here.
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ItemController item = items.get(i);
            if (item.getType().getType() == ColorItem.TYPE_COLOR) {
                ((ColorPickerItem) item).unregister();
            }
        }
    }

    @Subscribe
    @Override
    public void onColorSelected(ColorSelectedEvent event) {
        // The event's item is a ColorPickerItem whose type is a ColorItem, so the cast reads the
        // clicked color.
        this.selectedColor = ((ColorItem) event.getItem().getType()).getColor();
    }
}
