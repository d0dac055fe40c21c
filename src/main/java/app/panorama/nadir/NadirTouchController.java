/*
 * Turns touches on a view into a pan-and-zoom matrix for an image. Pinches go from
 * ScaleGestureDetector through ScaleListener into onScale, and one-finger drags go through
 * DragHandler into onPan. Both paths end in applyMatrix, which clamps the translation and notifies
 * the MatrixListener. setSizes sets the minimum zoom through fitToView; until it runs, minScale is
 * 0 and both sizes are zero.
 */
package app.panorama.nadir;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import org.joml.Vector2i;

public class NadirTouchController implements View.OnTouchListener, GestureListener, PanListener {

    public MatrixListener listener;

    public ScaleListener scaleListener;

    public ScaleGestureDetector scaleDetector;

    public DragHandler dragHandler;

    public Matrix matrix;

    /**
     * Scratch copy of the matrix entries filled by getValues; only the first nine slots are used.
     */
    public float[] matrixValues = new float[16];

    public Vector2i imageSize;

    public Vector2i viewSize;

    public float minScale;

    public float scaleX;

    public float scaleY;

    /**
     * Set once a pinch starts and cleared only at the next ACTION_UP, so the finger left down
     * after a pinch does not start a pan.
     */
    public boolean gestureLocked;

    public NadirTouchController(Context context, MatrixListener listener) {
        super();

        this.listener = listener;

        scaleListener = new ScaleListener(this);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);

        dragHandler = new DragHandler(this);

        matrix = new Matrix();
        imageSize = new Vector2i();
        viewSize = new Vector2i();
    }

    /**
     * Stops the image edge from moving inside the view. A positive translation snaps to 0, and one
     * below minus (scaled size minus view size) snaps to that bound; -1 marks an axis needing no
     * change. The X scale is used for both axes. Example: image width 1000, scale 1.5, view 800
     * gives minX -700, so x -750 becomes -700.
     */
    private void clampTranslation() {
        float x = matrixValues[Matrix.MTRANS_X], y = matrixValues[Matrix.MTRANS_Y];
        float sx = matrixValues[Matrix.MSCALE_X];
        float minX = -(imageSize.x * sx - viewSize.x),
                minY = -(imageSize.y * sx - viewSize.y);
        boolean updateX = false, updateY = false;

        if (x > 0) {
            minX = 0;
        } else if (x < minX) {
            // beyond the lower bound: clamp to it
        } else {
            minX = -1;
        }

        if (y > 0) {
            minY = 0;
        } else if (y < minY) {
            // beyond the lower bound: clamp to it
        } else {
            minY = -1;
        }

        if (minX != -1) {
            matrixValues[Matrix.MTRANS_X] = minX;
            updateX = true;
        }
        if (minY != -1) {
            matrixValues[Matrix.MTRANS_Y] = minY;
            updateY = true;
        }

        // Writes back only when an axis moved, since setValues replaces all nine entries.
        if (updateX || updateY)
            matrix.setValues(matrixValues);
    }

    /**
     * Per axis, computes the factor that stretches a smaller image to fill the view; for example,
     * height 500 in a 1000 view gives 2. It keeps the larger factor so both axes are covered and
     * makes it the minimum zoom. If the image already covers both axes, sx stays -1, minScale
     * becomes 1 and the matrix is left untouched.
     */
    private void fitToView() {
        float sx = -1, sy = -1;

        if (imageSize.x < viewSize.x) {
            scaleX = (float) viewSize.x / (float) imageSize.x;
            sx = scaleX;
        } else {
            scaleX = 1f;
        }

        if (imageSize.y < viewSize.y) {
            scaleY = (float) viewSize.y / (float) imageSize.y;
            sy = scaleY;
        } else {
            scaleY = 1f;
        }

        if (sy > sx)
            sx = sy;

        if (sx != -1) {
            minScale = sx;
            matrix.setScale(sx, sx);
            // The shift by half the view happens after scaling; applyMatrix then clamps it back
            // within bounds.
            matrix.postTranslate(-viewSize.x / 2f, -viewSize.y / 2f);
            applyMatrix();
        } else {
            minScale = 1f;
        }
    }

    /**
     * Refreshes matrixValues first because clampTranslation reads only that array; every change
     * path runs through here, so the listener gets the clamped matrix.
     */
    private void applyMatrix() {
        matrix.getValues(matrixValues);
        clampTranslation();
        listener.onMatrixChanged(matrix);
    }

    @Override
    public void onPan(float distX, float distY) {
        // Offsets from DragHandler are per-move steps, so they pile up as successive
        // post-translations.
        matrix.postTranslate(distX, distY);
        applyMatrix();
    }

    public Vector2i getImageSize() {
        return imageSize;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The detector sees every event first; once it reports scaling, panning stays locked for
        // the rest of the gesture.
        scaleDetector.onTouchEvent(event);
        if (scaleListener.isScaling()) {
            gestureLocked = true;
        }

        if (gestureLocked == false) {

            // Pan control
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dragHandler.onDown(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    dragHandler.onUp();
                    break;
                case MotionEvent.ACTION_MOVE:
                    dragHandler.onMove(event.getX(), event.getY());
                    break;
            }
        } else {
            // A second finger lifting sends a pointer-up action, not ACTION_UP, so the lock holds
            // until the last finger lifts.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                gestureLocked = false;
            }
        }

        // Consuming every event keeps the move and up events of the gesture coming to this
        // listener.
        return true;
    }

    @Override
    public void onScaleBegin(float focusX, float focusY) {
        // do nothing
    }

    @Override
    public void onScale(float k, float focusX, float focusY) {
        // Clamping before postScale keeps zoom-out from going below minScale.
        k = clampScale(k);
        matrix.postScale(k, k, focusX, focusY);
        applyMatrix();
    }

    @Override
    public void onScaleEnd() {
        // do nothing
    }

    public void setSizes(int imageWidth, int imageHeight, int viewWidth, int viewHeight) {
        imageSize.set(imageWidth, imageHeight);
        viewSize.set(viewWidth, viewHeight);
        fitToView();
    }

    /**
     * If k would take the X scale below minScale, returns the factor that lands exactly on it.
     * Example: current scale 2, minScale 1.5, k 0.5 gives 1.0, so k becomes 0.75.
     */
    private float clampScale(float k) {

        matrix.getValues(matrixValues);

        float sx = matrixValues[Matrix.MSCALE_X] * k;

        if (sx < minScale) {
            k = minScale / matrixValues[Matrix.MSCALE_X];
        }

        return k;
    }
}
