/*
 * Callback receiving a TextureDescriptor when a texture is updated.
 */
package app.render.event;

public interface TextureUpdateListener {
    void onTextureUpdate(TextureDescriptor textureDescriptor);
}
