/*
 * One shared object that forwards context lookups and texture removal to Rajawali's TextureManager
 * singleton. The calls are meant to run as a pair: removeTexture first, then releaseTexture, which
 * adds the texture back unless it is marked to recycle.
 */
package gl.texture;

import android.content.Context;

import org.rajawali3d.materials.textures.ATexture;
import org.rajawali3d.materials.textures.TextureManager;

/**
 * The texture side of the renderer that a texture's owner id names, over Rajawali's one texture
 * manager: removeTexture takes a texture out of the GL context; releaseTexture then frees it if it
 * was marked to recycle (shouldRecycle(true)) and otherwise puts it back.
 */
public final class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();

    private ContextProvider() {
    }

    public static ContextProvider getInstance(String ownerId) {
        // ownerId is not read, so every caller gets the same instance.
        return INSTANCE;
    }

    public static ContextProvider get(String ownerId) {
        return getInstance(ownerId);
    }

    public Context getContext() {
        return TextureManager.getInstance().getContext();
    }

    public void removeTexture(ATexture texture) {
        TextureManager.getInstance().removeTexture(texture);
    }

    public void releaseTexture(ATexture texture) {
        // A texture set to recycle stays out of the manager; any other texture is added back.
        if (!texture.willRecycle()) {
            TextureManager.getInstance().addTexture(texture);
        }
    }
}
