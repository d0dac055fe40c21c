/*
 * Builds shader programs from vertex and fragment source, binding the vertexPosition and vertexUV
 * attributes after compile and before link. addShader appends each new program to a list. init
 * builds the single current shader and wraps it in a MatrixProgram. getProgram and getShader
 * return these and stay null until init runs.
 */
package scene.renderer.gl;

import app.engine.render.ShaderProgram;

import java.util.ArrayList;
import java.util.List;

public class ShaderProgramSet implements ProgramProvider {
    /**
     * Every program from addShader, in call order; the program built by init is not added.
     */
    public List<ShaderProgram> shaders = new ArrayList<>();
    public MatrixProgram program;
    public ShaderProgram shader;

    private ShaderProgram createShader(String vert, String frag){
        ShaderProgram out = new ShaderProgram(vert,frag);
        out.compile();
        out.bindAttribute("vertexPosition");
        out.bindAttribute("vertexUV");
        out.link();
        return out;
    }

    private void initProgram(String vert,String frag){
        this.shader = createShader(vert,frag);
        program = new MatrixProgram(this.shader);

    }

    @Override
    public ShaderProgram addShader(String vertexShader, String fragmentShader){
        ShaderProgram out = createShader(vertexShader,fragmentShader);
        shaders.add(out);
        return out;
    }

    /**
     * Calling init again replaces the current shader and program without keeping the earlier ones.
     */
    public void init(String vert,String frag){
        initProgram(vert,frag);
    }

    @Override
    public MatrixProgram getProgram() {
        return this.program;
    }

    @Override
    public ShaderProgram getShader() {
        return this.shader;
    }
}
