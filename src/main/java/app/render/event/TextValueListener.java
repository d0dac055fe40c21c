/*
 * Callback named for captions that receives a PlaceholderTexture.
 */
package app.render.event;

import app.gl.texture.PlaceholderTexture;

public interface TextValueListener {
    void onCaptionChanged(PlaceholderTexture placeholderTexture);
}
