/*
 * Binds the map fragment's four views from its inflated root and routes the toggler's clicks to
 * the fragment's onClick; unbind reverses this. Each lookup is required, so a layout missing one
 * of these ids fails at bind time instead of leaving a null field.
 */
package com.brivolin.app.activity.edit_area.visualizer.map;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.gms.maps.MapView;
import com.brivolin.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PanoramasMapFragment_ViewBinding implements Unbinder {
    public PanoramasMapFragment target;
    /**
     * Kept so unbind can remove the click listener from the toggler.
     */
    public View togglerView;

    @UiThread
    public PanoramasMapFragment_ViewBinding(final PanoramasMapFragment target, View source) {
        this.target = target;

        View view;
        target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_panoramas_map, "field 'clMain'", ConstraintLayout.class);
        target.cvMap = Utils.findRequiredViewAsType(source, R.id.cv_panoramas_map, "field 'cvMap'", CardView.class);
        view = Utils.findRequiredView(source, R.id.ib_panoramas_map_toggler, "field 'ibMapToggler' and method 'onClick'");
        target.ibMapToggler = Utils.castView(view, R.id.ib_panoramas_map_toggler, "field 'ibMapToggler'", ImageButton.class);
        togglerView = view;
        // The debouncing listener ignores a click that follows another too closely, so rapid taps
        // do not request the mode repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mvPanoramasMap = Utils.findRequiredViewAsType(source, R.id.mv_panoramas_map, "field 'mvPanoramasMap'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PanoramasMapFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second unbind throws instead of running twice.
        this.target = null;

        target.clMain = null;
        target.cvMap = null;
        target.ibMapToggler = null;
        target.mvPanoramasMap = null;

        togglerView.setOnClickListener(null);
        togglerView = null;
    }
}
