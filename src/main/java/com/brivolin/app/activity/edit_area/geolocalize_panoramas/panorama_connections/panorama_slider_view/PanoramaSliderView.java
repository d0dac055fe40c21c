/*
 * Draws a panorama bitmap three times side by side, with a blue guide line at each item's angle on
 * every copy and a green line at the screen center. Touches go through PanoramaTouchDispatcher to
 * PanoramaGestureController, which calls this view back as its rotation, step and scale listener.
 * onResult moves scrollX for the bitmaps, onUpdate sets targetX, which the guides follow while
 * locked, and onAlpha rescales the bitmap rectangles. Item events only maintain the holder list
 * that drawGuides reads.
 */
package com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.panorama_slider_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import app.panorama.event.AddAllEvent;
import app.panorama.event.AddEvent;
import app.panorama.event.AlphaListener;
import app.panorama.event.Event;
import app.panorama.event.EventListener2;
import app.panorama.event.ProgressResult;
import app.panorama.event.RemoveEvent;
import app.panorama.event.ResultListener;
import app.panorama.event.Tracker;
import app.panorama.event.UpdateEvent;
import app.panorama.event.ScrollListener;
import app.panorama.orientation.gesture.PanoramaGestureController;
import app.panorama.orientation.gesture.PanoramaTouchDispatcher;
import app.panorama.orientation.items.PanoramaOrientationHolder;

import java.util.ArrayList;
import java.util.List;

public class PanoramaSliderView extends View implements ResultListener, EventListener2, ScrollListener, Tracker, AlphaListener {

    public Bitmap bitmap;
    public CloseableReference<CloseableImage> bitmapRef;
    public List<PanoramaOrientationHolder> items;
    public Paint paint;
    public Matrix matrix;
    public PanoramaTouchDispatcher touchHandler;
    public PanoramaGestureController panoramaSlider;
    /**
     * Angle received in onUpdate, converted into targetX.
     */
    public float position;
    /**
     * Step value from toSteps, overwritten by whichever of updateScrollX or updateTargetOffset ran
     * last.
     */
    public float baseOffset;
    public float scale;
    public int viewHeight;
    /**
     * Set to the raw size in onSizeChanged, then immediately replaced by the scaled size in
     * updateRects.
     */
    public int viewWidth;
    /**
     * Horizontal scroll used for the guides while the controller is locked.
     */
    public float targetX;
    /**
     * Horizontal scroll derived from rawOffset, used for the bitmaps and for unlocked guides.
     */
    public float scrollX;
    /**
     * Vertical shift of the bitmaps, set by onScroll.
     */
    public float translateY;
    /**
     * Extra horizontal bitmap shift in unscaled pixels; drawBitmaps multiplies it by scale.
     */
    public float alteration;
    public float rawOffset;
    /**
     * Null until updateRects first runs; drawBitmaps draws nothing before then.
     */
    public RectF firstRect;
    public RectF nextRect;
    public RectF prevRect;

