/*
 * Shows its first child turned upright by -90 degrees, swapping width and height between this
 * container and the child. onMeasure measures the child with the axes swapped, and onLayout places
 * it so that the rotation brings it back inside this view's bounds.
 */
package com.brivolin.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SeekBarRotator extends ViewGroup{
    public SeekBarRotator(Context context) {
        super(context);
    }

    public SeekBarRotator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBarRotator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        if (child.getVisibility() == View.GONE) {
            return;
        }
        // Rotate the child by -90 degrees around its top-left corner so it stands vertically
        child.setPivotX(0);
        child.setPivotY(0);
        child.setRotation(-90);
        // Example: a 40 wide, 200 tall container lays the child out as 200 by 40 at top 200;
        // rotating up around its top-left corner shows it across 0 to 40 horizontally and 0 to 200
        // vertically.
        int max = b - t;
        child.layout(0, max, max, max + r - l);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        if (child.getVisibility() == View.GONE) {
            setMeasuredDimension(resolveSizeAndState(0, widthMeasureSpec, 0), resolveSizeAndState(0, heightMeasureSpec, 0));
            return;
        }
        measureChild(child, heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(child.getMeasuredHeightAndState(), child.getMeasuredWidthAndState());
    }
}
