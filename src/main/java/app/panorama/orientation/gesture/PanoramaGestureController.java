/*
 * Turns horizontal drags on a view into a rotation angle and broadcasts it to step listeners as
 * ProgressResult objects. A ScaleGestureDetector with PanoramaPinchScaleListener reports pinch
 * zoom back through the AnimationListener callbacks onStart, onEnd and onFraction. Every touch
 * goes to the scale detector first. While a pinch is active, drags are cancelled and only the
 * current rotation is re-sent. Locking saves the current rotation and reports it to the Tracker,
 * and unlocking resets the Tracker.
 */
package app.panorama.orientation.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.api.ServiceLocator;
import app.panorama.event.AlphaListener;
import app.panorama.event.AnimationListener;
import app.panorama.event.ProgressResult;
import app.panorama.event.ResultListener;
import app.panorama.event.Tracker;

import java.util.ArrayList;

public class PanoramaGestureController implements View.OnTouchListener, AnimationListener {

    /**
     * Half turn in degrees, added by addHalfTurn and removed by subtractHalfTurn.
     */
    private static final float ANGLE_OFFSET = 180F;
    public ArrayList<ResultListener> stepListeners;
    public ArrayList<AlphaListener> scaleListeners;
    public float touchStartX;
    /**
     * Current angle. Drags write it normalized, setRotation writes it as given, and setLocked
     * copies it into savedRotation.
     */
    public float rotation;
    public float rotationAtDragStart;
    public float savedRotation;
    public boolean dragging;
    public float releasedRotation;
    public float anchorRotation;
    public boolean enabled;
    public PanoramaPinchScaleListener scaleListener;
    public ScaleGestureDetector scaleDetector;
    /**
     * Offset of the latest move from the drag start. It is negative for rightward drags when
     * anglePerSlot is positive.
     */
    public float dragDelta;
    public float anglePerSlot;
    public int slotCount;
    public Tracker rotationListener;
    public boolean scaling;
    /**
     * Latest pinch factor, clamped to 1..9 by PanoramaPinchScaleListener. Drag distances are
     * divided by it, so the same finger movement turns less when zoomed in.
     */
    public float scale;
    public boolean locked;

    public PanoramaGestureController(Context context) {
        stepListeners = new ArrayList<>();
        scaleListeners = new ArrayList<>();
        scaleListener = new PanoramaPinchScaleListener();
        // Registering this controller routes pinch begin, end and factor changes into onStart,
        // onEnd and onFraction.
        scaleListener.setListener(this);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
        enabled = true;
        locked = false;
        scaling = false;
        scale = 1;
    }

    private float computeCurrentAngle() {
        return addHalfTurn(((slotCount - anchorRotation) * anglePerSlot) - ANGLE_OFFSET);
    }

    private void resetRotation() {
        setRotation(0);
    }

    public void addStepListener(ResultListener listener) {
        stepListeners.add(listener);
    }

    @Override
    public void onEnd() {
        scaling = false;
    }

    public float getSavedRotation() {
        return savedRotation;
    }

    public PanoramaPinchScaleListener getScaleListener() {
        return scaleListener;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLocked() {
        return locked;
    }

    @Override
    public void onStart() {
        scaling = true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Fed before the enabled check, so pinch state and zoom keep updating even while dragging
        // is disabled. It may also flip the scaling flag before the checks below.
        scaleDetector.onTouchEvent(event);
        if (enabled) {
            if (!scaling) {
                switch (event.getAction()) {
                    case (MotionEvent.ACTION_DOWN):
                        touchStartX = event.getX();
                        rotationAtDragStart = rotation;
                        dragging = true;
                        break;
                    case (MotionEvent.ACTION_MOVE):
                        if (dragging) {
                            // Example: a 50 px drag to the right at zoom 2 with anglePerSlot 10
                            // gives value 25 and dragDelta -250. The rotation is therefore the
                            // start angle minus 250, before normalization.
                            float value = (event.getX() - touchStartX) / scale;
                            dragDelta = -(PanoramaGestureController.multiply(value, anglePerSlot));
                            rotation = dragDelta + rotationAtDragStart;
                            rotation = ServiceLocator.getStorageService().normalizeAngle(rotation);
                            if (stepListeners != null) {
                                dispatchRotation(new ProgressResult(rotation, locked));
                            }
                        }
                        break;
                    case (MotionEvent.ACTION_UP):
                        if (dragging) {
                            releasedRotation = anchorRotation;
                            // Keeps the start angle equal to the released rotation.
                            rotationAtDragStart = rotation;
                            dragging = false;
                        }
                        break;
                }
            } else {
                // A pinch cancels any drag, so later MOVE events are ignored until a new DOWN
                // arrives.
                if (dragging) {
                    dragging = false;
                }
                if (stepListeners != null) {
                    dispatchRotation(new ProgressResult(rotation, locked));
                }
            }
        }
        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true;
    }

    public void addScaleListener(AlphaListener listener) {
        scaleListeners.add(listener);
    }

    /**
     * Stores the angle without normalizing it and notifies step listeners even when the controller
     * is disabled.
     */
    public void setRotation(float rotation) {
        this.rotation = rotation;
        dispatchRotation(new ProgressResult(rotation, locked));
    }

    @Override
    public void onFraction(float fraction) {
        // The zoom is stored before listeners run, so the next drag already uses the new factor.
        scale = fraction;
        for (int i = 0, len = scaleListeners.size(); i < len; i++) {
            scaleListeners.get(i).onAlpha(fraction);
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        if (this.locked) {
            // Snapshot taken at lock time; later drags change rotation but not savedRotation.
            savedRotation = rotation;
            if (rotationListener != null) {
                rotationListener.onUpdate(savedRotation);
            }
        } else {
            if (rotationListener != null) {
                rotationListener.onReset();
            }
        }
    }

    private void dispatchRotation(ProgressResult result) {
        // Null entries are skipped, and every listener receives the same ProgressResult instance.
        for (int i = 0, len = stepListeners.size(); i < len; i++) {
            ResultListener listener = stepListeners.get(i);
            if (listener != null) {
                listener.onResult(result);
            }
        }
    }

    public void setSlotCount(int slotCount) {
        // The stored count is scaled by the current zoom and truncated, but anglePerSlot uses the
        // unscaled argument. Example: 36 slots at zoom 1.5 stores 54 while anglePerSlot is 10. A
        // count of zero makes anglePerSlot infinite.
        this.slotCount = (int) (((float) slotCount) * scale);
        anglePerSlot = 360F / slotCount;
    }

    public float getRotation() {
        return rotation;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRotationListener(Tracker rotationListener) {
        this.rotationListener = rotationListener;
    }


    public static float addHalfTurn(float value) {
        return value + ANGLE_OFFSET;
    }

    public static float subtractHalfTurn(float value) {
        return value - ANGLE_OFFSET;
    }

    public static float multiply(float value1, float value2) {
        return value1 * value2;
    }

    public static float toSteps(float angle, float anglePerSlot) {
        // Divides the angle by the slot count implied by anglePerSlot. Example: angle 90 with
        // anglePerSlot 10 gives 90 / 36 = 2.5.
        return angle / (360F / anglePerSlot);
    }
}
