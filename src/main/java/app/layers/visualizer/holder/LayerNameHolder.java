/*
 * View holder for name rows. getNameView casts the row's root view to TextView, so the name-row
 * layout must be a TextView.
 */
package app.layers.visualizer.holder;

import android.view.View;
import android.widget.TextView;

import app.ui.list.item.ItemViewHolder;

public class LayerNameHolder extends ItemViewHolder {
    public LayerNameHolder(View itemView) {
        super(itemView);
    }

    public TextView getNameView() {
        return (TextView) getItemView();
    }
}
