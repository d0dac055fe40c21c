/*
 * Receives a result made of an index, a point, a list of points and a group point.
 */
package f.w.a.stitch;

import org.joml.Vector2i;

import java.util.List;

public interface ResultListener {

    void onResult(int index, Vector2i point, List<Vector2i> points, Vector2i group);
}
