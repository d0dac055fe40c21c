/*
 * Turns a horizontal drag that starts on a PanoramaOrientationItemView into angle updates for a
 * ProgressListener. On DOWN, the listener's onTick is asked, with the touched view's panorama id,
 * whether the drag may proceed. MOVE reports the raw-x distance from the down point times
 * anglePerSlot, normalized by the storage service. UP reports onComplete. Every event is consumed.
 */
package app.panorama.orientation.items;

import android.view.MotionEvent;
import android.view.View;

import app.api.ServiceLocator;
import app.panorama.event.ProgressListener;
import app.panorama.orientation.gesture.PanoramaGestureController;

public class PanoramaRotationTouchListener implements View.OnTouchListener {

    public float startX;
    public float currentX;
    public PanoramaOrientationItemView pressedView;
    public float rotation;
    public float anglePerSlot;
    public int slotCount;
    public ProgressListener listener;
    public boolean dragging;

    /**
     * A count of zero makes anglePerSlot infinite under float division.
     */
    public void setSlotCount(int slotCount) {
        this.slotCount = slotCount;
        anglePerSlot = 360F / slotCount;
    }

    public int getSlotCount() {
        return slotCount;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case (MotionEvent.ACTION_UP):
                // onComplete fires only when a DOWN was seen and the listener accepted that drag.
                if (pressedView != null) {
                    if (listener != null && dragging) {
                        listener.onComplete();
                    }
                    pressedView = null;
                }
                break;
            case (MotionEvent.ACTION_DOWN):
                // This listener must only be set on PanoramaOrientationItemView instances; any
                // other view throws ClassCastException here.
                pressedView = (PanoramaOrientationItemView) v;
                if (listener != null) {
                    dragging = listener.onTick(pressedView.getPanoramaId());
                } else {
                    dragging = false;
                }
                // Raw screen coordinates keep the distance independent of the touched view's own
                // position.
                startX = event.getRawX();
                break;
            case (MotionEvent.ACTION_MOVE):
                currentX = event.getRawX();
                // Example: 30 px to the right with anglePerSlot 12 gives 360 before normalization.
                // The distance is measured from the down point each time, not added to a stored
                // rotation.
                float diff = currentX - startX;
                float distance = PanoramaGestureController.multiply(diff, anglePerSlot);
                if (listener != null && dragging) {
                    this.listener.onProgress(ServiceLocator.getStorageService().normalizeAngle(distance));
                }
                break;
        }
        return true;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }
}
