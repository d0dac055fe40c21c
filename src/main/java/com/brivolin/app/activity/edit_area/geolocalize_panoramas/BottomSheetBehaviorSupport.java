/*
 * Extends the material bottom sheet behavior only to guard touch interception. The Context and
 * AttributeSet constructor lets the behavior be declared in a layout.
 */
package com.brivolin.app.activity.edit_area.geolocalize_panoramas;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetBehaviorSupport<V extends View> extends BottomSheetBehavior<V> {

    public BottomSheetBehaviorSupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // false is the value returned whenever the base call does not complete.
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(parent, child, event);
        } catch (NullPointerException ignore) {
            // A NullPointerException from the base behavior is swallowed and the touch is not intercepted
        }
        return result;
    }

}
