/*
 * Collects the render objects that share one PointerStyle pass, together with the shader, the
 * texture and the vertex range that BatchRenderer uses to draw them.
 */
package app.render.drawable;

import app.vr.pointer.PointerStyle;
import app.gl.texture.TextureHolder;
import scene.renderer.gl.MatrixProgram;

import java.util.ArrayList;
import java.util.List;

public class RenderGroup {
    public List<RenderObject> objects = new ArrayList<>();
    /**
     * Stays null until BatchRenderer.draw copies it from the group's first object, and the group
     * is not drawn while it is null.
     */
    public TextureHolder material;
    public PointerStyle pass;
    /**
     * start and count are a vertex range in BatchRenderer's shared buffer and go straight to
     * glDrawArrays as first vertex and vertex count.
     */
    public int start;
    public int count;
    public MatrixProgram shader;

    public void setMaterial(TextureHolder material) {
        this.material = material;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStart() {
        return start;
    }

    public List<RenderObject> getObjects() {
        return objects;
    }

    public TextureHolder getMaterial() {
        return material;
    }

    public PointerStyle getPass() {
        return pass;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setObjects(List<RenderObject> objects) {
        this.objects = objects;
    }

    public void setPass(PointerStyle pass) {
        this.pass = pass;
    }

    public MatrixProgram getShader() {
        return shader;
    }

    public void setShader(MatrixProgram shader) {
        this.shader = shader;
    }
}
