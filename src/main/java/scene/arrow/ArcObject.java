/*
 * Render object whose 16-float vertices array serves as a model matrix. The matrix is rebuilt
 * whenever the owning FloatProperty reports a change. The constructor registers itself as the
 * property's listener and starts disabled.
 */
package scene.arrow;

import android.opengl.Matrix;

import app.vr.pointer.PointerStyle;
import scene.animation.FloatProperty;
import app.render.drawable.RenderObject;

public class ArcObject extends RenderObject implements FloatProperty.ValueListener {

    public FloatProperty owner;

    public ArcObject(long id, FloatProperty owner) {
        super(id, PointerStyle.ARROW_ARC);
        this.enabled = false;
        this.owner = owner;
        this.owner.setListener(this);
        this.vertices = new float[16];

    }

    @Override
    public void onValueChanged() {
        updateMatrix();
    }

    /**
     * The two X rotations cancel and the translation is zero, leaving a 0.95 scale and a Y
     * rotation of value − 180°. A value of 180 therefore gives no rotation.
     */
    public void updateMatrix() {
        Matrix.setIdentityM(this.vertices, 0);
        Matrix.translateM(this.vertices, 0, 0f, 0f, 0f);
        Matrix.scaleM(this.vertices, 0, 0.95f, 0.95f, 0.95f);
        Matrix.rotateM(this.vertices, 0, 90f, 1f, 0f, 0f);
        Matrix.rotateM(this.vertices, 0, -90f, 1f, 0f, 0f);
        Matrix.rotateM(this.vertices, 0, owner.getValue() - 180f, 0f, 1f, 0f);
    }


    public FloatProperty getOwner() {
        return owner;
    }

}
