/*
 * Holds a carousel list item whose only control is a floating button; a tap reports
 * ADD_PANORAMA_TO_CAROUSEL with the holder's adapter position to the listener, and bind does
 * nothing.
 */
package com.brivolin.app.activity.edit_area.visualizer.carousel;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brivolin.app.R;

import app.ui.state.GalleryState;

import f.w.a.d.c.e.carousel.ItemActionListener;
import f.w.a.d.c.e.carousel.PanoramaActionListener;
import f.w.a.d.c.e.carousel.PanoramaBaseViewHolder;

public class PanoramaAddCarouselViewHolder extends PanoramaBaseViewHolder {

    @BindView(R.id.fab_list_item_panorama_add_carousel)
    public FloatingActionButton fabAddInCarousel;

    public PanoramaAddCarouselViewHolder(View itemView, ItemActionListener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        // The adapter position is read at tap time, so it follows later moves; it is NO_POSITION
        // (-1) while an update is pending.
        fabAddInCarousel.setOnClickListener(v ->
                listener.onItemAction(getAdapterPosition(), PanoramaActionListener.ActionType.ADD_PANORAMA_TO_CAROUSEL));
    }

    @Override
    public void bind(GalleryState state, int position) {}
}
