/*
 * Controller for a layer-name row that stores its selected flag in the row's LayerNameData. When a
 * view holder is attached, it also draws the row: a light gray background and black text when
 * selected, and a transparent background with the selector's saved text colour otherwise. Clicks
 * and the initial-selection flag both go through the shared LayerSelector, which then calls select
 * and deselect.
 */
package app.layers.visualizer.item;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.brivolin.app.R;

import app.layers.visualizer.adapter.LayerSelector;
import app.layers.visualizer.holder.LayerNameHolder;
import app.layers.visualizer.model.LayerNameData;
import app.ui.list.item.ItemController;

public class SelectableLayerItem extends ItemController {
    public LayerSelector selector;

    public SelectableLayerItem(LayerNameData type) {
        super(type);
    }

    /**
     * Set this before any click or select, because both read the selector. If the data is flagged
     * as initially selected, the item is selected right away.
     */
    public void setSelector(LayerSelector selector) {
        this.selector = selector;
        selectIfInitiallySelected();
    }

    private void selectIfInitiallySelected() {
        if (((LayerNameData) type).isInitiallySelected()) {
            selector.select(this);
        }
    }

    @Override
    public void bind() {
        LayerNameHolder holder = (LayerNameHolder) viewHolder;
        LayerNameData name = (LayerNameData) type;
        holder.getNameView().setText(name.getLayer().getName());
        // Styling is reapplied from the data flag, not from the selector, so a reused holder shows
        // this row's own state.
        if (name.isSelected()) {
            select();
        } else {
            deselect();
        }
    }

    public void setClickHandler() {
        LayerNameHolder holder = (LayerNameHolder) viewHolder;
        holder.getNameView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selector.select(SelectableLayerItem.this);
            }
        });
    }

    public void deselect() {
        ((LayerNameData) type).setSelected(false);
        if (viewHolder != null) {
            TextView nameView= ((LayerNameHolder) viewHolder).getNameView();
            nameView.setBackgroundColor(Color.TRANSPARENT);
            // Until some row has been highlighted with a view attached, no colour is saved and the
            // text colour is left as it is.
            if (selector.getTextColor() != null) {
                nameView.setTextColor(selector.getTextColor());
            }
        }
    }

    public void select() {
        ((LayerNameData) type).setSelected(true);
        if (viewHolder != null) {
            TextView nameView= ((LayerNameHolder) viewHolder).getNameView();
            // The first row highlighted while no colour is saved stores its current text colours
            // before they turn black; later deselects restore those colours.
            if (selector.getTextColor() == null) {
                selector.setTextColor(nameView.getTextColors());
            }
            nameView.setBackgroundColor(
                    ResourcesCompat.getColor(nameView.getResources(), R.color.colorBackgroundLightGray, null));
            nameView.setTextColor(Color.BLACK);
        }
    }
}
