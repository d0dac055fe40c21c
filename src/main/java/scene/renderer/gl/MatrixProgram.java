/*
 * Binds a shader program's cameraMatrix and mvMatrix uniforms. init looks up both locations and
 * marks the program initialized. setMatrices runs init first if needed, then uploads the view
 * matrix to cameraMatrix and the model matrix to mvMatrix.
 */
package scene.renderer.gl;

import android.opengl.GLES20;

import app.engine.render.ProgramBinding;
import app.engine.render.ShaderProgram;

public class MatrixProgram extends ProgramBinding {
    public int cameraMatrixHandle;
    public int mvMatrixHandle;
    public boolean initialized = false;
    public MatrixProgram(ShaderProgram program) {
        super(program);
    }


    public void setMatrices(float[] projectionMatrix, float[] viewMatrix, float[] modelMatrix){
        if(!initialized){
            init();
        }
        // Each call sends one column-major 4x4 matrix from offset 0 with transpose false, as GLES
        // 2.0 requires; glUniform acts on the program currently in use.
        GLES20.glUniformMatrix4fv(cameraMatrixHandle, 1, false, viewMatrix, 0);
        GLES20.glUniformMatrix4fv(mvMatrixHandle, 1, false, modelMatrix, 0);
    }

    public void init(){
        cameraMatrixHandle = program.getUniformLocation("cameraMatrix");
        mvMatrixHandle = program.getUniformLocation("mvMatrix");
        initialized = true;
    }
}
