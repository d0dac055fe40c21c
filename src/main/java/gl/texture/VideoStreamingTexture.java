package gl.texture;

import android.opengl.GLES20;
import android.util.Log;

import app.capture2.SdkLog;
import org.rajawali3d.materials.textures.ATexture;

/**
 * Texture fed by an external video source, bound as an external OES target rather than a 2D one.
 */
public class VideoStreamingTexture
        extends ATexture
{
    // GL_TEXTURE_EXTERNAL_OES
    public final int textureTarget = 36197;

    public VideoStreamingTexture(String name, String uniformName){
        super(name, ATexture.TextureType.VIDEO_TEXTURE, uniformName);

        b(36197);
    }

    /**
     * The copy constructor does not call b(36197), so the target comes only from super.
     */
    public VideoStreamingTexture(VideoStreamingTexture texture) {
        super(texture);
    }

    @Override
    public void add()
            throws TextureException {
        SdkLog.logInfo("TPStreamingTexture", "add :" + r());
        // Binding id 0 leaves no texture bound on the external target; no GL texture is created
        // here.
        GLES20.glBindTexture(36197, 0);
        Log.d("TPStreamingTexture", "add: mTextureId " + a);
    }

    @Override
    public void reset() {
        SdkLog.logInfo("TPStreamingTexture", "remove " + r());
        Log.d("TPStreamingTexture", "remove: mTextureId " + a);
    }

    @Override
    public void willRecycle()
            throws TextureException {
    }

    /**
     * Resize and reset only log, leaving the texture id untouched.
     */
    @Override
    public void B()
            throws TextureException {
        SdkLog.logInfo("TPStreamingTexture", "resize " + r());
    }

    @Override
    public void A()
            throws TextureException {
        SdkLog.logInfo("TPStreamingTexture", "reset " + r());
    }

    @Override
    public VideoStreamingTexture clone() {
        return new VideoStreamingTexture(this);
    }
}
