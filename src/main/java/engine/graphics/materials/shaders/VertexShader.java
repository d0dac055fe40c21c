package engine.graphics.materials.shaders;

import android.opengl.GLES20;

/**
 * Vertex shader from a raw GLSL resource; subclasses set their own uniforms in applyUniforms each
 * time the material is bound.
 */
public class VertexShader extends org.rajawali3d.materials.shaders.VertexShader {

    public VertexShader(int resourceId) {
        super(resourceId);
    }

    @Override
    public void applyParams() {
        super.applyParams();
        applyUniforms();
    }

    public void applyUniforms() {
    }

    public void setInt(String name, int value) {
        GLES20.glUniform1i(getUniformLocation(mProgramHandle, name), value);
    }
}
