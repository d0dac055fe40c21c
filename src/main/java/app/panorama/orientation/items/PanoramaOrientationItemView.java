/*
 * Inflates the orientation item layout into this ConstraintLayout and keeps its label TextView. It
 * also stores the id of the panorama the view stands for, which PanoramaRotationTouchListener
 * reads on touch.
 */
package app.panorama.orientation.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivolin.app.R;

public class PanoramaOrientationItemView extends ConstraintLayout {

    public long panoramaId;
    public TextView mTvVisualId;

    public PanoramaOrientationItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.tour_builder_panorama_connection_panorama_orientation_view_item, this, true);
        // The lookup must follow inflation, since the layout is attached to this view only by the
        // line above.
        mTvVisualId = findViewById(R.id.tv_orientation_panorama_item_visual_id);
    }

    public long getPanoramaId() {
        return panoramaId;
    }

    public TextView getTvVisualId() {
        return mTvVisualId;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setPanoramaId(long panoramaId) {
        this.panoramaId = panoramaId;
    }
}
