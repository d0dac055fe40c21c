/*
 * Connects a compositor's texture-filter callbacks to a PanoRenderer that draws a media file into
 * the compositor's texture. The constructor builds a MediaSource from the path and, for video
 * only, a gyro decoder. startRendering must run first, on a thread with a current EGL context. It
 * asks the AdapterHost for a renderer, binds it to the target texture, sizes it to the host view,
 * loads a texture source, applies the flip and the host offsets, draws once and marks the adapter
 * started. Each renderFrame then rebinds the incoming texture, applies the gyro rotation for that
 * timestamp when enabled, and draws. release tears the renderer down only after a start.
 */
package app.video.encode;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.util.Log;

import app.gl.capture.GlRenderMode;
import app.gl.capture.TextureFilter;
import app.footage.CameraModelUtils;
import app.footage.GyroStabilizerDecoder2;
import app.media.source.ImageSource;
import app.media.source.MediaSource;
import app.media.source.MediaType;
import app.media.source.SourceFactory;
import app.media.source.TextureSource;
import app.render.pano.PanoRenderer;

import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import engine.core.math.Transform;
import gl.engine.graphics.RenderPass;
import gl.engine.effect.pass.PlanarPass;

public class TextureAdapter implements TextureFilter {
    public static final String TAG = "ARCTextureAdapter";

    /**
     * Created from the path in the constructor; its type decides whether gyro data exists and
     * whether the image data holder gets filled in startRendering.
     */
    public MediaSource source;

    // renderer object
    public PanoRenderer renderer;

    // host of adapter
    public AdapterHost host;

    /**
     * Set only at the end of startRendering; release relies on it to decide whether the renderer
     * needs teardown.
     */
    public boolean started;
    /**
     * Stays null for non-video sources, so every use first checks for null.
     */
    public GyroStabilizerDecoder2 gyroData;

    public TextureAdapter(String path, AdapterHost host) {
        this.host = host;
        source = SourceFactory.createSource(path);
        if (source.getType() == MediaType.VIDEO) {
            gyroData = new GyroStabilizerDecoder2(path);
            Log.i("gyro","apply:" + gyroData.isDefaultApply());
        }
    }

    @Override
    public int startRendering(int texWidth, int texHeight, GlRenderMode mode, int textureId, boolean flipUpDown) {
        // GL10 handles passed to the renderer come from the context current on the calling thread,
        // so this must run on the thread that owns that context.
        EGLContext mContext = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();

        // create implement objects

        boolean apply = gyroData != null ? gyroData.isDefaultApply() : false;
        renderer = host.createRenderer(source, apply);
        renderer.getSurfaceManager().setRenderTarget(textureId);
        renderer.onResume();
        // intialize gl resources
        renderer.onSurfaceCreated(null, (GL10) mContext.getGL(), -1, -1);
        renderer.onSurfaceChanged((GL10) mContext.getGL(), host.getViewWidth(), host.getViewHeight());

        com.melsatra.nativeutils.Log.info(TAG, " target:" + textureId);
        // The texture source is sized to the media and given the same offset string, so the
        // renderer and the texture agree on the offset.
        TextureSource textureSource = (TextureSource) SourceFactory.createTextureSource(source.getWidth(), source.getHeight());

        String offset = source.getOffset();
        textureSource.setOffset(offset);

        // For images the data holder is filled with size, offset and the image source; any failure
        // is only printed and rendering goes on.
        if (source.getType() == MediaType.IMAGE ){
            try {
                int width = source.getWidth();
                int height = source.getHeight();
                renderer.getDataHolder().init(width, height, offset);
                renderer.getDataHolder().setImageSource((ImageSource) source);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        textureSource.setOesTexture(mode == GlRenderMode.GL2_OES);
        renderer.loadSource(textureSource);

        com.melsatra.nativeutils.Log.info(TAG, " yRotated:" + flipUpDown);
        List<RenderPass> passes = renderer.getSurfaceManager().getPasses();
        // Only the last pass gets the flip, because it produces the final output; with
        // TextureComposer's passes that is the filter pass when a filter was set. A planar last
        // pass also needs the scene flipped.
        RenderPass lastPass = passes.get(passes.size() - 1);
        lastPass.setYRotated(flipUpDown);
        if (lastPass instanceof PlanarPass) {
            renderer.getScene().setYRotated(flipUpDown);
        }

        // From TextureComposer these are the negated crop origin; a crop at left 100 gives offset
        // -100.
        int left = host.getOffsetX();
        int top = host.getOffsetY();
        renderer.getScreenRatioStrategy().setOffsetX(left);
        renderer.getScreenRatioStrategy().setOffsetY(top);

        renderer.onDrawFrame((GL10) mContext.getGL());
        started = true;

        // Culling and depth testing are switched off after drawing, so the shared context is left
        // with both disabled for the compositor.
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        return 0;
    }

    @Override
    public int renderFrame(int textureId, long framePtsUs) {
        EGLContext mContext = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
        // The compositor may hand over a different texture id each frame, so the renderer's
        // primary texture is rebound before every draw.
        renderer.getMediaSource().getPrimaryTexture().setTextureId(textureId);

        if (gyroData != null && gyroData.isDefaultApply()) {
            // The rotation is looked up by the frame's presentation time in microseconds; a null
            // result leaves the scene's previous rotation in place.
            float[] matrix = gyroData.getMatrix(framePtsUs, true);
            if (matrix != null) {
                Transform matrix4 = buildMatrix(matrix);
                Log.i("xym","matrix4:"+matrix4+" framePtsUs:"+framePtsUs);
                renderer.getScene().setRotation(matrix4.matrix);
            }
        }

        renderer.onDrawFrame((GL10) mContext.getGL());

        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        return 0;
    }

    /**
     * Inverts the gyro matrix, then, unless CameraModelUtils recognizes the source's data string
     * as its special file type, multiplies it by a fixed 4x4 table before it is used as the scene
     * rotation.
     */
    private Transform buildMatrix(float[] matrix2) {
        Transform matrix3 = null;
        if (matrix2 == null)
            matrix3 = new Transform();

        matrix3 = new Transform(matrix2);
        matrix3.invert();
        if (!CameraModelUtils.isInsta360OneFile(source.getData().toString())) {
            float[] hardTransform = new float[]{
                    1, 1, -1, 1,
                    1, 1, -1, 1,
                    -1, -1, 1, 1,
                    1, 1, 1, 1,
            };
            Transform matrix4 = new Transform(hardTransform);
            matrix3.multiply(matrix4);
        }
       return matrix3;
    }

    @Override
    public void release() {
        // Teardown order is pause, destroy, then the surface-texture callback; host and source are
        // dropped even when the adapter never started.
        if (started) {
            if (renderer != null) {
                renderer.onPause();
                renderer.onDestroy();
                renderer.onSurfaceTextureDestroyed((SurfaceTexture) null);
                renderer = null;
            }
        }
        host = null;
        source = null;
        started = false;
    }

    /**
     * Supplies what the adapter needs from its owner: view size, pixel offsets and a renderer
     * factory. The video size getters feed TextureComposer's own encoder options.
     */
    public interface AdapterHost {
        int getViewWidth();

        int getViewHeight();

        int getVideoWidth();

        int getVideoHeight();

        int getOffsetX();

        int getOffsetY();

        PanoRenderer createRenderer(MediaSource mediaSource, boolean stabilize);
    }
}
