/*
 * Caches the name text, color swatch and radio button of one panorama group row.
 */
package layer.select.panorama.group.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brivolin.app.R;

import app.ui.list.item.ItemViewHolder;

public class PanoramaGroupHolder extends ItemViewHolder {

    public TextView nameView;
    public View colorView;
    public RadioButton statusButton;

    public PanoramaGroupHolder(View itemView) {
        super(itemView);

        // The name and status ids match those LayerItemHolder uses; the color view is a plain
        // View, painted through its background.
        nameView = itemView.findViewById(R.id.tv_dialog_select_layer_item_name);
        colorView = itemView.findViewById(R.id.v_dialog_select_layer_item_color);
        statusButton = itemView.findViewById(R.id.rb_dialog_select_layer_status);
    }

    public RadioButton getStatusButton() {
        return statusButton;
    }

    public TextView getNameView() {
        return nameView;
    }

    public View getColorView() {
        return colorView;
    }
}
