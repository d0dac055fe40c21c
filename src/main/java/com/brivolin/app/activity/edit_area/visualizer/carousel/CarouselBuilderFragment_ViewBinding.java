/*
 * Fills the fragment's view fields by id and routes taps on the shuffle and toggler buttons to
 * CarouselBuilderFragment.onClick through debouncing listeners; unbind clears the fields and
 * removes those listeners again.
 */
package com.brivolin.app.activity.edit_area.visualizer.carousel;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivolin.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarouselBuilderFragment_ViewBinding implements Unbinder {
    public CarouselBuilderFragment target;

    public View viewShuffle;
    public View viewToggler;

    @UiThread
    public CarouselBuilderFragment_ViewBinding(final CarouselBuilderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the quoted field in the message.
        target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_carousel_builder, "field 'clMain'", ConstraintLayout.class);
        target.rvPanoramaCarousel = Utils.findRequiredViewAsType(source, R.id.rv_carousel_builder_list, "field 'rvPanoramaCarousel'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ib_carousel_builder_shuffle, "field 'ibShuffle' and method 'onClick'");
        target.ibShuffle = Utils.castView(view, R.id.ib_carousel_builder_shuffle, "field 'ibShuffle'", ImageButton.class);
        // The raw view is kept so unbind can remove its click listener.
        viewShuffle = view;
        // The debouncing listener ignores further clicks on debounced views until the main thread
        // posts back, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });

        view = Utils.findRequiredView(source, R.id.ib_carousel_builder_toggler, "field 'ibToggler' and method 'onClick'");
        target.ibToggler = Utils.castView(view, R.id.ib_carousel_builder_toggler, "field 'ibToggler'", ImageButton.class);
        viewToggler = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarouselBuilderFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.clMain = null;
        target.rvPanoramaCarousel = null;
        target.ibShuffle = null;
        target.ibToggler = null;

        // Listeners are removed as well as fields, so the buttons no longer reference the
        // fragment.
        viewShuffle.setOnClickListener(null);
        viewShuffle = null;
        viewToggler.setOnClickListener(null);
        viewToggler = null;
    }
}