    public PanoramaSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5);
        items = new ArrayList<>();
        matrix = new Matrix();
        baseOffset = 0;
        scale = 1;
        panoramaSlider = new PanoramaGestureController(context);
        // The controller reports rotation, steps and scale back here; the dispatcher forwards
        // touches to the controller and also follows scale changes.
        panoramaSlider.setRotationListener(this);
        panoramaSlider.addStepListener(this);
        panoramaSlider.addScaleListener(this);
        touchHandler = new PanoramaTouchDispatcher();
        touchHandler.addTouchListener(panoramaSlider);
        touchHandler.setRotationTarget(this);
        panoramaSlider.addScaleListener(touchHandler);
        setOnTouchListener(touchHandler);
        prevRect = new RectF();
    }

    private void drawCenterLine(Canvas canvas) {
        final float screenCenter = getWidth() / 2;
        paint.setColor(Color.GREEN);
        canvas.drawLine(screenCenter, 0, screenCenter, getHeight(), paint);
    }

    private void drawBitmaps(Canvas canvas) {
        canvas.save();
        // The matrix is applied before the null check so save and restore stay paired on both
        // paths.
        matrix.setTranslate(-(scrollX + alteration * scale), translateY);
        canvas.concat(matrix);
        if (bitmap == null || firstRect == null) {
            canvas.restore();
            return;
        }
        // the panorama is drawn three times side by side so it wraps around
        canvas.drawBitmap(bitmap, null, firstRect, paint);
        canvas.drawBitmap(bitmap, null, nextRect, paint);
        canvas.drawBitmap(bitmap, null, prevRect, paint);
        canvas.restore();
    }

    private void drawGuides(Canvas canvas) {
        canvas.save();
        // When locked, guides follow targetX while the bitmaps keep following scrollX.
        if (panoramaSlider.isLocked()) {
            matrix.setTranslate(-targetX, 0);
        } else {
            matrix.setTranslate(-scrollX, 0);
        }
        canvas.concat(matrix);
        paint.setColor(Color.BLUE);
        int size = items.size();
        float width = getCalculatedWidth();
        float deg = width / 360f;
        for (int i = 0; i < size; i++) {
            // Three lines per item, one on each bitmap copy, for example width 720 and a
            // half-turned angle of 90 give -540, 180 and 900.
            float pos = PanoramaGestureController.addHalfTurn(items.get(i).getItem().getAngle()) * deg - width;
            canvas.drawLine(pos, 0, pos, getHeight(), paint);
            pos += width;
            canvas.drawLine(pos, 0, pos, getHeight(), paint);
            pos += width;
            canvas.drawLine(pos, 0, pos, getHeight(), paint);
        }
        canvas.restore();
    }

    private void updateTargetOffset() {
        baseOffset = PanoramaGestureController.toSteps(PanoramaGestureController.addHalfTurn(position), getCalculatedWidth());
        targetX = baseOffset - (int) (getCalculatedWidth() * .5f);
        // Net effect is baseOffset minus half the unscaled width, for example width 400 at scale
        // 1.5 gives baseOffset - 300 + 100.
        targetX += (getCalculatedWidth() - getWidth()) / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bitmaps first, then guides, then the center line on top.
        drawBitmaps(canvas);
        drawGuides(canvas);
        drawCenterLine(canvas);
    }

    private int getCalculatedWidth() {
        return (int) (getWidth() * scale);
    }

    private int getCalculatedHeight() {
        return (int) (getHeight() * scale);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        touchHandler.setPageWidth(viewHeight);
        updateRects();
    }

    public PanoramaGestureController getPanoramaSlider() {
        return panoramaSlider;
    }

    /**
     * Sets the horizontal offset of the bitmaps from an angle in degrees.
     *
     * @param alteration the angle in degrees
     */
    public void setAlteration(float alteration) {
        // Degrees to unscaled pixels, for example 90 degrees with viewWidth 600 and scale 1.5
        // gives 90 * 400 / 360 = 100, drawn as a shift of 150.
        this.alteration = alteration * ((viewWidth / scale) / 360f);
    }

    public void setCloseableImageCloseableReference(CloseableReference<CloseableImage> bitmapRef) {
        this.bitmapRef = bitmapRef;
        // The cast throws ClassCastException unless the image is a CloseableBitmap; the reference
        // is kept because the underlying bitmap is valid only while it stays open.
        setBitmap(((CloseableBitmap) bitmapRef.get()).getUnderlyingBitmap());
    }

    private void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    @Override
    public void onResult(ProgressResult result) {
        rawOffset = result.getValue();
        updateScrollX();
        invalidate();
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onAlpha(float alpha) {
        scale = alpha;
        panoramaSlider.setSlotCount(getWidth());
        // targetX is recomputed only when locked, since only then is it drawn.
        updateRects();
        if (panoramaSlider.isLocked()) {
            updateTargetOffset();
        }
    }

    private void updateScrollX() {
        baseOffset = PanoramaGestureController.toSteps(PanoramaGestureController.addHalfTurn(rawOffset), getCalculatedWidth());
        scrollX = baseOffset - (int) (getCalculatedWidth() * .5f);
        // Same centering as updateTargetOffset, applied to rawOffset.
        scrollX += (getCalculatedWidth() - getWidth()) / 2;
    }

    @Override
    public void onEvent(Event e) {
        switch (e.getType()) {
            case CLEAR:
                items.clear();
                invalidate();
                break;
            case ADD_ALL:
                // Appends to the current list without clearing it.
                items.addAll(((AddAllEvent) e).getItems());
                invalidate();
                break;
            case ADD:
                addItem(((AddEvent) e).getItem());
                invalidate();
                break;
            case REMOVE:
                removeItem(((RemoveEvent) e).getItem());
                invalidate();
                break;
            case UPDATE:
                updateItem(((UpdateEvent) e).getItem());
                invalidate();
                break;
        }
    }

    private void removeItem(PanoramaOrientationHolder holder) {
        items.remove(holder);
    }

    private void addItem(PanoramaOrientationHolder holder) {
        items.add(holder);
    }

    private void updateItem(PanoramaOrientationHolder item) {
        // Re-adding moves the holder to the end of the list, which only changes guide draw order.
        removeItem(item);
        addItem(item);
    }

    private void updateRects() {
        viewWidth = getCalculatedWidth();
        viewHeight = getCalculatedHeight();
        // Three scaled rectangles side by side, for example a scaled width of 600 gives -600..0,
        // 0..600 and 600..1200.
        firstRect = new RectF(0, 0, viewWidth, viewHeight);
        nextRect = new RectF(firstRect.right, 0, firstRect.right + viewWidth, viewHeight);
        prevRect = new RectF(firstRect.left - viewWidth, 0, firstRect.left, viewHeight);
    }

    @Override
    public void onScroll(float offset) {
        // No invalidate here, so the shift shows on the next draw.
        translateY = offset;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onUpdate(float offset) {
        // Stores the angle and recomputes targetX without requesting a redraw.
        position = offset;
        updateTargetOffset();
    }


}
