/*
 * Wires the activity's views at bind time. It looks up the constraint layout into the target's
 * mainLayout and attaches a debouncing click listener to the edit, add-nadir and add-blur buttons,
 * each forwarding to target.onClick. The button views are kept so that unbind can detach their
 * listeners, and unbind clears everything and works only once.
 */
package com.brivolin.app.activity.panoramas.panorama;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.brivolin.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ViewPanoramaActivity_ViewBinding implements Unbinder {
    public ViewPanoramaActivity target;
    /**
     * Held only so unbind can remove the listener and drop the reference.
     */
    public View editPanoButton;
    public View addNadirButton;
    public View addBlurButton;

    @UiThread
    public ViewPanoramaActivity_ViewBinding(ViewPanoramaActivity target) {
        // With only an activity given, lookups run against the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewPanoramaActivity_ViewBinding(final ViewPanoramaActivity target, View source) {
        this.target = target;
        // The findRequired lookups throw when the id is absent from source, naming the field or
        // method in the message.
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.cl_view_selected_panorama, "field 'mainLayout'", ConstraintLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ib_edit_pano, "method 'onClick'");
        this.editPanoButton = view;
        // Debouncing drops clicks that arrive in quick succession, so a double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_add_nadir, "method 'onClick'");
        this.addNadirButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_add_blur, "method 'onClick'");
        this.addBlurButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets target be nulled first while its fields are still cleared below.
        ViewPanoramaActivity target = this.target;
        if (target == null) {
            // A second unbind finds target null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mainLayout = null;
            this.editPanoButton.setOnClickListener(null);
            this.editPanoButton = null;
            this.addNadirButton.setOnClickListener(null);
            this.addNadirButton = null;
            this.addBlurButton.setOnClickListener(null);
            this.addBlurButton = null;
        }
    }
}
