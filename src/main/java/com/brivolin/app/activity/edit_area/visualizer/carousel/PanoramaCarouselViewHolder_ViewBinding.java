/*
 * Connects the carousel row holder to its layout. The constructor looks up each view by id in the
 * row view and stores it in the matching holder field, failing if a view is missing or of the
 * wrong class. unbind clears those fields and can succeed only once.
 */
package com.brivolin.app.activity.edit_area.visualizer.carousel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivolin.app.R;
import com.brivolin.app.utils.view.ImageLoaderProgressBar;

public class PanoramaCarouselViewHolder_ViewBinding implements Unbinder {
    public PanoramaCarouselViewHolder target;

    /**
     * ButterKnife.bind in the holder finds this class by its _ViewBinding name and runs this
     * constructor with the holder and the row view.
     */
    @UiThread
    public PanoramaCarouselViewHolder_ViewBinding(PanoramaCarouselViewHolder target, View source) {
        this.target = target;

        // Each typed lookup fails if the id is absent or the view is of another class, and puts
        // the quoted field name in the error.
        target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_list_item_panorama_carousel, "field 'clMain'", ConstraintLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_list_item_panorama_carousel_image, "field 'ivImage'", ImageLoaderProgressBar.class);
        // The highlight field is a plain View, so the untyped lookup is enough.
        target.vHighlight = Utils.findRequiredView(source, R.id.v_list_item_panorama_carousel_highlight, "field 'vHighlight'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.list_item_panorama_title, "field 'tvTitle'", TextView.class);

        target.ibChangeTitle = Utils.findRequiredViewAsType(source, R.id.ib_list_item_panorama_carousel_change_title, "field 'ibChangeTitle'", ImageButton.class);
        target.ibSetDefault = Utils.findRequiredViewAsType(source, R.id.ib_list_item_panorama_carousel_change_starting_pano, "field 'ibSetDefault'", ImageButton.class);
        target.ibToggleVisibily = Utils.findRequiredViewAsType(source, R.id.ib_list_item_panorama_carousel_change_carousel_visibility, "field 'ibToggleVisibily'", ImageButton.class);
        target.ibMoveBack = Utils.findRequiredViewAsType(source, R.id.ib_list_item_panorama_carousel_shuffler_action_back, "field 'ibMoveBack'", ImageButton.class);
        target.ibMoveForward = Utils.findRequiredViewAsType(source, R.id.ib_list_item_panorama_carousel_shuffler_action_forward, "field 'ibMoveForward'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled so its view fields can still
        // be cleared; a second call finds null and throws.
        PanoramaCarouselViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clMain = null;
        target.ivImage = null;
        target.vHighlight = null;
        target.tvTitle = null;

        target.ibChangeTitle = null;
        target.ibSetDefault = null;
        target.ibToggleVisibily = null;
        target.ibMoveBack = null;
        target.ibMoveForward = null;
    }
}
