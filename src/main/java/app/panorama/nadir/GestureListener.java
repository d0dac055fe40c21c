/*
 * Callbacks for a pinch gesture: its start with focus point, each step's scale factor, and its
 * end.
 */
package app.panorama.nadir;

public interface GestureListener {

    void onScaleBegin(float focusX, float focusY);

    void onScale(float scale, float focusX, float focusY);

    void onScaleEnd();

}
