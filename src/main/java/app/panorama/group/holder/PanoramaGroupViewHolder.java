/*
 * Holder for a group card that finds its name text, count text, color swatch and edit button once,
 * in the constructor, so each bind reuses these views instead of searching the layout again.
 * PanoramaGroupItem reads them through the getters when it fills and wires the card.
 */
package app.panorama.group.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivolin.app.R;

import app.ui.list.item.ItemViewHolder;

public class PanoramaGroupViewHolder extends ItemViewHolder
{
    public TextView nameText;
    public TextView countText;
    public View colorView;
    public Button editButton;

    public PanoramaGroupViewHolder(View itemView)
    {
        super(itemView);
        nameText = itemView.findViewById(R.id.tv_panoramas_group_name);
        countText = itemView.findViewById(R.id.tv_panorama_count);
        colorView = itemView.findViewById(R.id.v_group_color);
        editButton = itemView.findViewById(R.id.btn_edit_group);
    }

    public Button getEditButton()
    {
        return editButton;
    }

    public TextView getNameText()
    {
        return nameText;
    }

    public TextView getCountText()
    {
        return countText;
    }

    public View getColorView()
    {
        return colorView;
    }
}
