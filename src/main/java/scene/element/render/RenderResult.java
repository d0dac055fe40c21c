/*
 * Pairs a pointer style with its renderer's matrix program; collectResults fills one per entry
 * through the setters.
 */
package scene.element.render;

import app.vr.pointer.PointerStyle;
import scene.renderer.gl.MatrixProgram;

public class RenderResult {
    public PointerStyle mode;
    public MatrixProgram program;

    public PointerStyle getMode() {
        return mode;
    }

    public void setMode(PointerStyle mode) {
        this.mode = mode;
    }

    public MatrixProgram getProgram() {
        return program;
    }

    public void setProgram(MatrixProgram program) {
        this.program = program;
    }
}
