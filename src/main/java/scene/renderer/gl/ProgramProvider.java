/*
 * Creates shader programs and reads back the current program and shader; ShaderProgramSet
 * implements it.
 */
package scene.renderer.gl;

import app.engine.render.ShaderProgram;

public interface ProgramProvider {
    ShaderProgram addShader(String vertexShader, String fragmentShader);
    MatrixProgram getProgram();
    ShaderProgram getShader();
}
