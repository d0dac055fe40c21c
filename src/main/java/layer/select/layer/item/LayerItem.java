/*
 * Drives one layer row. bind fills in the name and number, and checks the radio button when the
 * shared holder's layer has this row's id. A click on the button or on the row reaches select,
 * which moves the shared RadioSelector to this row's button and stores the layer in the shared
 * ValueHolder that the adapter reads.
 */
package layer.select.layer.item;

import android.view.View;

import app.panorama.model5.Layer;
import app.ui.list.item.ItemController;
import app.ui.selection.RadioSelector;
import app.ui.selection.ValueHolder;
import layer.select.layer.holder.LayerItemHolder;
import layer.select.layer.model.LayerItemModel;

public class LayerItem extends ItemController {

    public ValueHolder<Layer> selectionCallback;
    public RadioSelector selectionState;

    public LayerItem(LayerItemModel model) {
        super(model);
    }

    public static void handleClick(LayerItem item) {
        item.select();
    }

    /**
     * Moves the radio state first, then publishes the layer to the shared holder.
     */
    private void select() {
        final LayerItemModel model = (LayerItemModel) type;
        this.updateSelectionState();
        selectionCallback.setValue(model.getLayer());
    }

    private void updateSelectionState() {
        // Requires viewHolder to be a LayerItemHolder already assigned by the adapter.
        final LayerItemHolder holder = (LayerItemHolder) viewHolder;
        selectionState.select(holder.getStatusButton());
    }

    @Override
    public void bind() {

        final LayerItemModel model = (LayerItemModel) type;
        LayerItemHolder holder = (LayerItemHolder) viewHolder;

        holder.getNameView().setText(model.getLayer().getName());

        // Selected models hide the number view; unselected models show it again, so a recycled
        // row does not keep it hidden.
        if (!model.isSelected()) {
            holder.getNumberView().setText(String.valueOf(model.getLayer().getNumber()));
            holder.getNumberView().setVisibility(View.VISIBLE);
        } else {
            holder.getNumberView().setVisibility(View.GONE);
        }

        // The holder must contain a layer here, because its id is read without a null check.
        // Selecting again through the selector keeps it pointing at this button, which may be a
        // recycled one.
        if (selectionCallback.getValue().getId().equals(model.getLayer().getId())) {
            holder.getStatusButton().setChecked(true);
            updateSelectionState();
        } else {
            holder.getStatusButton().setChecked(false);
        }
    }

    public void setClickListeners() {

        final LayerItemHolder holder = (LayerItemHolder) viewHolder;

        holder.getStatusButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayerItem.handleClick(LayerItem.this);
            }
        });

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayerItem.handleClick(LayerItem.this);
            }
        });
    }

    /**
     * The adapter passes the same holder and selector to all rows, which keeps a single selection
     * across the list.
     */
    public void setValueHolder(ValueHolder<Layer> callback) {
        selectionCallback = callback;
    }

    public void setSelector(RadioSelector state) {
        selectionState = state;
    }
}
