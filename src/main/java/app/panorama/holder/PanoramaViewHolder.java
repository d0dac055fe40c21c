/*
 * Holds the image and title views of a panorama row. Both are looked up by id once in the
 * constructor, so binding code reuses them without searching the view tree again.
 */
package app.panorama.holder;

import android.view.View;
import android.widget.TextView;

import com.brivolin.app.R;
import com.brivolin.app.utils.view.ImageLoaderProgressBar;

import app.ui.list.item.ItemViewHolder;

public class PanoramaViewHolder extends ItemViewHolder {

    public ImageLoaderProgressBar panoramaImage;
    public TextView titleView;

    public PanoramaViewHolder(View itemView) {
        super(itemView);
        this.panoramaImage = itemView.findViewById(R.id.iv_geolocalize_panoramas_panorama);
        this.titleView = itemView.findViewById(R.id.tv_geolocalize_panoramas_title);
    }

    public ImageLoaderProgressBar getPanoramaImage() {
        return panoramaImage;
    }

    public TextView getTitleView() {
        return titleView;
    }
}
