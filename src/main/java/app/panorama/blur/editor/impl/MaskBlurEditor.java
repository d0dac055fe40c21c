/*
 * Keeps an RGBA buffer named image, sized by resize, and paints into it from one of two full-size
 * planes built from srcImage's size: opaque white and transparent black. Each copy is masked by a
 * region of the source image. reset clears image, renderTo rebuilds image from another Mat's
 * channels, and loadImage writes image to the cache service's mask path. resize must come before
 * applyBlur, reset or renderTo, because image starts out null.
 */
package app.panorama.blur.editor.impl;

import app.api.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;

import org.opencv.core.CvType;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;

public class MaskBlurEditor implements FileBlurEditor {

    public Mat image;
    public Mat background;
    public Mat foreground;

    private void reallocate(int width, int height) {
        if (image != null) image.release();
        // Unlike the box editor's buffer, this one is filled with zeros on allocation, so it
        // starts out transparent black.
        image = new Mat(height, width, CvType.CV_8UC4, Scalar.all(0));
    }

    @Override
    public void resize(int width, int height) {
        reallocate(width, height);
    }

    @Override
    public void applyBlur(Mat dstImage, Rect dstImageRect, Rect dstEditorRect, Mat srcImage, Rect srcImageRect, boolean intersectation) {
        ensureMasks(srcImage);
        // Intersecting strokes copy opaque white into image; all other strokes copy transparent
        // black, which clears the area under the mask.
        Mat map = intersectation ? foreground : background;
        map.submat(dstImageRect).copyTo(image.submat(dstEditorRect), srcImage.submat(srcImageRect));
    }

    private void ensureMasks(Mat srcImage) {
        boolean reallocate = foreground == null || foreground.width() != srcImage.width() || foreground.height() != srcImage.height();
        // Reallocation happens only when both the foreground check and the background check call
        // for it. This method creates both planes together at srcImage's size.
        reallocate = (background == null || background.width() != srcImage.width() || background.height() != srcImage.height()) && reallocate;
        if (reallocate) {
            if (foreground != null) foreground.release();
            if (background != null) background.release();
            foreground = new Mat(srcImage.size(), CvType.CV_8UC4, new Scalar(255, 255, 255, 255));
            background = new Mat(srcImage.size(), CvType.CV_8UC4, new Scalar(0, 0, 0, 0));
        }
    }

    @Override
    public void reset() {
        image.setTo(new Scalar(0, 0, 0, 0));
    }

    @Override
    public void renderTo(Mat imageMat) {
        List<Mat> cmp = new ArrayList<>();
        Mat bgr = new Mat();
        // An all-255 three-channel Mat the size of imageMat. Multiplying 8-bit values by it
        // saturates, so any non-zero colour channel becomes 255 (for example, 3*255 clamps to 255)
        // and zero stays zero.
        Mat alphaBg = new Mat(imageMat.rows(), imageMat.cols(), CvType.CV_8UC3, Scalar.all(255));
        Mat bgra = new Mat();
        Core.split(imageMat, cmp);
        // imageMat must have four 8-bit channels. Channel 3 (alpha) is taken out so that only the
        // colour channels are merged and scaled; it is then appended again unchanged.
        Mat alpha = cmp.remove(3);
        Core.merge(cmp, bgr);
        Core.multiply(bgr, alphaBg, bgr);
        for (Mat m : cmp) m.release();
        cmp.clear();
        Core.split(bgr, cmp);
        cmp.add(alpha);
        Core.merge(cmp, bgra);
        for (Mat m : cmp) m.release();
        // The rebuilt BGRA result replaces image, and copyTo reallocates image if its size or type
        // differs. imageMat itself is only read.
        bgra.copyTo(image);
        alpha.release();
        bgr.release();
        alphaBg.release();
        bgra.release();
    }

    @Override
    public boolean loadImage(String imageUri) {
        boolean success = false;
        try {
            // Reports success unless an exception is thrown during path lookup or writing.
            Imgcodecs.imwrite(ServiceLocator.getCacheService().getMaskPath(imageUri), image);
            success = true;
        }catch (Exception e){
            success = false;
        }
        return success;
    }
}
