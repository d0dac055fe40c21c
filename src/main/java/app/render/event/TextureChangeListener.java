/*
 * Callback receiving any Request subtype when a texture changes.
 */
package app.render.event;

public interface TextureChangeListener {
    void onTextureChange(Request request);
}
