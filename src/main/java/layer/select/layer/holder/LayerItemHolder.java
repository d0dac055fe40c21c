/*
 * Caches the name text, number text and radio button of one layer row, so LayerItem can fill and
 * wire them without looking them up again.
 */
package layer.select.layer.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brivolin.app.R;

import app.ui.list.item.ItemViewHolder;

public class LayerItemHolder extends ItemViewHolder {

    public TextView nameView;
    public TextView numberView;
    public RadioButton statusButton;

    public LayerItemHolder(View itemView) {
        super(itemView);

        // These ids must exist in the inflated row layout; findViewById returns null otherwise.
        nameView = itemView.findViewById(R.id.tv_dialog_select_layer_item_name);
        numberView = itemView.findViewById(R.id.tv_dialog_select_layer_number);
        statusButton = itemView.findViewById(R.id.rb_dialog_select_layer_status);
    }

    public RadioButton getStatusButton() {
        return statusButton;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getNumberView() {
        return numberView;
    }
}
