/*
 * Texture for video frames on the GL_TEXTURE_EXTERNAL_OES target, where the image is fed from
 * outside rather than uploaded here. Its lifecycle overrides only log and never create or delete a
 * GL texture, so mTextureId stays whatever the base class holds. clone goes through the copy
 * constructor, which relies on super for the target type.
 */
package gl.texture;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import app.capture2.SdkLog;
import org.rajawali3d.materials.textures.ATexture;
import org.rajawali3d.materials.textures.GlTexture;

public class VideoStreamingTexture
        extends GlTexture
{
    // GL_TEXTURE_EXTERNAL_OES
    public final int textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;

    public VideoStreamingTexture(String name, String uniformName){
        super(name, ATexture.TextureType.VIDEO_TEXTURE, uniformName);

        setGLTextureType(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }

    /**
     * The copy constructor does not call setGLTextureType, so the target comes only from super.
     */
    public VideoStreamingTexture(VideoStreamingTexture texture) {
        super(texture);
    }

    @Override
    public void add()
            throws TextureException {
        SdkLog.logInfo("TPStreamingTexture", "add :" + getTextureName());
        // Binding 0 unbinds any external texture on the active unit; it does not allocate one.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        Log.d("TPStreamingTexture", "add: mTextureId " + mTextureId);
    }

    @Override
    public void remove() {
        SdkLog.logInfo("TPStreamingTexture", "remove " + getTextureName());
        Log.d("TPStreamingTexture", "remove: mTextureId " + mTextureId);
    }

    /**
     * Empty, like resize and reset apart from their logging, because nothing is uploaded for this
     * texture.
     */
    @Override
    public void replace()
            throws TextureException {
    }

    @Override
    public void resize()
            throws TextureException {
        SdkLog.logInfo("TPStreamingTexture", "resize " + getTextureName());
    }

    @Override
    public void reset()
            throws TextureException {
        SdkLog.logInfo("TPStreamingTexture", "reset " + getTextureName());
    }

    @Override
    public VideoStreamingTexture clone() {
        return new VideoStreamingTexture(this);
    }
}
