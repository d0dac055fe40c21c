/*
 * Adds an arrowColor vec3 uniform to MatrixProgram: init looks up its location before the matrix
 * uniforms, and setMatrices uploads the stored color after the matrices.
 */
package scene.renderer.gl;

import android.opengl.GLES20;

import app.engine.render.ShaderProgram;

public class ArrowColorProgram extends MatrixProgram {
    /**
     * Defaults to white; setColor keeps the caller's array, so later edits to it are used on the
     * next setMatrices.
     */
    public float[] color = {1.0f,1.0f,1.0f};
    public int colorHandle;

    public ArrowColorProgram(ShaderProgram program) {
        super(program);
    }

    public void setColor(float[] color) {
        this.color = color;
    }

    @Override
    public void setMatrices(float[] projectionMatrix, float[] viewMatrix, float[] modelMatrix) {
        super.setMatrices(projectionMatrix, viewMatrix, modelMatrix);
        // Reads three components, so the array needs at least 3 entries.
        GLES20.glUniform3f(colorHandle,color[0],color[1],color[2]);
    }

    @Override
    public void init() {
        // Because init is overridden, the lazy init in MatrixProgram.setMatrices also looks up
        // this handle.
        colorHandle = program.getUniformLocation("arrowColor");
        super.init();
    }
}
