/*
 * Assigns the add button found by id to the view holder's field and clears it again on unbind.
 */
package com.brivolin.app.activity.edit_area.visualizer.carousel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brivolin.app.R;

import butterknife.internal.Utils;

public class PanoramaAddCarouselViewHolder_ViewBinding implements Unbinder {
    public PanoramaAddCarouselViewHolder target;

    @UiThread
    public PanoramaAddCarouselViewHolder_ViewBinding(PanoramaAddCarouselViewHolder target, View source) {
        this.target = target;

        // Throws if the item layout lacks that id or the view there is not a FloatingActionButton.
        target.fabAddInCarousel = Utils.findRequiredViewAsType(source, R.id.fab_list_item_panorama_add_carousel, "field 'fabAddInCarousel'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PanoramaAddCarouselViewHolder target = this.target;
        // target is cleared on the first call, so unbinding twice throws instead of clearing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.fabAddInCarousel = null;
    }
}
