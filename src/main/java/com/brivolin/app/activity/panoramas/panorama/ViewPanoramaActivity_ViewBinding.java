package com.brivolin.app.activity.panoramas.panorama;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.brivolin.app.R;

import e.c.c_2;
import e.c.g_2;

/**
 * Binds mainLayout and routes clicks on the three edit buttons to ViewPanoramaActivity.onClick.
 */
public class ViewPanoramaActivity_ViewBinding implements Unbinder {
    public ViewPanoramaActivity target;
    public View editPanoButton;
    public View addNadirButton;
    public View addBlurButton;

    @UiThread
    public ViewPanoramaActivity_ViewBinding(ViewPanoramaActivity target) {
        // Binding from the decor view means the whole activity content is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewPanoramaActivity_ViewBinding(final ViewPanoramaActivity target, View source) {
        this.target = target;
        // The description strings name the field or method that needs the view, for error messages
        // when an id is missing.
        target.mainLayout = g_2.c(source, R.id.cl_view_selected_panorama, "field 'mainLayout'", ConstraintLayout.class);
        View view;
        view = g_2.a(source, R.id.ib_edit_pano, "method 'onClick'");
        this.editPanoButton = view;
        // All three buttons share one handler, which branches on the view id.
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = g_2.a(source, R.id.ib_add_nadir, "method 'onClick'");
        this.addNadirButton = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = g_2.a(source, R.id.ib_add_blur, "method 'onClick'");
        this.addBlurButton = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewPanoramaActivity target = this.target;
        // A second unbind is rejected, so bindings are released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Listeners are cleared as well as fields so that the views no longer hold the
            // activity.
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
