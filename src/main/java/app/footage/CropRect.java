/*
 * Mutable, serializable rectangle held as four public edge coordinates and turned into a new
 * android Rect on demand. Width and height are plain differences of opposite edges, so they come
 * out negative when an edge pair is reversed.
 */
package app.footage;

import android.graphics.Rect;

import java.io.Serializable;

public class CropRect implements Serializable {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Rect toRect() {
        return new Rect(left, top, right, bottom);
    }

    public int getHeight() {
        return bottom - top;
    }

    public int getWidth() {
        return right - left;
    }

    @Override
    public String toString() {
        return "CropRect{" +
                "left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                '}';
    }


}
