/*
 * Wraps a ShaderProgram so that bind and unbind switch the program and its vertex attribute arrays
 * on and off.
 */
package app.engine.render;

public class ProgramBinding {
    public ShaderProgram program;

    public ProgramBinding(ShaderProgram program) {
        this.program = program;
    }

    public void unbind() {
        program.disable();
    }

    public void bind() {
        program.enable();
    }
}
