/*
 * Binds VideoTutorialListActivity to its layout. The constructor finds each of the seven rows
 * under a root view, stores it in the activity's matching public field, keeps its own reference
 * and installs a click listener that forwards to the activity's onClick. unbind reverses this by
 * nulling the activity fields and detaching every listener, and it may run only once per binding.
 * The activity fields and the vidNView fields hold the same view objects, so the binding can still
 * reach the views after it clears the activity side.
 */
package com.brivolin.app.activity.video_tutorial;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.brivolin.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoTutorialListActivity_ViewBinding implements Unbinder {
    public VideoTutorialListActivity target;

    public View vid1View;
    public View vid2View;
    public View vid3View;
    public View vid4View;
    public View vid5View;
    public View vid6View;
    public View vid7View;

    @UiThread
    public VideoTutorialListActivity_ViewBinding(VideoTutorialListActivity target) {
        // Uses the window's decor view as the search root, so it must run after setContentView has
        // put the layout into the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoTutorialListActivity_ViewBinding(final VideoTutorialListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error carrying this description when the id is missing
        // under source. The same view is then cast to ConstraintLayout, which fails in the same
        // way if the layout uses another type.
        view = Utils.findRequiredView(source, R.id.cl_video_tutorial_1, "field 'vid1' and method 'onClick'");
        target.vid1 = Utils.findRequiredViewAsType(view, R.id.cl_video_tutorial_1, "field 'vid1'", ConstraintLayout.class);
        // Kept so unbind can remove the listener even after the activity field has been nulled.
        vid1View = view;
        // DebouncingOnClickListener drops clicks that arrive before an earlier debounced click has
        // settled, so a quick double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view itself is passed on, because onClick picks the URL from the
                // view's id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_video_tutorial_2, "field 'vid2' and method 'onClick'");
        target.vid2 = Utils.findRequiredViewAsType(view, R.id.cl_video_tutorial_2, "field 'vid2'", ConstraintLayout.class);
        vid2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_video_tutorial_3, "field 'vid3' and method 'onClick'");
        target.vid3 = Utils.findRequiredViewAsType(view, R.id.cl_video_tutorial_3, "field 'vid3'", ConstraintLayout.class);
        vid3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_video_tutorial_4, "field 'vid4' and method 'onClick'");
        target.vid4 = Utils.findRequiredViewAsType(view, R.id.cl_video_tutorial_4, "field 'vid4'", ConstraintLayout.class);
        vid4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_video_tutorial_5, "field 'vid5' and method 'onClick'");
        target.vid5 = Utils.findRequiredViewAsType(view, R.id.cl_video_tutorial_5, "field 'vid5'", ConstraintLayout.class);
        vid5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_video_tutorial_6, "field 'vid6' and method 'onClick'");
        target.vid6 = Utils.findRequiredViewAsType(view, R.id.cl_video_tutorial_6, "field 'vid6'", ConstraintLayout.class);
        vid6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_video_tutorial_7, "field 'vid7' and method 'onClick'");
        target.vid7 = Utils.findRequiredViewAsType(view, R.id.cl_video_tutorial_7, "field 'vid7'", ConstraintLayout.class);
        vid7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoTutorialListActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated call hit the check above, even if a later step
        // throws.
        this.target = null;

        target.vid1 = null;
        target.vid2 = null;
        target.vid3 = null;
        target.vid4 = null;
        target.vid5 = null;
        target.vid6 = null;
        target.vid7 = null;

        // Removing the listeners drops the anonymous listeners, each of which holds the activity
        // through the final target parameter, so the views no longer keep the activity reachable.
        vid1View.setOnClickListener(null);
        vid1View = null;
        vid2View.setOnClickListener(null);
        vid2View = null;
        vid3View.setOnClickListener(null);
        vid3View = null;
        vid4View.setOnClickListener(null);
        vid4View = null;
        vid5View.setOnClickListener(null);
        vid5View = null;
        vid6View.setOnClickListener(null);
        vid6View = null;
        vid7View.setOnClickListener(null);
        vid7View = null;
    }
}
