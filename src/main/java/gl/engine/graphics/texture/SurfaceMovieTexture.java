/*
 * Video texture on an external OES target whose frames come from a SurfaceTexture. add creates the
 * GL texture, wraps it in a SurfaceTexture and a Surface, and hands the Surface to the listener.
 * reset takes the Surface back and releases both, and remove also deletes the GL texture.
 * updateTexture latches the newest frame and has to run on the thread that owns the GL context.
 */
package gl.engine.graphics.texture;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import org.rajawali3d.materials.textures.ATexture;
import org.rajawali3d.materials.textures.GlTexture;

/**
 * External OES texture fed by a player through a Surface. The listener gets the Surface when the
 * texture is added to GL and gives it up when the texture is reset.
 */
public class SurfaceMovieTexture extends GlTexture {

    public interface SurfaceListener {
        void onSurfaceCreated(Surface surface);

        void onSurfaceDestroyed(Surface surface);
    }

    public SurfaceListener listener;
    public SurfaceTexture.OnFrameAvailableListener frameListener;
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    public SurfaceMovieTexture(String ownerId, String textureName, SurfaceListener listener,
            SurfaceTexture.OnFrameAvailableListener frameListener) {
        super(ownerId, TextureType.VIDEO_TEXTURE, textureName);
        // External textures must be bound on GL_TEXTURE_EXTERNAL_OES rather than GL_TEXTURE_2D.
        setGLTextureType(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        this.listener = listener;
        this.frameListener = frameListener;
    }

    /**
     * The copy shares both listeners but gets no SurfaceTexture or Surface; it gets its own only
     * when add runs.
     */
    public SurfaceMovieTexture(SurfaceMovieTexture texture) {
        super(texture);
        setGLTextureType(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        this.listener = texture.listener;
        this.frameListener = texture.frameListener;
    }

    @Override
    public ATexture clone() {
        return new SurfaceMovieTexture(this);
    }

    @Override
    public void add() throws TextureException {
        // Releases any earlier Surface first, so adding twice tells the listener the old Surface
        // is gone before the new one arrives.
        reset();
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, ids[0]);
        // External textures allow no mipmaps and only clamp-to-edge wrapping, so linear filtering
        // and clamping are the settings used.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        setTextureId(ids[0]);
        // The SurfaceTexture writes into this GL texture name. Each new frame is signalled to
        // frameListener but appears in the texture only after updateTexImage.
        surfaceTexture = new SurfaceTexture(ids[0]);
        surfaceTexture.setOnFrameAvailableListener(frameListener);
        surface = new Surface(surfaceTexture);
        // Called last, once the texture id, the SurfaceTexture and the Surface all exist, so the
        // listener can start feeding frames at once.
        if (listener != null) {
            listener.onSurfaceCreated(surface);
        }
    }

    @Override
    public void remove() throws TextureException {
        // Stops the producer before the GL texture is deleted.
        reset();
        // An id of 0 or below means nothing is held, and setting -1 makes a second remove do
        // nothing.
        if (mTextureId > 0) {
            GLES20.glDeleteTextures(1, new int[]{mTextureId}, 0);
            mTextureId = -1;
        }
    }

    @Override
    public void reset() throws TextureException {
        // The listener hears about the Surface before it is released, so the player can stop
        // drawing into it first.
        if (surface != null) {
            if (listener != null) {
                listener.onSurfaceDestroyed(surface);
            }
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    public void updateTexture() {
        // Does nothing before add or after reset, when there is no SurfaceTexture.
        if (surfaceTexture != null) {
            surfaceTexture.updateTexImage();
        }
    }
}
