/*
 * View holder for one color picker cell that looks up its two child views once, at construction:
 * the plain color view and the view for the clicked state, which callers then reach through the
 * getters.
 */
package app.panorama.colorpicker.holder;

import android.view.View;

import app.ui.list.item.ItemViewHolder;
import com.brivolin.app.R;

public class ColorPickerItemHolder extends ItemViewHolder
{
    public View colorItemView;
    public View clickedColorItemView;

    public ColorPickerItemHolder(View itemView)
    {
        super(itemView);
        colorItemView = itemView.findViewById(R.id.v_color_picker_color_item);
        clickedColorItemView = itemView.findViewById(R.id.v_color_picker_color_item_clicked);
    }

    public View getColorItemView()
    {
        return colorItemView;
    }

    public View getClickedColorItemView()
    {
        return clickedColorItemView;
    }
}
