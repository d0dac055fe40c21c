/*
 * Declares touch handling for a sticker: a hit test from scroll position, scale, start radian and
 * previous difference, touch detection, an integer handle with reset, and an onTouch returning an
 * int.
 */
package app.sticker;

import android.view.MotionEvent;

import app.panorama.model.BaseModel;

public interface StickerTouchHandler {
    boolean hitTest(int[] scrollPos, float scale, float startRadian, org.rajawali3d.math.vector.Vector3 prevDiff);

    boolean isTouching(MotionEvent event);

    int getHandle();

    void reset();

    void setHandle(int handle);

    int onTouch(MotionEvent event, BaseModel model, int[] scroll);
}
