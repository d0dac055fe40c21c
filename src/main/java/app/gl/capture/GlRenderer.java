/*
 * Draws a full-screen quad, textured from one input texture, into whatever framebuffer is bound,
 * and serves as a Renderer. init compiles the vertex shader and the fragment shader that matches
 * the mode (external OES sampler or plain 2D sampler), links them and looks up the attribute and
 * uniform locations. draw combines the stored rotation with the caller's matrix, sets both
 * matrices, binds the texture to unit 0 and emits four vertices as a triangle strip. init must run
 * on the current GL context before draw, and release deletes the program. Size and flip are fixed
 * at construction.
 */
package app.gl.capture;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws an OES or 2D texture over the whole viewport of the bound framebuffer, through a texture
 * matrix, a model-view-projection matrix and a rotation in degrees; flipVertical turns the
 * picture upside down, for reading it back with glReadPixels.
 */
public class GlRenderer implements Renderer {
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";
    private static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";
    private static final String FRAGMENT_SHADER_OES =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";
    /**
     * Clip-space corners in strip order, two floats each: bottom-left, bottom-right, top-left,
     * top-right.
     */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
    /**
     * The same corners with v swapped between 0 and 1, so the bottom of the quad samples the top
     * of the texture and the image comes out upside down.
     */
    private static final float[] TEX_COORDS_FLIPPED = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    private final GlRenderMode mode;
    private final int width;
    private final int height;
    private final FloatBuffer vertexBuffer;
    private final FloatBuffer texCoordBuffer;
    /**
     * Used as the texture matrix when draw receives null.
     */
    private final float[] identity = new float[16];
    /**
     * Rebuilt from the rotation on every draw, so nothing carries over between frames.
     */
    private final float[] mvp = new float[16];
    /**
     * Degrees about the z axis, applied by every later draw until it is changed.
     */
    private int rotation;
    private int program;
    private int positionHandle;
    private int texCoordHandle;
    private int mvpHandle;
    private int texMatrixHandle;

    public GlRenderer(GlRenderMode mode, int width, int height, boolean flipVertical) {
        this.mode = mode;
        this.width = width;
        this.height = height;
        vertexBuffer = createBuffer(VERTICES);
        texCoordBuffer = createBuffer(flipVertical ? TEX_COORDS_FLIPPED : TEX_COORDS);
        Matrix.setIdentityM(identity, 0);
    }

    private static FloatBuffer createBuffer(float[] values) {
        // Four bytes per float, direct and in native byte order as GL vertex pointers need; for
        // example, 8 floats take 32 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Rewound so GL reads from the first coordinate.
        buffer.put(values).position(0);
        return buffer;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A zero status means compilation failed; the shader is deleted and 0 reports the failure
        // to init.
        if (status[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /**
     * Builds the shader program on the current context; returns 0 on success, -1 on failure.
     */
    public int init() {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        // OES mode needs the external-image extension and samplerExternalOES, while 2D mode uses
        // sampler2D.
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER,
                mode == GlRenderMode.GL2_OES ? FRAGMENT_SHADER_OES : FRAGMENT_SHADER_2D);
        if (vertexShader == 0 || fragmentShader == 0) {
            return -1;
        }
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        // Once attached, the shaders are only flagged for deletion and stay alive while the
        // program holds them.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // On a link failure the program is reset to 0, so release does not delete it a second
        // time.
        if (status[0] == 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
            return -1;
        }
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTextureCoord");
        mvpHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        texMatrixHandle = GLES20.glGetUniformLocation(program, "uTexMatrix");
        return 0;
    }

    /**
     * Draws textureId into the bound framebuffer; a null matrix counts as the identity.
     */
    public int draw(int textureId, float[] texMatrix, float[] mvpMatrix) {
        int target = mode == GlRenderMode.GL2_OES ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
        // The matrix starts afresh from the rotation each draw; for example, 90 turns the quad a
        // quarter turn counter-clockwise about the viewport centre.
        Matrix.setRotateM(mvp, 0, rotation, 0f, 0f, 1f);
        if (mvpMatrix != null) {
            // The result is mvpMatrix times rotation, so the rotation acts on the vertices first;
            // the clone is needed because multiplyMM must not write into one of its own inputs.
            Matrix.multiplyMM(mvp, 0, mvpMatrix, 0, mvp.clone(), 0);
        }
        // The viewport comes from the constructor size, not from the bound framebuffer, so the two
        // must match for the quad to fill the target.
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(target, textureId);
        GLES20.glUniformMatrix4fv(mvpHandle, 1, false, mvp, 0);
        GLES20.glUniformMatrix4fv(texMatrixHandle, 1, false, texMatrix != null ? texMatrix : identity, 0);
        GLES20.glEnableVertexAttribArray(positionHandle);
        // Two floats per vertex with an 8-byte stride, matching the tightly packed arrays.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
        // The four strip vertices form the quad's two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        // Leaves no texture or program bound, so later GL code on this context starts from none.
        GLES20.glBindTexture(target, 0);
        GLES20.glUseProgram(0);
        return 0;
    }

    @Override
    public int drawFrame(int textureId, float[] surfaceTextureProjection, float[] drawModelViewProjection) {
        return draw(textureId, surfaceTextureProjection, drawModelViewProjection);
    }

    @Override
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public int getOutputTexture() {
        // Builds the program and passes on init's status, 0 or -1, rather than a texture name.
        return init();
    }

    @Override
    public void release() {
        // The guard skips GL work when init failed or release has already run.
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }
}
