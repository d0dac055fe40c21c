package app.panorama.blur.editor.impl;

import app.api.ServiceLocator;

import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import w.h.d.CvType;
import w.h.d.Rect;
import w.h.d.Scalar;

/**
 * Keeps a source Mat sized by resize. Areas outside the intersection go into a lazily built
 * blurred buffer.
 */
public class BoxBlurEditor implements FileBlurEditor {

    public Mat source;
    public Mat blurred;

    private void reallocate(int width, int height) {
        if (source != null) source.p();
        source = new Mat(height, width, CvType.l);
    }

    @Override
    public void resize(int width, int height) {
        reallocate(width, height);
    }

    @Override
    public void applyBlur(Mat dstImage, Rect dstImageRect, Rect dstEditorRect, Mat srcImage, Rect srcImageRect, boolean intersectation) {
        Mat dst = dstImage;
        // When not intersecting, the copy goes into the blurred buffer instead of dstImage.
        if (!intersectation) {
            ensureBlurred(srcImage);
            dst = blurred;
        }
        dst.a(dstImageRect).a(source.a(dstEditorRect), srcImage.a(srcImageRect));
    }

    private void ensureBlurred(Mat srcImage) {
        // Rebuilt only when the size no longer matches srcImage.
        boolean reallocate = (blurred == null || blurred.w() != srcImage.w() || blurred.l() != srcImage.l());
        if (reallocate) blurred = new Mat(srcImage.r(), CvType.l, new Scalar(0, 0, 0, 0));
    }

    @Override
    public void reset() {
        // Needs resize to have run first, as source is null until then.
        source.a(new Scalar(0, 0, 0, 0));
    }

    @Override
    public void renderTo(Mat imageMat) {
        source.b(imageMat);
    }

    @Override
    public boolean loadImage(String imageUri) {
        boolean success = true;
        Mat output = new Mat();
        try {
            // output is freed in finally, whether or not the write succeeds. Any exception gives
            // false.
            Imgproc.g(this.source, output, 5);
            Imgcodecs.a(ServiceLocator.getCacheService().t(imageUri), output);
        } catch (Exception e) {
            success = false;
        } finally {
            output.p();
        }
        return success;
    }
}
