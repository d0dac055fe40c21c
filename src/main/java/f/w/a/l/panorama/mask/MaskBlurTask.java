package f.w.a.l.panorama.mask;

import app.api.ServiceLocator;
import app.panorama.model5.Panorama;
import app.core.AppUtils;

import f.m.h.s.d_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import w.h.c.m_2;
import w.h.d.a0;
import w.h.d.a_2;
import w.h.d.z;

/**
 * For each panorama with both masks cached, merges the local mask with the resized remote mask and
 * writes the blurred result.
 */
public class MaskBlurTask implements Runnable {

    public List<Panorama> panoramas;
    public boolean openCvFailed;

    public MaskBlurTask(List<Panorama> panoramas) {
        this.panoramas = panoramas;
        //init opencv libraries
        this.openCvFailed = !m_2.a();
        if(openCvFailed) {
            d_2.e().a(new RuntimeException("Impossibile inizializzare openCV"));
        }
    }

    private void blurMaskFor(Panorama pano) {
        Mat mask = Imgcodecs.a(ServiceLocator.getCacheService().getMaskPath(pano.getFolder()));

        Mat blurred = Imgcodecs.a(ServiceLocator.getCacheService().getRemoteMaskPath(pano.getFolder()), -1);
        // Gives masks with fewer than four channels an opaque alpha channel so they match the
        // remote mask.
        if(mask.a() < 4) {
            List<Mat> rgba = new ArrayList<>();
            Core.a(mask, rgba);
            // adding alpha channel to keep opacity
            Mat alpha = new Mat(mask.q(), mask.b(), a_2.i, z.a(255.0));
            rgba.add(alpha);
            // merge alpha to photo
            Core.b(rgba, mask);
            //clear channels;
            alpha.p();
        }
        //resize the remote mask to 1024x512 if needed
        if(blurred.w() > 1024 || blurred.l() > 512) {
            Imgproc.b(blurred, blurred, new a0(1024, 512), 0, 0, 3);
        } else if(blurred.w() < 1024 || blurred.l() < 512) {
            Imgproc.b(blurred, blurred, new a0(1024, 512), 0, 0, 2);
        }

        // Without an alpha channel on the remote mask nothing is written and the failure is only
        // logged.
        if(blurred.a() < 4) {
            d_2.e().a("BLUR CONVERSION FROM REMOTE MASK OF PANORAMA: " + pano.getName() + " FAILED BECAUSE NO ALPHA CHANNEL WAS FOUND IN TOURLY MASK");
        } else {
            // Box blur with an 8x8 kernel, done in place.
            Imgproc.a(mask, mask, new a0(8, 8));
            Mat all = new Mat();
            // Copies mask into all using the remote mask as the copy mask.
            mask.a(all, blurred); //insert blur image

            Imgcodecs.a(ServiceLocator.getCacheService().getBlurredMaskPath(pano.getFolder()), all);
            // Native buffers are freed only on the success path.
            mask.p();
            blurred.p();
            all.p();
        }
    }

    @Override
    public void run() {
        if(!openCvFailed) {
            AppUtils.forEach(this.panoramas, (pano) -> {
                String maskUrl = ServiceLocator.getCacheService().getMaskPath(pano.getFolder());
                String remoteMaskUrl = ServiceLocator.getCacheService().getRemoteMaskPath(pano.getFolder());
                // Panoramas missing either mask file are skipped silently.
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
