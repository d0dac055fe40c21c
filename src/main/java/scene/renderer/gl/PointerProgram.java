/*
 * Variant of MatrixProgram that sends the projection matrix, not the view matrix, to the
 * cameraMatrix uniform, while the model matrix still goes to mvMatrix.
 */
package scene.renderer.gl;

import android.opengl.GLES20;

import app.engine.render.ShaderProgram;

public class PointerProgram extends MatrixProgram {
    public PointerProgram(ShaderProgram program) {
        super(program);
    }

    @Override
    public void setMatrices(float[] projectionMatrix, float[] viewMatrix, float[] modelMatrix) {
        // The lazy init is repeated here because this override does not call super.setMatrices.
        if(!initialized){
            init();
        }

        GLES20.glUniformMatrix4fv(cameraMatrixHandle, 1, false, projectionMatrix, 0);
        GLES20.glUniformMatrix4fv(mvMatrixHandle, 1, false, modelMatrix, 0);

    }
}
