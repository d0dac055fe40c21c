/*
 * Builds a blurred copy of each panorama's local mask, kept only where the remote mask marks it,
 * and writes it to the cache. The constructor loads OpenCV; on failure Crashlytics gets the error
 * and run does nothing. run processes only panoramas whose local and remote mask files both exist.
 */
package f.w.a.l.panorama.mask;

import app.api.ServiceLocator;
import app.panorama.model5.Panorama;
import app.core.AppUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import org.opencv.android.OpenCVLoader;
import org.opencv.core.Size;
import org.opencv.core.CvType;
import org.opencv.core.Scalar;

public class MaskBlurTask implements Runnable {

    public List<Panorama> panoramas;
    public boolean openCvFailed;

    public MaskBlurTask(List<Panorama> panoramas) {
        this.panoramas = panoramas;
        //init opencv libraries
        this.openCvFailed = !OpenCVLoader.initDebug();
        if(openCvFailed) {
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Impossibile inizializzare openCV"));
        }
    }

    private void blurMaskFor(Panorama pano) {
        // imread's default flag loads a colour image, so the mask arrives without alpha and gets
        // one added below.
        Mat mask = Imgcodecs.imread(ServiceLocator.getCacheService().getMaskPath(pano.getFolder()));

        // Flag -1 loads the file unchanged, keeping the alpha channel that the check below depends
        // on.
        Mat blurred = Imgcodecs.imread(ServiceLocator.getCacheService().getViewmakeMaskPath(pano.getFolder()), -1);
        if(mask.channels() < 4) {
            List<Mat> rgba = new ArrayList<>();
            Core.split(mask, rgba);
            // adding alpha channel to keep opacity
            Mat alpha = new Mat(mask.rows(), mask.cols(), CvType.CV_8UC1, Scalar.all(255.0));
            rgba.add(alpha);
            // merge alpha to photo
            Core.merge(rgba, mask);
            //clear channels;
            alpha.release();
        }
        //resize the remote mask to 1024x512 if needed
        if(blurred.width() > 1024 || blurred.height() > 512) {
            // Shrinking uses area interpolation and enlarging cubic; an image already 1024x512 is
            // left alone, while e.g. 2048x256 takes this branch because its width is larger.
            Imgproc.resize(blurred, blurred, new Size(1024, 512), 0, 0, Imgproc.INTER_AREA);
        } else if(blurred.width() < 1024 || blurred.height() < 512) {
            Imgproc.resize(blurred, blurred, new Size(1024, 512), 0, 0, Imgproc.INTER_CUBIC);
        }
        // Both images must share a size so the masked copy below lines them up pixel for pixel.
        Imgproc.resize(mask, mask, new Size(1024, 512), 0, 0, Imgproc.INTER_AREA);

        if(blurred.channels() < 4) {
            FirebaseCrashlytics.getInstance().log("BLUR CONVERSION FROM REMOTE MASK OF PANORAMA: " + pano.getCarouselTitle() + " FAILED BECAUSE NO ALPHA CHANNEL WAS FOUND IN TOURLY MASK");
        } else {
            Imgproc.blur(mask, mask, new Size(8, 8));
            Mat all = new Mat();
            // all starts empty, so copyTo allocates it and pixels where the remote mask is zero
            // stay zero, leaving blur only inside the marked areas.
            mask.copyTo(all, blurred); //insert blur image

            Imgcodecs.imwrite(ServiceLocator.getCacheService().getBlurredMaskPath(pano.getFolder()), all);
            mask.release();
            blurred.release();
            all.release();
        }
    }

    @Override
    public void run() {
        if(!openCvFailed) {
            AppUtils.forEach(this.panoramas, (pano) -> {
                String maskUrl = ServiceLocator.getCacheService().getMaskPath(pano.getFolder());
                String remoteMaskUrl = ServiceLocator.getCacheService().getViewmakeMaskPath(pano.getFolder());
                if(this.fileExists(maskUrl) && this.fileExists(remoteMaskUrl)) {
                    this.blurMaskFor(pano);
                }
            });
        }
    }
    private boolean fileExists(String path) {
        File f = new File(path);
        return f.exists();
    }

}
