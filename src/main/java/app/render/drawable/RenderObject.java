/*
 * Abstract base for the items BatchRenderer draws. Each has an id, a pass that decides which
 * RenderGroup it joins, a material texture, a vertex array and a shader. New objects start visible
 * and enabled, with a fresh MeshData transform. draw only hands three matrices to the shader,
 * while BatchRenderer issues the GL draw call itself.
 */
package app.render.drawable;

import app.gaze.scene.GazeSurface;
import app.gaze.scene.MeshData;
import app.gl.texture.TextureHolder;
import app.vr.pointer.PointerStyle;
import scene.renderer.gl.MatrixProgram;

public abstract class RenderObject {
    public long id;
    public boolean visible;
    public boolean enabled;
    public TextureHolder material;
    public float[] vertices;
    public PointerStyle pass;
    public MeshData transform;
    public GazeSurface texture;

    /**
     * Must be set through setShader before draw is called, because draw uses it without a null
     * check.
     */
    public MatrixProgram shader;

    public RenderObject(long id, PointerStyle pass) {
        this.pass = pass;
        this.id = id;
        visible = true;
        enabled = true;
        transform = new MeshData();
    }

    /**
     * BatchRenderer calls this with the projection, the camera's view-projection and the object's
     * vertex array, passed in that order.
     */
    public void draw(float[] view, float[] perspective, float[] model) {
        shader.setMatrices(view, perspective, model);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public long getId() {
        return id;
    }

    public float[] getVertices() {
        return vertices;
    }

    public TextureHolder getMaterial() {
        return material;
    }

    public MeshData getTransform() {
        return transform;
    }

    public PointerStyle getPass() {
        return pass;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setMaterial(TextureHolder material) {
        this.material = material;
    }

    public MatrixProgram getShader() {
        return shader;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Stores the surface passed in, replacing any earlier one.
     */
    public void onGazeEnter(GazeSurface element) {
        texture = element;
    }

    public void setShader(MatrixProgram shader) {
        this.shader = shader;
    }
}
