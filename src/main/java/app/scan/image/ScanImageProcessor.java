package app.scan.image;

import app.api.ServiceLocator;
import app.core.AppUtils;
import app.panorama.model5.Nadir;
import f.m.h.s.d_2;

import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import w.h.c.m_2;
import w.h.d.a0;
import w.h.d.k_2;
import w.h.d.u_2;

public class ScanImageProcessor implements Runnable {

    public List<Nadir> pages;
    public boolean openCvFailed;

   public ScanImageProcessor(List<Nadir> pages) {
        this.pages = pages;
        openCvFailed = !m_2.a();
        if (openCvFailed)
            d_2.e().a(new RuntimeException("Impossibile inizializzare openCV"));
    }

    @Override
    public void run() {
        // When OpenCV could not be initialised no page is processed and no file is written; the
        // failure was already reported in the constructor.
        if (openCvFailed) return;
        AppUtils.forEach(pages, this::processPage);
    }

    private void processPage(Nadir page) {

        // Each page is read from its cached source image and writes three outputs: hi-res unwrap,
        // low-res unwrap and a 512x512 image.
        Mat img = Imgcodecs.a(ServiceLocator.getCacheService().getSourceImagePath(page.getFolder()), -1);
        Mat polarLarge = new Mat();
        Mat polarSmall = new Mat();
        Mat finalImg = new Mat();
        Mat cUnwrapped = new Mat();

        // Rotate by 90 degrees around the image centre
        Mat rotMat = Imgproc.a(new w.h.d.u_2(img.w() / 2f, img.l() / 2f), 90, 1);
        Imgproc.a(img, img, rotMat, img.r());

        Imgproc.a(
                img,
                polarLarge,
                new a0(),
                new u_2(img.w() / 2f, img.l() / 2f),
                img.w() / 2f,
                0);

        // Rotate back by -90 degrees
        rotMat = Imgproc.a(new w.h.d.u_2(img.w() / 2f, img.l() / 2f), -90, 1);
        Imgproc.a(img, img, rotMat, img.r());

        Core.j(polarLarge, polarLarge, 2);

        // Output height scales with page height as a percentage, e.g. height 50 gives 8192 x 2048;
        // the small copy below gives 1024 x 256.
        Imgproc.b(polarLarge, cUnwrapped,
                new a0(
                        8192,
                        4096 * page.getHeight() / 100),
                0, 0, 2);

        Imgproc.b(polarLarge, polarSmall,
                new a0(
                        1024,
                        512 * page.getHeight() / 100),
                0, 0, 2);

        // The interpolation flag differs depending on whether either side exceeds 512, so
        // downscaling and upscaling use different modes.
        if (img.w() > 512 || img.l() > 512)
            Imgproc.b(img, finalImg, new a0(512, 512), 0, 0, 3);
        else
            Imgproc.b(img, finalImg, new a0(512, 512), 0, 0, 2);

        saveImages(cUnwrapped, finalImg, polarSmall, page.getFolder());

        // Mats hold native memory, so every one is released explicitly after saving; rotMat here
        // is the second rotation matrix.
        img.p();
        polarLarge.p();
        polarSmall.p();
        finalImg.p();
        cUnwrapped.p();
        rotMat.p();

    }


    /**
     * The same encoder parameters are used for all three files.
     */
    private void saveImages(Mat hires, Mat lowres, Mat thumb, String folder) {
        k_2 params = new k_2();
        params.a(new int[]{16, 3});
        Imgcodecs.a(ServiceLocator.getCacheService().getHighResImagePath(folder), hires, params);
        Imgcodecs.a(ServiceLocator.getCacheService().getThumbnailPath(folder), thumb, params);
        Imgcodecs.a(ServiceLocator.getCacheService().getLowResImagePath(folder), lowres, params);
    }

}
