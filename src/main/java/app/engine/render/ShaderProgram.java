/*
 * Wraps one GL program built from vertex and fragment source. Calls must run in order: compile
 * creates both shaders and the program id, bindAttribute then assigns consecutive locations from
 * 0, link links and deletes the shaders, and enable or disable switch the program and attribute
 * arrays 0 to attributeCount - 1.
 */
package app.engine.render;

import static android.opengl.GLES20.*;

import java.util.HashMap;

public class ShaderProgram {
    public int vertexShader;
    public int fragmentShader;
    public int programId;
    public String vertexSource;
    public String fragmentSource;

    // shader attributes start from 0
    public int attributeCount;
    public HashMap<String, Integer> uniformCache;

    public ShaderProgram(String vertexSource, String fragmentSource) {
        this.vertexSource = vertexSource;
        this.fragmentSource = fragmentSource;

        attributeCount = 0;

        uniformCache = new HashMap<String, Integer>();
    }

    /**
     * Location binding takes effect only at link, so call this between compile and link.
     */
    public void bindAttribute(String name) {
        glBindAttribLocation(programId, attributeCount++, name);
    }

    public void compile() {
        vertexShader = GlUtils.getInstance().compileShader(vertexSource, GL_VERTEX_SHADER);
        fragmentShader = GlUtils.getInstance().compileShader(fragmentSource, GL_FRAGMENT_SHADER);
        programId = glCreateProgram();
    }

    public void link() {
        GlUtils.getInstance().linkProgram(vertexShader, fragmentShader, programId);
        // the shaders are linked so they are no longer required
        glDeleteShader(vertexShader);
        glDeleteShader(fragmentShader);
    }

    public void disable() {
        for (int i = 0; i < attributeCount; ++i) {
            glDisableVertexAttribArray(i);
        }
        glUseProgram(0);
    }

    public void enable() {
        glUseProgram(programId);
        for (int i = 0; i < attributeCount; ++i) {
            glEnableVertexAttribArray(i);
        }
    }

    /**
     * Libera le risorse.
     */
    public void delete() {
        glDeleteProgram(programId);
    }

    /**
     * Caches each location after the first GL query, including -1 for names the program lacks.
     */
    public int getUniformLocation(String uniform) {
        Integer l = uniformCache.get(uniform);
        if (l == null) {
            l = glGetUniformLocation(programId, uniform);
            uniformCache.put(uniform, l);
        }
        return l;
    }
}
