/*
 * Turns touch input into view changes. onEvent accepts only type-1 events that carry a MotionEvent
 * while the controller is enabled and unlocked. It passes each one to the optional touch listener,
 * then to the scale detector and, unless a pinch is in progress, to the gesture detector. A drag
 * accumulates yaw and pitch and gives every inherited sensor the same rotation; a pinch scales the
 * viewport camera's field of view. getTransform turns that same yaw and pitch rotation into a
 * matrix.
 */
package app.control;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import org.rajawali3d.ATransformable3D;
import org.rajawali3d.cameras.Camera;
import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;

import app.render.pano.PanoRenderer;
import app.zentabex.cache.EulerAngles;
import engine.core.math.Transform;

/**
 * Touch controller of a panorama view: the renderer sends touch events as event type 1; a drag
 * turns the sensors in yaw and pitch, a pinch changes the viewport camera's field of view. While
 * locked, touches are ignored.
 */
public class ThumbnailFactory extends ControllerBase {
    public static final int TOUCH_EVENT = 1;
    /**
     * Drag pixels are multiplied by 0.1, so a 300-pixel horizontal drag adds 30 to yaw.
     */
    public static final float DEGREES_PER_PIXEL = 0.1f;
    /**
     * A pinch clamps the field of view to the range 30 to 120.
     */
    public static final double MIN_FOV = 30;
    public static final double MAX_FOV = 120;

    public Context context;
    public PanoRenderer renderContext;
    public View.OnTouchListener listener;
    public Camera viewportTarget;
    public boolean panEnabled;
    public boolean zoomEnabled;
    public boolean locked;
    public double yaw;
    public double pitch;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;

    public final GestureDetector.SimpleOnGestureListener panListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!panEnabled) {
                return false;
            }
            // distanceX is the previous x minus the current x, so a drag to the left increases
            // yaw. Yaw has no bound, while pitch is clamped to −90..90 and stops at straight up or
            // down.
            yaw += distanceX * DEGREES_PER_PIXEL;
            pitch = Math.max(-90, Math.min(90, pitch + distanceY * DEGREES_PER_PIXEL));
            applyRotation();
            return true;
        }
    };

    public ThumbnailFactory(Context context, View.OnTouchListener listener) {
        this.context = context;
        this.listener = listener;
        // This sets the inherited flags to TOUCH_EVENT, which onEvent tests with hasFlag before
        // handling anything.
        flags = TOUCH_EVENT;
        gestureDetector = new GestureDetector(context, panListener);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!zoomEnabled || viewportTarget == null) {
                    return false;
                }
                // Spreading the fingers gives a scale factor above 1 and so a narrower view: 90 /
                // 1.5 = 60. A pinch that goes past a limit is clamped, so 100 / 0.5 = 200 becomes
                // 120.
                double fov = viewportTarget.getFieldOfView() / detector.getScaleFactor();
                viewportTarget.setFieldOfView(Math.max(MIN_FOV, Math.min(MAX_FOV, fov)));
                return true;
            }
        });
    }

    /**
     * Takes the quaternion components in w, x, y, z order, as the Quaternion constructor expects,
     * and fills a 16-element rotation matrix.
     */
    public static Transform create(EulerAngles euler) {
        double[] matrix = new double[16];
        new Quaternion(euler.qw, euler.qx, euler.qy, euler.qz).toRotationMatrix(matrix);
        return new Transform(matrix);
    }

    public void attachContext(PanoRenderer context) {
        this.renderContext = context;
    }

    public void setListener(View.OnTouchListener listener) {
        this.listener = listener;
    }

    public void setGestureListener(GestureDetector.OnGestureListener gestureListener) {
        // Replacing the detector means drags go to gestureListener instead of panListener, so yaw
        // and pitch stop changing.
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    public void setViewportTarget(Camera viewportTarget) {
        this.viewportTarget = viewportTarget;
    }

    public void setPanEnabled(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void reset() {
        yaw = 0;
        pitch = 0;
        // Zeroing yaw and pitch makes the next drag start from the neutral rotation.
        resetSensors();
    }

    public Transform getTransform() {
        double[] matrix = new double[16];
        currentRotation().toRotationMatrix(matrix);
        return new Transform(matrix);
    }

    @Override
    public void onEvent(int eventType, Object... payload) {
        // An empty payload, or one whose first element isn't a MotionEvent, is ignored without an
        // error.
        if (!enabled || locked || !hasFlag(eventType) || payload.length == 0 || !(payload[0] instanceof MotionEvent)) {
            return;
        }
        MotionEvent event = (MotionEvent) payload[0];
        if (listener != null) {
            // The listener sees every accepted event, with a null view, before the detectors do.
            listener.onTouch(null, event);
        }
        scaleDetector.onTouchEvent(event);
        // During a pinch the gesture detector gets nothing, so a two-finger move does not also
        // pan.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
    }

    @Override
    public void release() {
        // The base release runs first; clearing these fields afterwards leaves the controller with
        // no reference to the listener, the camera or the renderer.
        super.release();
        listener = null;
        viewportTarget = null;
        renderContext = null;
    }

    private Quaternion currentRotation() {
        // The product is yaw about Y times pitch about X; reversing the order gives a different
        // rotation once both are non-zero.
        Quaternion rotation = new Quaternion().fromAngleAxis(Vector3.Axis.Y, yaw);
        rotation.multiply(new Quaternion().fromAngleAxis(Vector3.Axis.X, pitch));
        return rotation;
    }

    private void applyRotation() {
        // Before any sensors are set, a drag only updates yaw and pitch.
        if (sensors == null) {
            return;
        }
        Quaternion rotation = currentRotation();
        for (ATransformable3D sensor : sensors) {
            sensor.setOrientation(rotation);
        }
    }
}
