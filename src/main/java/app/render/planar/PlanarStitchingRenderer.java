/*
 * Renders a camera texture through a panorama engine onto one stitched plane. getOutputTexture
 * must run first, on a thread with a current EGL context. It builds the PanoRenderer, takes it
 * through resume, surface creation and resize, loads a texture source and draws once. Each
 * drawFrame then turns the gyro matrix into the scene pre-rotation, points the scene texture at
 * the given id with a vertically flipped transform, and draws again. release tears the engine down
 * only if getOutputTexture completed.
 */
package app.render.planar;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.util.Log;

import app.gl.capture.CameraModel;
import app.gl.capture.Renderer;
import app.render.pano.PanoRenderer;
import camera.model.DefaultCamera;
import app.panorama.model.SinglePlaneStitchModel;
import render.viewport.SingleLayout;
import app.media.source.SourceFactory;
import app.media.source.TextureSource;
import engine.core.math.Transform;
import org.rajawali3d.materials.textures.GlTexture;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

public class PlanarStitchingRenderer implements Renderer {

    public static final String TAG = "PlanarStitchingRenderer";

    public Context context;
    public int width;
    public int height;
    public String offset;
    public boolean flipped = false;
    public boolean rotated = false;
    public CameraModel gyroType;
    public boolean initialized;
    public PanoRenderer engine;

    /**
     * Read column-major, as OpenGL matrices are, the -1 and the trailing 1 map a texture y to 1 -
     * y, so y = 0.25 becomes 0.75; drawFrame applies it on top of each frame's transform.
     */
    public static final Transform FLIP_MATRIX = new Transform(new float[] {
            1, 0, 0, 0,
            0, -1, 0, 0,
            0, 0, 1, 0,
            0, 1, 0, 1,
    });

    public PlanarStitchingRenderer(Context context, String offset, int width, int height, boolean flipped, boolean rotated, CameraModel gyroType) {
        this.width = width;
        this.height = height;
        this.context = context;
        this.flipped = flipped;
        this.offset = offset;
        this.rotated = rotated;
        this.gyroType = gyroType;
        Log.i(TAG, "mOffset:" + offset + " mWidth:" + width + " mHeight:" + height
            + " mRotated:" + rotated + " mGyroType:" + gyroType);
    }

    @Override
    public int getOutputTexture() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLContext glContext = egl.eglGetCurrentContext();
        // drawFrame and setRotation dereference engine without a check, so they need this method
        // to have run first.
        engine = new PanoRenderer(context);
        engine.init(new DefaultCamera(), null, new SinglePlaneStitchModel(engine.getRenderName()), new SingleLayout());
        engine.onResume();
        // Sizes of -1 are passed at creation, and the stored width and height only reach the
        // engine in the onSurfaceChanged call that follows.
        engine.onSurfaceCreated(null, (GL10) glContext.getGL(), -1, -1);
        engine.onSurfaceChanged((GL10) glContext.getGL(), width, height);
        TextureSource source = (TextureSource) SourceFactory.createTextureSource(width, height);
        source.setOffset(offset);
        // The constructor's flipped flag is what selects the OES texture mode here.
        source.setOesTexture(flipped);
        engine.loadSource(source);
        engine.onDrawFrame((GL10) glContext.getGL());
        // Culling, depth testing and blending are switched off after the draw, which leaves them
        // off on the shared context for whatever renders next.
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisable(GLES20.GL_BLEND);
        initialized = true;
        return 0;
    }

    @Override
    public int drawFrame(int targetFb, float[] transformMatrix, float[] gyroMatrix) {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLContext glContext = egl.eglGetCurrentContext();
        // Air gyro matrices are inverted and sign-masked, while One, One2 and any other type are
        // only inverted. A null gyroMatrix keeps the previous pre-rotation.
        if(gyroType == CameraModel.Air) {
            if(gyroMatrix != null) {
                Transform m = createFlippedMatrix(gyroMatrix);
                engine.getScene().setPreRotation(m.matrix);
            }
        } else if(gyroType == CameraModel.One) {
            if(gyroMatrix != null) {
                Transform m = createInvertedMatrix(gyroMatrix);
                engine.getScene().setPreRotation(m.matrix);
            }
        } else if(gyroType == CameraModel.One2) {
            if(gyroMatrix != null) {
                Transform m = createInvertedMatrix(gyroMatrix);
                engine.getScene().setPreRotation(m.matrix);
            }
        } else {
            Log.e(TAG, "unknown gyro type: " + gyroType);
            Log.e(TAG, "use one gyro as default");
            if(gyroMatrix != null) {
                Transform m = createInvertedMatrix(gyroMatrix);
                engine.getScene().setPreRotation(m.matrix);
            }
        }
        // The int passed as targetFb is used as the scene texture's id.
        engine.getScene().getTexture().setTextureId(targetFb);
        ((GlTexture) engine.getScene().getTexture()).setTransform(new Transform(transformMatrix).leftMultiply(FLIP_MATRIX));
        engine.onDrawFrame((GL10) glContext.getGL());
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisable(GLES20.GL_BLEND);
        return 0;
    }

    @Override
    public void release() {
        // Teardown runs only after a completed getOutputTexture. The context is cleared either
        // way, so a later getOutputTexture would hand null to the PanoRenderer.
        if (initialized && engine != null) {
            engine.onPause();
            engine.onDestroy();
            engine.onSurfaceTextureDestroyed((SurfaceTexture) null);
            engine = null;
        }
        context = null;
        initialized = false;
    }

    /**
     * Inverts the gyro matrix, then multiplies the entries from getDoubleValues by the mask, which
     * negates entries 2, 8 and 9 and keeps the other thirteen.
     */
    private Transform createFlippedMatrix(float[] values) {
        Transform matrix = new Transform(values);
        matrix.invert();
        float[] signs = new float[] {
            1,  1, -1, 1,
            1,  1,  1, 1,
           -1, -1,  1, 1,
            1,  1,  1, 1,
        };
        double[] values4 = matrix.matrix.getDoubleValues();
        for (int i = 0; i < signs.length; i++) {
            values4[i] *= signs[i];
        }
        return matrix;
    }

    private Transform createInvertedMatrix(float[] values) {
        Transform matrix = new Transform(values);
        matrix.invert();
        return matrix;
    }

    @Override
    public void setRotation(int degrees) {
        // The degrees value is forwarded unchanged to the surface manager's setFrameBuffer.
        engine.getSurfaceManager().setFrameBuffer(degrees);
        Log.i(TAG, "setTargetFb:" + degrees);
    }
}
