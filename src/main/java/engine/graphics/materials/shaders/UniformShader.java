package engine.graphics.materials.shaders;

import android.opengl.GLES20;

import app.render.shader.UniformShaderProgram;
import org.rajawali3d.materials.textures.ATexture;
import org.rajawali3d.materials.textures.GlTexture;
import org.rajawali3d.materials.textures.StreamingTexture;

/**
 * Fragment shader from GLSL source with stored uniforms; subclasses also set their own uniforms
 * in applyUniforms each time the material is bound.
 */
public class UniformShader extends UniformShaderProgram {
    private static final float[] IDENTITY = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    public UniformShader(String source) {
        super(source);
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

    public void setFloat(String name, float value) {
        GLES20.glUniform1f(getUniformLocation(mProgramHandle, name), value);
    }

    public void setVector(String name, float[] value) {
        GLES20.glUniform3fv(getUniformLocation(mProgramHandle, name), 1, value, 0);
    }

    public void setMatrix(String name, float[] value) {
        GLES20.glUniformMatrix4fv(getUniformLocation(mProgramHandle, name), 1, false, value, 0);
    }

    /**
     * The texture's sampling transform: its own transform, the surface transform of a streaming
     * texture, else identity.
     */
    public static float[] textureMatrix(ATexture texture) {
        if (texture instanceof GlTexture && ((GlTexture) texture).getTransform() != null) {
            return ((GlTexture) texture).getTransform().getMatrix();
        }
        float[] matrix = IDENTITY.clone();
        if (texture instanceof StreamingTexture && ((StreamingTexture) texture).getSurfaceTexture() != null) {
            ((StreamingTexture) texture).getSurfaceTexture().getTransformMatrix(matrix);
        }
        return matrix;
    }
}
