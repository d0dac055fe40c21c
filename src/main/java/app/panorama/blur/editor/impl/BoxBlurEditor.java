/*
 * Keeps an RGBA buffer named source, sized by resize. applyBlur copies a region of an image into a
 * region of that buffer, masked by the matching region of the source image. reset clears the
 * buffer to transparent black and renderTo copies it out. loadImage converts it with cvtColor and
 * writes it to the cache service's blurred-mask path. resize must run before any other call, since
 * source starts out null.
 */
package app.panorama.blur.editor.impl;

import app.api.ServiceLocator;

import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import org.opencv.core.CvType;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;

public class BoxBlurEditor implements FileBlurEditor {

    public Mat source;
    public Mat blurred;

    /**
     * Releases the old native buffer before replacing it. The new Mat is not cleared, so call
     * reset when defined contents are needed.
     */
    private void reallocate(int width, int height) {
        if (source != null) source.release();
        source = new Mat(height, width, CvType.CV_8UC4);
    }

    @Override
    public void resize(int width, int height) {
        reallocate(width, height);
    }

    @Override
    public void applyBlur(Mat dstImage, Rect dstImageRect, Rect dstEditorRect, Mat srcImage, Rect srcImageRect, boolean intersectation) {
        Mat dst = dstImage;
        // When intersectation is false, pixels come from blurred, which is filled with transparent
        // black, instead of from dstImage.
        if (!intersectation) {
            ensureBlurred(srcImage);
            dst = blurred;
        }
        // Masked copyTo writes only where the srcImage region is non-zero, and all three
        // rectangles must have the same size.
        dst.submat(dstImageRect).copyTo(source.submat(dstEditorRect), srcImage.submat(srcImageRect));
    }

    private void ensureBlurred(Mat srcImage) {
        // Reallocates only when blurred is missing or differs in size from srcImage. For example,
        // a 100x50 srcImage after a 100x60 one gets a new buffer.
        boolean reallocate = (blurred == null || blurred.width() != srcImage.width() || blurred.height() != srcImage.height());
        if (reallocate) blurred = new Mat(srcImage.size(), CvType.CV_8UC4, new Scalar(0, 0, 0, 0));
    }

    @Override
    public void reset() {
        source.setTo(new Scalar(0, 0, 0, 0));
    }

    @Override
    public void renderTo(Mat imageMat) {
        source.copyTo(imageMat);
    }

    @Override
    public boolean loadImage(String imageUri) {
        boolean success = true;
        Mat output = new Mat();
        try {
            // Converts into a temporary Mat so that source stays unchanged; the finally block
            // releases output on both the success and failure paths.
            Imgproc.cvtColor(this.source, output, 5);
            Imgcodecs.imwrite(ServiceLocator.getCacheService().getBlurredMaskPath(imageUri), output);
        } catch (Exception e) {
            // Any exception from conversion, path lookup or writing becomes a false result instead
            // of being thrown.
            success = false;
        } finally {
            output.release();
        }
        return success;
    }
}
