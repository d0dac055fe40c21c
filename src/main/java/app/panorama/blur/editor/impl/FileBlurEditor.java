/*
 * A BlurEditor with an extra loadImage step that takes an image URI and returns success.
 */
package app.panorama.blur.editor.impl;

import app.panorama.blur.editor.BlurEditor;

public interface FileBlurEditor extends BlurEditor {

    boolean loadImage(String imageUri);

}
