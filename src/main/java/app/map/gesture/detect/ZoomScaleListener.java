package app.map.gesture.detect;

import android.view.ScaleGestureDetector;

/**
 * Handler for zoom events.
 * 
 */
public class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	
	/**
	 * Starting zoom; resetZoom() restores it.
	 */
	public float zoom = 120f;
	public boolean zoomChanged = false;
	public boolean scaling;
	public float lastScaleFactor;
	
	public ZoomListener listener;

	/** The minimum level of zoom (zoom-out). */
	public static final float MIN_ZOOM = 15;

	/** The maximum level of zoom. (zoom-in) */
	public static final float MAX_ZOOM = 140f;
	
	/** Amount of zoom allowed on each step in scale */
	public static final float ZOOM_STEP = 100;
	
	public float getZoom() {
		return zoom;
	}
	
	public boolean isZoomChanged(){
		return zoomChanged;
	}
	
	public boolean isScaling(){
		return scaling;
	}
	
	public void resetZoom(){
		zoom = 120f;
	}
	
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float recentFactor = detector.getScaleFactor();
		// The change since the previous callback, not since the gesture began, so each step
		// applies only the new movement.
		float deltaFactor = recentFactor - lastScaleFactor;
		float newZoom = zoom;
		// Jumps of a whole factor or more are skipped, although lastScaleFactor is still updated
		// below.
		if(deltaFactor > -1 && deltaFactor < 1){
			// Step size scales with the current zoom, e.g. at zoom 140 a delta of 0.1 lowers it by
			// 100 * 0.1 * 1 = 10; at zoom 70 the same delta lowers it by 5. Spreading the fingers
			// therefore zooms out.
			newZoom -= ZOOM_STEP * deltaFactor * (newZoom / MAX_ZOOM);
			// Clamp the new factored value between the MIN - MAX level of
			// zoom.
			newZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, newZoom));
			// Listeners fire only on an actual change, so pinching at a clamped limit stays
			// silent.
			if(newZoom != zoom){
				zoomChanged = true;
				if (listener != null) {
					listener.onZoomChanged(newZoom);
				}
			}
			else{
				zoomChanged = false;
			}
			zoom = newZoom;
		}
		lastScaleFactor = recentFactor;
		return super.onScale(detector);
	}
	
	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		scaling = true;
		// Seeds the baseline so the first onScale delta is measured from the gesture's start.
		lastScaleFactor = detector.getScaleFactor();
		return super.onScaleBegin(detector);
	}
	
	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		scaling = false;
		zoomChanged = false;
		super.onScaleEnd(detector);
	}
	
	public void setListener(ZoomListener listener) {
		this.listener = listener;
	}
}
