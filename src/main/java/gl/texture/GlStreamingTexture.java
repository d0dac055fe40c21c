/*
 * Texture whose image comes from a GlTarget rather than from uploaded pixels. add creates the
 * target and reports it to the listener, and frames then arrive through setShadowTexture, which
 * swaps in a ShadowTexture and takes its id and size. reset releases the shadow texture and the
 * target, notifies the listener and marks the texture released, after which setShadowTexture only
 * drops the old frame. A fixed transform flips the vertical texture coordinate.
 */
package gl.texture;

import android.opengl.GLES20;
import android.util.Log;

import app.capture2.SdkLog;
import com.melsatra.arplayer.GlTarget;
import com.melsatra.arplayer.ShadowTexture;
import engine.core.math.Transform;

import org.rajawali3d.materials.textures.ATexture;
import org.rajawali3d.materials.textures.GlTexture;

public class GlStreamingTexture
        extends GlTexture
{
    public interface TargetListener {
        void onTargetCreated(GlTarget target);
        void onTargetReleased(GlTarget target);
    }

    /**
     * The matrix negates y and adds 1, so a v coordinate of 0.25 becomes 0.75 and the image is
     * flipped vertically.
     */
    public static final Transform FLIP_Y_MATRIX = new Transform(new float[] {
            1, 0, 0, 0,
            0,-1, 0, 0,
            0, 0, 1, 0,
            0, 1, 0, 1
    });

    public ShadowTexture shadowTexture;
    public GlTarget target;
    public int updateCount;

    public GlStreamingTexture.TargetListener listener;

    public GlTarget.OnTextureUpdatedListener targetConfig;
    /**
     * Starts true, so any frame delivered before add is dropped rather than taken.
     */
    public boolean released = true;

    public GlStreamingTexture(String name, String uniformName, GlStreamingTexture.TargetListener listener, GlTarget.OnTextureUpdatedListener targetConfig){
        super(name, ATexture.TextureType.DIFFUSE, uniformName);

        this.listener = listener;
        this.targetConfig = targetConfig;

        // GL_TEXTURE_2D
        setGLTextureType(GLES20.GL_TEXTURE_2D);
        setTransform(FLIP_Y_MATRIX);
    }

    /**
     * Shares the listener and config objects with the source but not its target or shadow texture,
     * so the copy starts released.
     */
    public GlStreamingTexture(GlStreamingTexture texture) {
        super(texture);
        this.listener = texture.listener;
        this.targetConfig = texture.targetConfig;

        setGLTextureType(GLES20.GL_TEXTURE_2D);
        setTransform(FLIP_Y_MATRIX);
    }

    // Drops the current shadow texture and, unless released, takes the first argument as the new one
    public void setShadowTexture(Object... args){
        // With no argument, the current shadow texture is kept as it is.
        if(args == null || args.length <= 0)
            return;

        if(shadowTexture != null){
            shadowTexture.release();
            shadowTexture = null;
            // -1 marks that no texture id is held while there is no shadow texture.
            mTextureId = -1;
        }

        if(!released){
            shadowTexture = (ShadowTexture) args[0];
            mTextureId = shadowTexture.acquire();

            mWidth = shadowTexture.getWidth();
            mHeight = shadowTexture.getHeight();
            // Counts the frames accepted since the last add, which sets it back to 0.
            updateCount++;
        }
    }

    @Override
    public void add()
            throws TextureException {
        // Releasing any previous target first means a repeated add does not leave an older target
        // alive.
        reset();

        target = new GlTarget();
        target.setTextureListener(targetConfig);
        if (listener != null) listener.onTargetCreated(target);
        updateCount = 0;
        released = false;
        Log.i("GLStreamingTexture", "use GLTarget to add!!");
    }

    @Override
    public void remove() {
        // Only logs; the target and shadow texture are freed in reset.
        SdkLog.logInfo("GLStreamingTexture", "use GLTarget to remove " + getTextureName());
    }

    @Override
    public void replace()
            throws TextureException {
    }

    @Override
    public void resize()
            throws TextureException {
    }

    @Override
    public void reset()
            throws TextureException {
        if(target != null){
            if(shadowTexture != null){
                shadowTexture.release();
                shadowTexture = null;
                mTextureId = -1;
            }

            Log.i("GLStreamingTexture", "onReleaseGLTarget:" + target);
            // The listener hears of the release before target.release is called.
            if (listener != null) listener.onTargetReleased(target);
            target.release();
            target = null;
        }

        released = true;
    }

    @Override
    public GlStreamingTexture clone() {
        return new GlStreamingTexture(this);
    }
}
