package app.colorpicker.item;

import android.view.View;

import app.colorpicker.event.ColorSelectedEvent;
import app.colorpicker.event.ColorSelectionListener;
import app.colorpicker.event.ForceColorSelectedEvent;
import app.colorpicker.event.ForceColorSelectionListener;
import app.panorama.colorpicker.holder.ColorPickerItemHolder;
import app.colorpicker.type.ColorItem;
import app.ui.list.item.ItemController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One color cell. Every item hears every selection event and works out by itself whether it is the
 * selected one, so at most one stays selected.
 */
public class ColorPickerItem extends ItemController implements ColorSelectionListener, ForceColorSelectionListener {

    // Selection change requested while no view holder was bound
    public boolean pendingSelect;
    public boolean pendingVisibility;
    public EventBus eventBus;

    public ColorPickerItem(ColorItem type, EventBus eventBus) {
        super(type);
        // Register bus
        this.eventBus = eventBus;
        // Registered from construction, before any view exists; events can arrive while viewHolder
        // is null.
        eventBus.register(this);
    }

    public static EventBus getEventBus(ColorPickerItem listener) {
        return listener.eventBus;
    }

    @Override
    public void bind() {
        // Load selected view holder in cast
        ColorPickerItemHolder holder = (ColorPickerItemHolder) viewHolder;
        ColorItem color = (ColorItem) type;

        // Add colors to item view
        holder.getColorItemView().setBackgroundColor(color.getColor());
        holder.getClickedColorItemView().setBackgroundColor(color.getColor());

        // A selection may have been requested before the view was bound
        if (pendingSelect) {
            // pendingSelect is reset once applied, so later binds do not apply pendingVisibility again.
            this.setSelectionVisible(pendingVisibility);
            pendingSelect = false;
        }
    }

    public void bindClick() {
        ((ColorPickerItemHolder) this.viewHolder).getColorItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fire click event
                getEventBus(ColorPickerItem.this).post(new ColorSelectedEvent(ColorPickerItem.this));
            }
        });
    }

    public void unregister() {
        // Unregister bus
        this.eventBus.unregister(this);
    }

    @Subscribe
    @Override
    public void onColorSelected(ColorSelectedEvent event) {
        // Update state if is other
        ColorPickerItem item = event.getItem();
        ColorItem itemColor = (ColorItem) this.type;

        // Identity comparison: the sender selects itself and every other selected item clears
        // itself.
        if (item == this) {
            // These checks skip redundant view updates when the state is already right.
            if (!itemColor.isSelected()) {
                // Mark as select and update view
                itemColor.setSelected(true);
                // Calls setSelectionVisible without a null check; it assumes a bound holder, which
                // holds for click events because clicks need a bound view.
                setSelectionVisible(true);
            }
        } else {
            if (itemColor.isSelected()) {
                if (this.viewHolder != null) {
                    // Unselect item if its marked as selected
                    setSelectionVisible(false);
                } else { // If is not visible, we require set state
                    this.pendingSelect = true;
                    this.pendingVisibility = false;
                }
                itemColor.setSelected(false);
            }
        }
    }

    @Subscribe
    @Override
    public void onForceColorSelection(ForceColorSelectedEvent event) {
        ColorItem itemColor = (ColorItem) this.type;
        if (itemColor.getColor() == event.getColor()) {
            if (!itemColor.isSelected()) {
                // A missing holder means the cell is off screen, so the change is stored for bind
                // to apply.
                if (this.viewHolder != null) {
                    // Mark selected
                    setSelectionVisible(true);
                } else { // If is not visible, we require set state
                    this.pendingSelect = true;
                    this.pendingVisibility = true;
                }
                // Update state
                itemColor.setSelected(true);
            }
        } else {
            if (itemColor.isSelected()) {
                if (this.viewHolder != null) {
                    // Unselect item if its marked as selected
                    setSelectionVisible(false);
                } else { // If is not visible, we require set state
                    this.pendingSelect = true;
                    this.pendingVisibility = false;
                }
                // Update state
                itemColor.setSelected(false);
            }
        }
    }

    /**
     * Requires a bound holder; GONE removes the selection overlay from the layout instead of just
     * hiding it.
     */
    private void setSelectionVisible(boolean visible) {
        ColorPickerItemHolder holder = (ColorPickerItemHolder) viewHolder;
        if (visible) {
            // Mark as selected. Show view
            holder.getClickedColorItemView().setVisibility(View.VISIBLE);
        } else {
            // Unmark as selected. Hide view
            holder.getClickedColorItemView().setVisibility(View.GONE);
        }
    }
}
