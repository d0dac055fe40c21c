/*
 * A gaze pointer drawn as a render object whose material switches between a resting texture and a
 * sequence of dwell animation frames. GazeSelector calls startDwell when gaze stays on an object
 * and advanceFrame on later updates; stopDwell restores the resting texture. updateTransform
 * rebuilds the pointer's model matrix from head pitch and yaw.
 */
package app.gaze.scene;

import android.opengl.Matrix;

import app.vr.pointer.PointerStyle;
import scene.element.render.PointerRenderer;
import app.render.drawable.RenderObject;
import app.gl.texture.TextureHolder;

public class CardboardPointer extends RenderObject {

    public static final int DWELL_STEP_MS = 250;

    public static final long POINTER_ID = -2;

    public TextureHolder[] frames;

    public TextureHolder target;

    public boolean dwelling;

    public long dwellStart;

    public CardboardPointer(long modelId) {
        super(modelId, PointerStyle.CARDBOARD_POINTER);
        // Holds a 4x4 column-major model matrix rather than vertex data; updateTransform fills it
        // and getVertices returns it.
        vertices = new float[16];
        dwelling = false;
    }

    @Override
    public float[] getVertices() {
        return vertices;
    }

    public boolean isDwelling() {
        return dwelling;
    }

    public void stopDwell() {
        dwelling = false;
        material = target;
    }

    public void startDwell() {
        dwellStart = System.currentTimeMillis();
        dwelling = true;
    }

    /**
     * Shows the dwell animation frame for the elapsed time.
     *
     * @return Whether the last frame is shown.
     */
    public boolean advanceFrame() {
        long dwellMs = System.currentTimeMillis() - dwellStart;
        int steps = (int) (dwellMs / DWELL_STEP_MS);
        int frameCount = PointerRenderer.ANIM_COUNT;
        // The frame follows elapsed time, not call count. For example, with four frames, 800 ms
        // gives step 3 and index 3, which is the last frame, so the method returns true. The
        // modulo wraps later steps back to frame 0.
        int index = steps % frameCount;
        material = frames[index];
        return index == frameCount - 1;
    }

    public void updateTransform(float pitch, float yaw) {
        Matrix.setIdentityM(vertices, 0);
        Matrix.rotateM(vertices, 0, yaw, 0f, 1f, 0f);
        Matrix.rotateM(vertices, 0, pitch, 1f, 0f, 0f);
        // The transforms run in order: rotate by yaw, then pitch, then push 0.2 units along the
        // rotated z axis, shrink to 1/100, and turn half a turn about the pointer's own z axis.
        Matrix.translateM(vertices, 0, 0, 0, 0.2f);
        Matrix.scaleM(vertices, 0, 0.01f, 0.01f, 0.01f);
        Matrix.rotateM(vertices, 0, 180f, 0f, 0f, 1f);
    }

    public void setTarget(TextureHolder target) {
        this.target = target;
        this.material = target;
    }

    public void setFrames(TextureHolder[] holders) {
        frames = holders;
    }

}
