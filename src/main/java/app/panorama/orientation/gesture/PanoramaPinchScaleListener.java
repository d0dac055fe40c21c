/*
 * Multiplies pinch factors into a running scale clamped between 1 and 9. It forwards each new
 * value, plus gesture begin and end, to a single AnimationListener.
 */
package app.panorama.orientation.gesture;

import android.view.ScaleGestureDetector;

import app.panorama.event.AnimationListener;

public class PanoramaPinchScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public static final float MIN_SCALE = 1.0f;
    public static final float MAX_SCALE = 9.0f;
    public float scale;
    public AnimationListener listener;

    public PanoramaPinchScaleListener() {
        scale = 1f;
    }

    /**
     * Returns to no zoom and tells the listener, so its stored factor goes back to 1 too.
     */
    public void resetScale() {
        scale = 1;
        if (listener != null) {
            listener.onFraction(scale);
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        scale *= detector.getScaleFactor();
        // Example: scale 8 times factor 1.5 gives 12, which is clamped to 9. Scale 1 times 0.8
        // stays at 1.
        scale = Math.max(MIN_SCALE, Math.min(scale, MAX_SCALE));
        if (listener != null) {
            listener.onFraction(scale);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // No null check here, so setListener must be called before any pinch begins.
        listener.onStart();
        return super.onScaleBegin(detector);
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        listener.onEnd();
        super.onScaleEnd(detector);
    }

    public void setListener(AnimationListener listener) {
        this.listener = listener;
    }
}
