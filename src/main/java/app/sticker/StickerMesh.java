/*
 * Extends Config by putting off geometry and texture rewrites until draw time, and by mapping the
 * mesh's centre to pixel coordinates. The setters only mark work as pending. render does that work
 * in order, vertices then texture coordinates, and then draws.
 */
package app.sticker;

import org.rajawali3d.cameras.Camera;
import org.rajawali3d.materials.Material;
import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.vector.Vector3;

import java.util.Stack;

import app.gl.Config;

/**
 * Mesh base of the stickers: texture coordinates (onAttach) and vertices (onDetach) are written
 * again before the next draw once marked dirty, and the sticker's place on screen is found from
 * the last drawn model-view-projection matrix.
 */
public class StickerMesh extends Config {
    private boolean geometryDirty;
    private boolean textureDirty;
    /**
     * Held only for callers through getHandle and setHandle.
     */
    private int handle;

    public int getHandle() {
        return handle;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    public void setGeometryDirty(boolean dirty) {
        this.geometryDirty = dirty;
    }

    public void setTextureDirty(boolean dirty) {
        this.textureDirty = dirty;
    }

    /** Writes the texture coordinates again. */
    public void onAttach() {
    }

    /** Writes the vertices again. */
    public void onDetach() {
    }

    @Override
    public void render(Camera camera, Matrix4 vpMatrix, Matrix4 projMatrix, Matrix4 vMatrix, Matrix4 parentMatrix, Material sceneMaterial) {
        // Vertices are rewritten before texture coordinates. Each flag is cleared before its
        // rewrite, so a rewrite that sets its flag again is kept for the next draw.
        if (geometryDirty) {
            geometryDirty = false;
            onDetach();
        }
        if (textureDirty) {
            textureDirty = false;
            onAttach();
        }
        // Drawing comes after both rewrites, so this frame already uses the new data.
        super.render(camera, vpMatrix, projMatrix, vMatrix, parentMatrix, sceneMaterial);
    }

    /**
     * The centre of the mesh projected into the viewport {x, y, width, height}: screen x and y
     * (y down) and the depth, or null before the first draw.
     */
    public Stack<Vector3> findIntersections(int[] viewport, float rotation) {
        if (mGeometry == null || mGeometry.getBoundingBox() == null) {
            return null;
        }
        Vector3 min = mGeometry.getBoundingBox().getMin();
        Vector3 max = mGeometry.getBoundingBox().getMax();
        // The bounding-box centre stands for the whole mesh; e.g. min (-1,-1,0) and max (3,1,0)
        // give (1,0,0).
        Vector3 point = new Vector3((min.x + max.x) / 2, (min.y + max.y) / 2, (min.z + max.z) / 2);
        point.project(mMVPMatrix);
        Stack<Vector3> points = new Stack<>();
        // The projected point is in normalized device coordinates from -1 to 1, and y is flipped
        // so it grows downward. E.g. with viewport {0, 0, 1080, 1920}, (0, 0) maps to (540, 960)
        // and (1, 1) maps to (1080, 0).
        points.push(new Vector3(viewport[0] + (point.x + 1) / 2 * viewport[2],
                viewport[1] + (1 - point.y) / 2 * viewport[3], point.z));
        return points;
    }

    public double[] getScreenPoint(Stack<Vector3> points) {
        if (points == null || points.isEmpty()) {
            return null;
        }
        // Only the top of the stack is read; findIntersections pushes a single point, so this is
        // the projected centre.
        Vector3 point = points.peek();
        return new double[]{point.x, point.y};
    }

    /** Angle in degrees between the mesh's pole (its Y axis as oriented now) and the direction. */
    public double getAngleTo(Vector3 direction) {
        Vector3 pole = Vector3.Y.clone();
        // Both the unit Y point and the origin are transformed by the model matrix, and
        // subtracting one from the other cancels the translation. What is left is only the rotated
        // pole direction.
        pole.multiply(getModelMatrix());
        Vector3 origin = new Vector3();
        origin.multiply(getModelMatrix());
        pole.subtract(origin);
        return pole.angle(direction);
    }
}
