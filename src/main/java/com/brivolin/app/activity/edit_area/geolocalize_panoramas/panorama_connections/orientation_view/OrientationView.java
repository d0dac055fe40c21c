/*
 * Draws a horizontal strip of orientation labels that follows a slider's rotation. The label array
 * is added as children three times, and each child is placed at an even step across the view width
 * multiplied by the current scale. onDraw then shifts the canvas by a translation that
 * updateTranslation derives from rotation and scale. Step results update the rotation, and onAlpha
 * updates the scale and lays the labels out again.
 */
package com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.orientation_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivolin.app.R;

import app.panorama.event.AlphaListener;
import app.panorama.event.ProgressResult;
import app.panorama.event.ResultListener;
import app.panorama.orientation.gesture.PanoramaGestureController;

public class OrientationView extends RelativeLayout implements ResultListener,AlphaListener{

    public Matrix matrix = new Matrix();
    public float rotation;
    public float scale;

    public OrientationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] array = getContext().getResources().getStringArray(R.array.connect_panoramas_orientation_list);
        // Three copies of the labels; layoutItems spreads one copy over the calculated width
        addItems(array);
        addItems(array);
        addItems(array);
        scale = 1;
        // ViewGroups skip onDraw by default, and onDraw is where the translation matrix is
        // applied.
        setWillNotDraw(false);
    }

    private void addItems(String[] array){
        for(String string: array){
            addItem(string);
        }
    }

    private void layoutItems(){
        int count = this.getChildCount();
        // The step is the scaled width divided by the size of one copy, so each copy spans exactly
        // that width. Example: 8 labels per copy (24 children) at width 400 and scale 1 give a
        // step of 50, so child i is centred on i * 50.
        float step = getCalculatedWidth() / (count / 3);
        for(int i = 0; i < count; i++){
            View child = getChildAt(i);
            float left = i * step - (float) child.getMeasuredWidth() / 2;
            child.layout((int) left,0,(int) (left + child.getMeasuredWidth()),child.getMeasuredHeight());
        }
    }

    private float getCalculatedWidth(){
        return (float) getWidth() * scale;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.concat(matrix);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItems();
    }

    private void addItem(String item){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ViewGroup wrapper = (ConstraintLayout) inflater.inflate(
                R.layout.tour_builder_panorama_connection_orientation_view_item,
                this,
                false
        );
        TextView textView = (TextView) wrapper.findViewById(R.id.tv_orientation_item);
        textView.setText(item);
        wrapper.setClipChildren(false);
        wrapper.setClipToPadding(false);
        addView(wrapper);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @Override
    public void onResult(ProgressResult progressResult) {
        // An unsuccessful result carries a new rotation, which is stored before the view is
        // redrawn; a successful one only recomputes the translation from the stored rotation.
        if(!progressResult.isSuccess()){
            rotation = progressResult.getValue();
            updateTranslation();
            invalidate();
        }
        else{
            updateTranslation();
        }
    }

    public void updateTranslation(){
        float width = getCalculatedWidth();
        // Shifts the strip left by the half-turn-adjusted rotation as converted by toSteps over
        // the scaled width, plus half that width, plus half the extra width that scaling added.
        float transX = -PanoramaGestureController.toSteps(PanoramaGestureController.addHalfTurn(rotation),width) - width / (2) - (getCalculatedWidth() - getWidth()) / 2;
        matrix.setTranslate(transX,0);
    }

    @Override
    public void onAlpha(float alpha) {
        this.scale = alpha;
        layoutItems();

    }
}
