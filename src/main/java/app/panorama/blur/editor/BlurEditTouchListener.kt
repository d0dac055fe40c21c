/*
 * Turns touches on a view into a transform that places an image in that view, and sends each new
 * transform to the EditBlurHandlerListener. Every touch event goes to a ScaleGestureDetector.
 * While no pinch is active, down, move and up events go to a DragHandler that is given this object
 * as its listener. Each change from onPan or onScale runs through applyMatrix, which clamps the
 * translation before notifying. setSizes must be called before resetMatrix or any gesture, because
 * the clamp and the zoom lower bound come from the stored sizes.
 */
package app.panorama.blur.editor

import android.content.Context
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.panorama.nadir.DragHandler
import app.panorama.nadir.GestureListener
import app.panorama.nadir.PanListener
import app.panorama.nadir.ScaleListener
import org.joml.Vector2i
import org.joml.Vector4i

class BlurEditTouchListener(private val editBlurHandlerListener: EditBlurHandlerListener, context: Context)
    : View.OnTouchListener, PanListener, GestureListener {

    private var isScaling = false
    private val imageSize = Vector2i()
    /**
     * Only z and w are used, as view width and height; x and y stay 0.
     */
    private val viewSize = Vector4i()
    /**
     * computeMinScale, called from setSizes, replaces this with the scale at which the image width
     * fills the view width.
     */
    private var zoomScale : Float = 0.5F // set the initial zoom level to the lower bound
    private val matrix = Matrix()
    private val matrixValues = FloatArray(16)
    private val dragHandler = DragHandler(this)
    private val scaleHandler = ScaleListener(this)
    private val scaleDetector = ScaleGestureDetector(context, scaleHandler)

    /**
     * Keeps the scaled image's left edge no further right than the view center and its right edge
     * no further left than it, and does the same vertically. Example: a view 1080 wide and an
     * image 2000 wide at scale 0.54 give imgX 1080, so MTRANS_X is held in [-540, 540]. Only the
     * translation is rewritten, and the matrix is reloaded only when a value was clamped.
     */
    private fun clampMatrix(){
        val mX = matrixValues[Matrix.MTRANS_X]
        val mY = matrixValues[Matrix.MTRANS_Y]
        val s = matrixValues[Matrix.MSCALE_X]
        val imgX = imageSize.x * s
        val imgY = imageSize.y * s
        // compute the clamped position
        var mX_p  = -1.0F
        val mX_c  = -(imgX - viewSize.z / 2.0F)
        if (mX > viewSize.z / 2.0F)
            mX_p = viewSize.z / 2.0F
        else if (mX < mX_c) mX_p = mX_c

        var mY_p = -1.0F
        val mY_c = -(imgY - viewSize.w / 2.0F)
        if (mY > viewSize.w / 2.0F)
            mY_p = viewSize.w / 2.0F
        else if (mY < mY_c)
            mY_p = mY_c
        var hasSet = false
        if (mX_p != -1.0F) {
            matrixValues[Matrix.MTRANS_X] = mX_p
            hasSet = true
        }
        if (mY_p != -1.0F) {
            matrixValues[Matrix.MTRANS_Y] = mY_p
            hasSet = true
        }
        if (hasSet)
            matrix.setValues(matrixValues)
    }

    /**
     * Example: view width 1080 and image width 2000 give 0.54; canZoom then refuses any scale at
     * or below this.
     */
    private fun computeMinScale(){
        zoomScale = viewSize.z.toFloat() / imageSize.x.toFloat()
    }

    private fun applyMatrix() {
        matrix.getValues(matrixValues)
        clampMatrix()
        editBlurHandlerListener.onMatrixChanged(matrix)
    }

    fun setSizes(imageWidth: Int, imageHeight: Int, viewWidth: Int, viewHeight: Int){
        imageSize.set(imageWidth, imageHeight)
        viewSize.set(0, 0, viewWidth, viewHeight)
        computeMinScale()
        matrix.reset()
    }

    /**
     * The scale detector sees every event. Once a pinch starts, dragging stays off until an
     * ACTION_UP, so the finger left on the screen after a pinch does not pan. Returning true
     * consumes the event, so the rest of the gesture keeps coming to this listener.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (scaleHandler.isScaling())
            isScaling = true
        if (!isScaling) {
            when (event.action){
                MotionEvent.ACTION_DOWN -> {
                    dragHandler.onDown(event.x, event.y)
                }
                MotionEvent.ACTION_MOVE -> {
                    dragHandler.onMove(event.x, event.y)
                }
                MotionEvent.ACTION_UP -> {
                    dragHandler.onUp()
                }
            }
        }
        if (isScaling)
            if (event.action == MotionEvent.ACTION_UP)
                isScaling = false
        return true
    }

    /**
     * Centers the image in the view, then scales by the lower bound about the view center so the
     * image stays centered. Example: an image of 2000x1000 in a view of 1080x1920 gives tX -460
     * and tY 460, then a scale of 0.54 about (540, 960).
     */
    fun resetMatrix() {
        val tX = -(imageSize.x / 2.0F - viewSize.z / 2.0F)
        val tY = viewSize.w / 2.0F - imageSize.y / 2.0F
        matrix.setTranslate(tX, tY)
        matrix.postScale(zoomScale, zoomScale, viewSize.z / 2.0F, viewSize.w / 2.0F)
        applyMatrix()
    }

    override fun onPan(deltaX: Float, deltaY: Float) {
        matrix.postTranslate(deltaX, deltaY)
        applyMatrix()
    }

    override fun onScaleBegin(focusX: Float, focusY: Float) {
    }

    override fun onScaleEnd() {
    }

    override fun onScale(scale_: Float, x: Float, y: Float) {
        if (canZoom(scale_)) {
            matrix.postScale(scale_, scale_, x, y)
            applyMatrix()
        }
    }

    /**
     * Reads the current matrix into matrixValues, then accepts a pinch step only if the resulting
     * x scale stays strictly above zoomScale.
     */
    private fun canZoom(proposedScale: Float) : Boolean{
        matrix.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_X] * proposedScale > zoomScale
    }
}
