/*
 * Fans each touch event out to all registered touch listeners in registration order, ignoring
 * their return values and always consuming the event. As an AlphaListener it also receives zoom
 * factors and turns them into a horizontal scroll for the rotation target.
 */
package app.panorama.orientation.gesture;

import android.view.MotionEvent;
import android.view.View;

import app.panorama.event.AlphaListener;
import app.panorama.event.ScrollListener;

import java.util.ArrayList;
import java.util.List;

public class PanoramaTouchDispatcher implements View.OnTouchListener, AlphaListener {

    public ScrollListener rotationTarget;
    public float pageWidth;
    public List<View.OnTouchListener> touchListeners = new ArrayList<>();

    public void addTouchListener(View.OnTouchListener listener) {
        touchListeners.add(listener);
    }

    public void setPageWidth(float pageWidth) {
        this.pageWidth = pageWidth;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dispatchTouch(v, event);
        return true;
    }

    private void dispatchTouch(View v, MotionEvent event) {
        for (int i = 0, len = touchListeners.size(); i < len; i++) {
            touchListeners.get(i).onTouch(v, event);
        }
    }

    @Override
    public void onAlpha(float alpha) {
        // Shift back by half of the width gained through scaling
        float transX = pageWidth * alpha - pageWidth;
        if (rotationTarget != null) {
            // Example: pageWidth 1000 at zoom 1.5 gives transX 500, so the target scrolls by -250.
            // At zoom 1 the scroll is 0.
            rotationTarget.onScroll(-(transX / 2F));
        }
    }

    public void setRotationTarget(ScrollListener rotationTarget) {
        this.rotationTarget = rotationTarget;
    }
}
