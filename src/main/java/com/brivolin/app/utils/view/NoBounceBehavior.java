/*
 * App bar behavior that, once a touch arrives during a non-touch nested scroll, ignores further
 * nested scrolls until the scroll stops. onNestedPreScroll marks flinging, and
 * onInterceptTouchEvent turns that into bounceBlocked. The pre-scroll and scroll callbacks skip
 * the app bar while it is blocked, and onStopNestedScroll resets both flags.
 */
package com.brivolin.app.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Stops passing nested scrolls to the app bar once a touch arrives during a non-touch (fling) scroll.
 */
public class NoBounceBehavior extends AppBarLayout.Behavior{


    /**
     * Same value as ViewCompat.TYPE_NON_TOUCH, the type that nested scroll callbacks report for
     * fling-driven scrolling.
     */
    public static final int TYPE_NON_TOUCH = 1;

    public boolean flinging = false;

    public boolean bounceBlocked = false;

    public NoBounceBehavior() {
        super();
    }

    public NoBounceBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (flinging) {
            bounceBlocked = true;
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (type == TYPE_NON_TOUCH) {
            flinging = true;
        }
        if (!bounceBlocked) {
            // While blocked, consumed is left untouched, so the scrolling child keeps the full
            // distance and the app bar does not move.
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);

        // Both flags are cleared after any stop, touch or not, so the next scroll starts
        // unblocked.
        flinging = false;
        bounceBlocked = false;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (!bounceBlocked) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }
}
