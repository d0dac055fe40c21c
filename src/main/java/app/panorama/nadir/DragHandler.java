package app.panorama.nadir;

import w.g.g0;

/**
 * Works out drag distance from the touch-down point and passes it on as a pan.
 */
public class DragHandler {

    public PanListener listener;

    public g0 downPoint;

    public g0 currentPoint;

    public g0 moved;

    public g0 lastPoint;

    public g0 velocity;

    public DragHandler(PanListener listener) {
        super();

        this.listener = listener;

        downPoint = new g0();
        currentPoint = new g0();
        moved = new g0();
        lastPoint = new g0();
        velocity = new g0();
    }

    public void onDown(float downX, float downY) {
        downPoint.e(downX, downY);
    }

    public void onMove(float currX, float currY) {
        currentPoint.e(currX, currY);
        // The distance is measured from the down point, and downPoint is not moved on each move.
        currentPoint.d(downPoint, moved);

        lastPoint.i(moved);
        moved.j(velocity);
        velocity.i(lastPoint);

        listener.onPan(moved.a, moved.b);
    }

    public void onUp() {
        velocity.b(0f);
    }

}
