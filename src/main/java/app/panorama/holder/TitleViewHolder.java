/*
 * Holds the title text view of a list row, found by id once in the constructor. PanoramaViewHolder
 * uses the same id.
 */
package app.panorama.holder;

import android.view.View;
import android.widget.TextView;

import com.brivolin.app.R;

import app.ui.list.item.ItemViewHolder;

public class TitleViewHolder extends ItemViewHolder {

    public TextView titleView;

    public TitleViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.tv_geolocalize_panoramas_title);
    }

    public TextView getTitleView() {
        return titleView;
    }
}
