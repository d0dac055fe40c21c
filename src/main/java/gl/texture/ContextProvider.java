package gl.texture;

import org.rajawali3d.materials.textures.TextureManager;

/**
 * Finds the texture manager of the renderer that a texture's owner id names; Rajawali keeps one
 * texture manager for all renderers.
 */
public final class ContextProvider {
    private ContextProvider() {
    }

    public static TextureManager getInstance(String ownerId) {
        return TextureManager.getInstance();
    }

    public static TextureManager get(String ownerId) {
        return getInstance(ownerId);
    }
}
