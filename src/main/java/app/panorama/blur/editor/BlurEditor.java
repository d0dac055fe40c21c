package app.panorama.blur.editor;

import org.opencv.core.Mat;

import org.opencv.core.Rect;

/**
 * A panorama blur editor.
 */
public interface BlurEditor {

    /**
     * Reset the blur editor to its original state.
     */
    void reset();

    /**
     * Reallocate resources to fit the new image resolution.
     *
     * @param width  the new image width in pixels.
     * @param height image height in pixels.
     */
    void resize(int width, int height);

    /**
     * Writes this editor's result into output.
     */
    void renderTo(Mat output);

    /**
     * intersectation picks which mask or buffer the rectangle is copied into.
     */
    void applyBlur(Mat dstImage, Rect dstImageRect, Rect dstEditorRect, Mat srcImage, Rect srcImageRect, boolean intersectation);
}
