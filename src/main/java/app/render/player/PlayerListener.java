/*
 * Callbacks a renderer implements for rendered frames, player errors given as two integer codes,
 * and textures becoming ready or released.
 */
package app.render.player;

import org.rajawali3d.materials.textures.ATexture;

/**
 * Events from the player and its textures to the renderer.
 */
public interface PlayerListener {
    void onFrameRendered();

    void onError(int what, int extra);

    void onTextureReady(ATexture texture);

    void onTextureReleased(ATexture texture);
}
