/*
 * Gaze-targetable arrow whose 16-float vertices array is used as its model matrix. updateMatrix
 * builds the matrix from a position and from the AnimatedTransform's speed, used as an angle. Gaze
 * callbacks toggle highlighted, which only changes the size the next time updateMatrix runs.
 * intersect hands the matrix to the texture for hit testing.
 */
package scene.arrow;

import android.opengl.Matrix;

import app.vr.pointer.PointerStyle;
import app.gaze.scene.GazeCallback;
import app.gaze.scene.HitResult;
import app.gaze.scene.Intersectable;
import scene.animation.AnimatedTransform;
import scene.renderer.gl.ArrowColorProgram;
import app.render.drawable.RenderObject;

public class ArrowObject extends RenderObject implements Intersectable, GazeCallback {

    static public final int TYPE_ID = 0;

    public AnimatedTransform model;


    public boolean highlighted;

    public ArrowObject(long id, AnimatedTransform model) {
        super(id, PointerStyle.ARROW);

        this.model = model;
        this.model.setMatrix(new float[]{1f, 1f, 1f});

        transform.addCallback(this);
        this.highlighted = false;
        this.vertices = new float[16];
    }

    @Override
    public void draw(float[] mMVPMatrix, float[] mViewMatrix, float[] mProjectionMatrix) {
        ((ArrowColorProgram) this.shader).setColor(model.getMatrix());
        super.draw(mMVPMatrix, mViewMatrix, mProjectionMatrix);
    }

    @Override
    public boolean containsX(float x) {
        // Only non-positive X values count as inside.
        return x <= 0f;
    }

    @Override
    public void onGazeEnter(RenderObject s) {

    }

    @Override
    public void onGazeExit(RenderObject s) {
        this.highlighted = false;
    }

    @Override
    public void onGazeUpdate(RenderObject s) {
        this.highlighted = true;
    }

    @Override
    public float[] getVertices() {
        return this.vertices;
    }

    public AnimatedTransform getModel() {
        return model;
    }

    public void updateMatrix(float[] position) {
        Matrix.setIdentityM(this.vertices, 0);
        // android.opengl.Matrix post-multiplies, so points are transformed in reverse call order:
        // flip, scale, offset, rotate by speed degrees about Y, then place. X and Z of the
        // position are doubled and Y is scaled by 1.25.
        Matrix.translateM(this.vertices, 0, position[0] * 2f, position[1] * 1.25f, position[2] * 2f);
        Matrix.rotateM(this.vertices, 0, this.model.getSpeed(), 0f, 1f, 0f);
        Matrix.translateM(this.vertices, 0, 0f, -0.2f, 0f);
        Matrix.translateM(this.vertices, 0, 0f, 0f, 0.075f);
        // Enlarged while the gaze rests on the arrow
        if (this.highlighted) {
            // Highlighted arrows are 1.5 times larger: 0.015 against 0.01.
            Matrix.scaleM(this.vertices, 0, 0.015f, 0.015f, 0.015f);
        } else {
            Matrix.scaleM(this.vertices, 0, 0.01f, 0.01f, 0.01f);
        }
        if (model.isEnabled()) {
            // A 180° turn about Z points the arrow the other way while the model is enabled.
            Matrix.rotateM(this.vertices, 0, -180f, 0f, 0f, 1f);
        }
    }

    @Override
    public HitResult intersect(float[] origin) {
        // No texture means no hit, reported as null.
        if (texture != null) {
            return texture.intersect(origin, this.vertices);
        }
        return null;
    }
}
