/*
 * Turns raw pointer positions into step-by-step pan offsets for a PanListener. onDown records the
 * anchor point. Each onMove reports only the change since the previous move. onUp zeroes the
 * stored total so that the first move of the next drag reports its full offset.
 */
package app.panorama.nadir;

import org.joml.Vector2f;

public class DragHandler {

    public PanListener listener;

    public Vector2f downPoint;

    public Vector2f currentPoint;

    public Vector2f moved;

    public Vector2f lastPoint;

    public Vector2f velocity;

    public DragHandler(PanListener listener) {
        super();

        this.listener = listener;

        downPoint = new Vector2f();
        currentPoint = new Vector2f();
        moved = new Vector2f();
        lastPoint = new Vector2f();
        velocity = new Vector2f();
    }

    public void onDown(float downX, float downY) {
        downPoint.set(downX, downY);
    }

    public void onMove(float currX, float currY) {
        currentPoint.set(currX, currY);
        currentPoint.sub(downPoint, moved);

        // velocity still holds the previous total offset, so subtracting it from moved leaves only
        // the step since the last move; totals (5,0) then (8,0) report (5,0) then (3,0).
        lastPoint.set(moved);
        moved.sub(velocity);
        velocity.set(lastPoint);

        listener.onPan(moved.x, moved.y);
    }

    public void onUp() {
        velocity.mul(0f);
    }

}
