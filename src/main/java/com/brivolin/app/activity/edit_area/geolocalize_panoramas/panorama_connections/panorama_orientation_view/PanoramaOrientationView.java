/*
 * Lays out a horizontal strip of panorama item views, placing each one by its angle, with 360
 * degrees mapped onto the view width times scale. Event callbacks add, remove, update or clear
 * holders and their main and sub views. Every one of those views gets the shared slider as its
 * touch listener. onResult turns a received angle into scrollOffset, and onAlpha changes scale.
 * Both then trigger a layout pass in which onLayout repositions every item from the current
 * scrollOffset.
 */
package com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.panorama_orientation_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.panorama.event.AddAllEvent;
import app.panorama.event.AddEvent;
import app.panorama.event.Event;
import app.panorama.event.EventListener2;
import app.panorama.event.ProgressResult;
import app.panorama.event.RemoveEvent;
import app.panorama.event.ResultListener;
import app.panorama.event.UpdateEvent;
import app.panorama.event.AlphaListener;
import app.panorama.orientation.gesture.PanoramaGestureController;
import app.panorama.orientation.items.PanoramaOrientationHolder;
import app.panorama.orientation.items.PanoramaOrientationItemView;
import app.panorama.orientation.items.PanoramaRotationTouchListener;

import java.util.ArrayList;
import java.util.List;

public class PanoramaOrientationView extends RelativeLayout implements ResultListener, EventListener2, AlphaListener, View.OnClickListener {

    /**
     * Shared touch listener attached to every main and sub item view; onAlpha keeps its rotation
     * and slot count in step with scale.
     */
    public PanoramaRotationTouchListener slider;
    public List<PanoramaOrientationHolder> items;
    public PanoramaOrientationItemView indicator;
    /**
     * Angle taken from the last unsuccessful ProgressResult; updateScrollOffset converts it into
     * scrollOffset.
     */
    public float offset;
    public float scale = 1;
    /**
     * Pixel shift added to every item's left edge in layoutItem.
     */
    public float scrollOffset = 0;
    public View anchorView;

    public PanoramaOrientationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new ArrayList<>();
        setWillNotDraw(false);
        initIndicator();
        slider = new PanoramaRotationTouchListener();
    }

    private void initIndicator() {
        indicator = new PanoramaOrientationItemView(getContext());
        // Measured with unspecified specs so its natural height can serve as this layout's minimum
        // height; onLayout places it at the top-left corner using these measured sizes.
        indicator.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        setMinimumHeight(indicator.getMeasuredHeight());
    }

    private void removeItem(PanoramaOrientationHolder item) {
        items.remove(item);
        removeView(item.getMainItemView());
        PanoramaOrientationItemView[] sub = item.getSubItemViews();
        for (PanoramaOrientationItemView current : sub) {
            removeView(current);
        }
    }

    private void updateItem(PanoramaOrientationHolder item) {
        // Pixels per degree, for example a calculated width of 720 gives 2 pixels per degree.
        layoutItem(item, getCalculatedWidth() / 360f);
    }

    private int getCalculatedWidth() {
        // Width multiplied by the zoom factor, truncated, for example 400 at scale 1.5 gives 600.
        return (int) (getWidth() * scale);
    }

    public PanoramaRotationTouchListener getPanoramaOrientationViewSlider() {
        return slider;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Items are positioned from scrollOffset and their measured sizes, not from the bounds
        // passed in.
        layoutItems();
        indicator.layout(0, 0, indicator.getMeasuredWidth(), indicator.getMeasuredHeight());
    }

    private void layoutItems() {
        final int size = items.size();
        final float deg = getCalculatedWidth() / 360f;
        for (int i = 0; i < size; i++) {
            layoutItem(items.get(i), deg);
        }
    }

    private void updateScrollOffset() {
        final int width = getCalculatedWidth();
        // toSteps gives the step position of the half-turned offset, and half the width is
        // subtracted so that position lands mid-strip, for example width 720 and step 500 give
        // -(500 - 360) = -140.
        scrollOffset = -(PanoramaGestureController.toSteps(PanoramaGestureController.addHalfTurn(offset), width) - (int) (width * .5f));
        // When zoomed wider than the view, shifts back by half the excess, for example width 400
        // at scale 1.5 gives (600 - 400) / 2 = 100.
        scrollOffset -= (getCalculatedWidth() - getWidth()) / 2;
    }

    public void addItems(final List<PanoramaOrientationHolder> items) {
        final int size = items.size();
        for (int i = 0; i < size; i++) {
            addItem(items.get(i));
        }
        this.items.addAll(items);
    }

    public void addItem(final PanoramaOrientationHolder item) {
        items.add(item);
        addView(item.getMainItemView());
        // Every item view shares one listener, so a drag on any item feeds the same rotation
        // handling.
        item.getMainItemView().setOnTouchListener(slider);
        final PanoramaOrientationItemView[] sub = item.getSubItemViews();
        final int length = sub.length;
        for (int i = 0; i < length; i++) {
            addView(sub[i]);
            sub[i].setOnTouchListener(slider);
        }
    }

    @Override
    public void onResult(ProgressResult result) {
        // A successful result only recomputes scrollOffset from the stored offset; otherwise its
        // value becomes the new offset and a new layout moves the items.
        if (result.isSuccess()) {
            updateScrollOffset();
        } else {
            offset = result.getValue();
            updateScrollOffset();
            requestLayout();
        }
    }

    @Override
    public void onAlpha(float alpha) {
        scale = alpha;
        slider.setRotation(alpha);
        // Slot count follows the scaled width so touch steps match the new pixels per degree;
        // requestLayout repositions items with that scale.
        slider.setSlotCount(getCalculatedWidth());
        requestLayout();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onEvent(Event e) {
        switch (e.getType()) {
            case ADD_ALL:
                AddAllEvent addAllEvent = (AddAllEvent) e;
                addItems(addAllEvent.getItems());
                break;
            case CLEAR:
                // Drops every child view and holder in one step rather than calling removeItem for
                // each.
                removeAllViews();
                items.clear();
                break;
            case ADD:
                AddEvent addEvent = (AddEvent) e;
                addItem(addEvent.getItem());
                break;
            case REMOVE:
                RemoveEvent removeEvent = (RemoveEvent) e;
                removeItem(removeEvent.getItem());
                break;
            case UPDATE:
                UpdateEvent updateEvent = (UpdateEvent) e;
                updateItem(updateEvent.getItem());
                break;
        }
    }

    private void layoutItem(final PanoramaOrientationHolder holder, final float deg) {
        final float width = getCalculatedWidth();
        final float pos = PanoramaGestureController.addHalfTurn(holder.getItem().getAngle());
        final ViewGroup mainItem = holder.getMainItemView();
        // Centers the main view horizontally on its angle's pixel position.
        int left = (int) (pos * deg - mainItem.getMeasuredWidth() / 2f);
        left += scrollOffset;
        // The main copy starts one full calculated width to the left, so the strip of copies
        // begins before the visible range.
        left -= width;
        holder.getMainItemView().layout(
                left,
                0,
                left + mainItem.getMeasuredWidth(),
                mainItem.getMeasuredHeight()
        );
        // each sub view repeats the item one full calculated width further right
        final PanoramaOrientationItemView[] sub = holder.getSubItemViews();
        final int length = sub.length;
        for (int i = 0; i < length; i++) {
            left += width;
            sub[i].layout(
                    left,
                    0,
                    left + sub[i].getMeasuredWidth(),
                    sub[i].getMeasuredHeight()
            );
        }
    }

}
