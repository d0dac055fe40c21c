/*
 * Adapts ScaleGestureDetector callbacks to a GestureListener, forwarding scale factor and focus
 * point. It keeps a flag that is true from onScaleBegin to onScaleEnd, which the caller polls
 * between events.
 */
package app.panorama.nadir;

import android.view.ScaleGestureDetector;

public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public GestureListener listener;

    public boolean scaling;

    public ScaleListener(GestureListener listener) {
        super();

        this.listener = listener;
        scaling = false;
    }

    public boolean isScaling() {
        return scaling;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        listener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        // Returning true tells the detector the factor was used, so the next factor is measured
        // from this event instead of piling up.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        scaling = true;
        listener.onScaleBegin(detector.getFocusX(), detector.getFocusY());
        // Returning true lets the detector go on delivering onScale calls for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        scaling = false;
        listener.onScaleEnd();
        super.onScaleEnd(detector);
    }
}
