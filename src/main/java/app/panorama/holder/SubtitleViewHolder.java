/*
 * Adds a subtitle view to the title row holder, found by id once. The parent constructor runs
 * first and finds the title.
 */
package app.panorama.holder;

import android.view.View;
import android.widget.TextView;

import com.brivolin.app.R;

public class SubtitleViewHolder extends TitleViewHolder {

    public TextView subtitleView;

    public SubtitleViewHolder(View itemView) {
        super(itemView);
        this.subtitleView = itemView.findViewById(R.id.tv_geolocalize_panoramas_subtitle);
    }

    public TextView getSubtitleView() {
        return subtitleView;
    }
}
