/*
 * Binds the fragment's layout views to its fields and routes both action buttons to its onClick,
 * as ButterKnife.bind in onCreateView expects. The constructor looks up each view by id and fails
 * if one is missing or has the wrong type. unbind clears the fields and listeners and may run only
 * once per binding.
 */
package com.brivolin.app.activity.edit_area.visualizer.builder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.app.R;
import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerView;

public class VisualizerBuilderFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public VisualizerBuilderFragment target;

    /**
     * Kept so unbind can remove the confirm button's listener.
     */
    public View view2131297035;

    /**
     * Kept so unbind can remove the abort button's listener.
     */
    public View view2131297036;

    @UiThread
    public VisualizerBuilderFragment_ViewBinding(final VisualizerBuilderFragment target, View source) {
        this.target = target;

        View view;
        target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_visualizer_builder, "field 'clMain'", ViewGroup.class);
        target.panoramaVisualizerView = Utils.findRequiredViewAsType(source, R.id.pvv_builder_visualizer, "field 'panoramaVisualizerView'", PanoramaVisualizerView.class);
        target.clActions = Utils.findRequiredViewAsType(source, R.id.cl_visualizer_builder_action_buttons, "field 'clActions'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.ib_visualizer_builder_confirm_operation, "field 'ibActionAccept' and method 'onClick'");
        target.ibActionAccept = view;
        view2131297035 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap posts one result.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_visualizer_builder_abort_operation, "field 'ibActionAbort' and method 'onClick'");
        target.ibActionAbort = view;
        view2131297036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VisualizerBuilderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second call fails at the check above instead of touching nulled
        // fields.
        this.target = null;

        target.clMain = null;
        target.panoramaVisualizerView = null;
        target.clActions = null;
        target.ibActionAccept = null;
        target.ibActionAbort = null;

        // Removing the listeners stops the views from keeping a reference to the fragment.
        view2131297035.setOnClickListener(null);
        view2131297035 = null;
        view2131297036.setOnClickListener(null);
        view2131297036 = null;
    }
}
