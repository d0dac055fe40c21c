/*
 * Connects the thumbnail row holder to its layout. The constructor finds each of the eleven views
 * by id in the row view and assigns it to the matching holder field. unbind sets the same fields
 * back to null and throws if called again.
 */
package com.brivolin.app.activity.edit_area.visualizer.list;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivolin.app.R;
import com.brivolin.app.utils.view.ImageLoaderProgressBar;
import com.brivolin.app.utils.view.TextViewEllipsized;

public class PanoramaThumbnailViewHolder_ViewBinding implements Unbinder {
    public PanoramaThumbnailViewHolder target;

    /**
     * Each typed lookup fails if the id is absent or the view is of another class, and puts the
     * quoted field name in the error to identify the binding. The constructor is meant for the UI
     * thread.
     */
    @UiThread
    public PanoramaThumbnailViewHolder_ViewBinding(PanoramaThumbnailViewHolder target, View source) {
        this.target = target;

        target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_list_item_panorama_thumbnail, "field 'clMain'", ConstraintLayout.class);
        target.clActions = Utils.findRequiredViewAsType(source, R.id.cl_list_item_panorama_thumbnail_actions, "field 'clActions'", ConstraintLayout.class);
        target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_panorama_thumbnail, "field 'ivThumbnail'", ImageLoaderProgressBar.class);
        target.ivGeolocalizationStatus = Utils.findRequiredViewAsType(source, R.id.iv_panorama_thumbnail_geolocalization_status, "field 'ivGeolocalizationStatus'", ImageView.class);
        target.ibToggleStartingPanorama = Utils.findRequiredViewAsType(source, R.id.ib_toggle_starting_panorama, "field 'ibToggleStartingPanorama'", ImageButton.class);
        target.ibPanoramaConnect = Utils.findRequiredViewAsType(source, R.id.ib_panorama_thumbnail_connect, "field 'ibPanoramaConnect'", ImageButton.class);
        target.ibPanoramaConnectionEdit = Utils.findRequiredViewAsType(source, R.id.ib_panorama_thumbnail_connection_edit, "field 'ibPanoramaConnectionEdit'", ImageButton.class);
        target.ibPanoramaConnectionLockEdit = Utils.findRequiredViewAsType(source, R.id.ib_panorama_thumbnail_connection_lock_edit, "field 'ibPanoramaConnectionLockEdit'", ImageButton.class);
        // The short title must be a TextViewEllipsized in the layout, since the holder registers
        // an ellipsis listener on it right after binding.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_panorama_thumbnail_title, "field 'tvTitle'", TextViewEllipsized.class);
        target.ibToggleTitleExpanded = Utils.findRequiredViewAsType(source, R.id.ib_panorama_thumbnail_toggle_title, "field 'ibToggleTitleExpanded'", ImageButton.class);
        target.tvTitleExpanded = Utils.findRequiredViewAsType(source, R.id.tv_panorama_thumbnail_title_expanded, "field 'tvTitleExpanded'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is nulled so the view fields below can still be
        // cleared; a second unbind finds null and throws.
        PanoramaThumbnailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set in the constructor so the holder no longer refers to the row's
        // views.
        target.clMain = null;
        target.clActions = null;
        target.ivThumbnail = null;
        target.ivGeolocalizationStatus = null;
        target.ibToggleStartingPanorama = null;
        target.ibPanoramaConnect = null;
        target.ibPanoramaConnectionEdit = null;
        target.ibPanoramaConnectionLockEdit = null;
        target.tvTitle = null;
        target.ibToggleTitleExpanded = null;
        target.tvTitleExpanded = null;
    }
}
