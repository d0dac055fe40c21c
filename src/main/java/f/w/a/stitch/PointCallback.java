/*
 * Receives a single integer point.
 */
package f.w.a.stitch;

import org.joml.Vector2i;

public interface PointCallback {

    void onPoint(Vector2i p);
}
