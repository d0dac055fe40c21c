package app.panorama.blur.editor.impl;

import app.api.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;

import w.h.d.CvType;
import w.h.d.Rect;
import w.h.d.Scalar;

public class MaskBlurEditor implements FileBlurEditor {

    public Mat image;
    public Mat background;
    public Mat foreground;

    /**
     * Frees the old Mat before making the new zero-filled one, so repeated resizes do not hold
     * both.
     */
    private void reallocate(int width, int height) {
        if (image != null) image.p();
        image = new Mat(height, width, CvType.l, Scalar.a(0));
    }

    @Override
    public void resize(int width, int height) {
        reallocate(width, height);
    }

    @Override
    public void applyBlur(Mat dstImage, Rect dstImageRect, Rect dstEditorRect, Mat srcImage, Rect srcImageRect, boolean intersectation) {
        ensureMasks(srcImage);
        // Intersecting copies into the all-255 foreground, otherwise into the all-zero background.
        Mat map = intersectation ? foreground : background;
        map.a(dstImageRect).a(image.a(dstEditorRect), srcImage.a(srcImageRect));
    }

    private void ensureMasks(Mat srcImage) {
        // Masks are rebuilt only when both differ from srcImage in size. If only one is stale,
        // neither is rebuilt.
        boolean reallocate = foreground == null || foreground.w() != srcImage.w() || foreground.l() != srcImage.l();
        reallocate = (background == null || background.w() != srcImage.w() || background.l() != srcImage.l()) && reallocate;
        if (reallocate) {
            if (foreground != null) foreground.p();
            if (background != null) background.p();
            foreground = new Mat(srcImage.r(), CvType.l, new Scalar(255, 255, 255, 255));
            background = new Mat(srcImage.r(), CvType.l, new Scalar(0, 0, 0, 0));
        }
    }

    @Override
    public void reset() {
        // Needs resize to have run first, as image is null until then.
        image.a(new Scalar(0, 0, 0, 0));
    }

    @Override
    public void renderTo(Mat imageMat) {
        List<Mat> cmp = new ArrayList<>();
        Mat bgr = new Mat();
        // Full-value single-channel matrix with the same shape as imageMat.
        Mat alphaBg = new Mat(imageMat.q(), imageMat.b(), CvType.k, Scalar.a(255));
        Mat bgra = new Mat();
        Core.a(imageMat, cmp);
        // The input must have at least four channels. The fourth is set aside and added back after
        // the colour channels are combined.
        Mat alpha = cmp.remove(3);
        Core.b(cmp, bgr);
        Core.p(bgr, alphaBg, bgr);
        cmp.clear();
        Core.a(bgr, cmp);
        cmp.add(alpha);
        Core.b(cmp, bgra);
        bgra.b(image);
        // The temporaries are freed here, so none of them outlive the call.
        alpha.p();
        bgr.p();
        alphaBg.p();
        bgra.p();
    }

    @Override
    public boolean loadImage(String imageUri) {
        boolean success = false;
        try {
            // Any exception, a bad URI included, gives false instead of being thrown.
            Imgcodecs.a(ServiceLocator.getCacheService().s(imageUri), image);
            success = true;
        }catch (Exception e){
            success = false;
        }
        return success;
    }
}
