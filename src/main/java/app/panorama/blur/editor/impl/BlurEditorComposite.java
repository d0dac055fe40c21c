/*
 * Sends every BlurEditor call to a fixed list of two editors, in list order: a mask editor, then a
 * box editor. Both editors therefore keep buffers of the same size and receive the same strokes.
 * loadFromFile runs loadImage on each editor and reports true only if all of them succeed.
 */
package app.panorama.blur.editor.impl;

import app.callback.SuccessCallback;
import app.panorama.blur.editor.BlurEditor;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Mat;

import org.opencv.core.Rect;

public class BlurEditorComposite implements BlurEditor {

    /**
     * The double-brace initializer creates an anonymous ArrayList subclass. The list is public and
     * mutable, and forEachEditor reads its size once per pass, so it must not change during a
     * pass.
     */
    public List<FileBlurEditor> editors = new ArrayList<FileBlurEditor>() {
        {
            add(new MaskBlurEditor());
            add(new BoxBlurEditor());
        }
    };

    @Override
    public void resize(int width, int height) {
        forEachEditor(editor -> editor.resize(width, height));
    }

    @Override
    public void applyBlur(Mat dstImage, Rect dstImageRect, Rect dstEditorRect, Mat srcImage, Rect srcImageRect, boolean intersectation) {
        forEachEditor(editor -> editor.applyBlur(dstImage, dstImageRect, dstEditorRect, srcImage, srcImageRect, intersectation));
    }

    @Override
    public void reset() {
        forEachEditor(BlurEditor::reset);
    }

    @Override
    public void renderTo(Mat output) {
        forEachEditor(editor -> editor.renderTo(output));
    }

    private void forEachEditor(SuccessCallback<FileBlurEditor> callback) {
        for (int i = 0, size = editors.size(); i < size; i++) {
            callback.onSuccess(editors.get(i));
        }
    }

    public boolean loadFromFile(String imageUri) {
        boolean success = true;
        for (int i = 0, size = editors.size(); i < size; i++) {
            // Uses &= rather than && so that every editor's loadImage runs even after one fails.
            // For example, results true then false give false, with both editors still attempted.
            success &= editors.get(i).loadImage(imageUri);
        }
        return success;
    }
}
