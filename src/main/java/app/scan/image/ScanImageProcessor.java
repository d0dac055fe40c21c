/*
 * Unwraps each page's circular image into a rectangular strip with OpenCV and writes three derived
 * images back to that page's cache folder. The constructor loads OpenCV and records a Crashlytics
 * exception on failure; in that case run returns at once and no page is touched. processPage
 * rotates the image 90 degrees about its centre and maps it from polar to rectangular form around
 * that centre. It then rotates the source back, turns the strip upright, resizes it to two widths
 * and makes a 512x512 copy of the source before saveImages writes the results.
 */
package app.scan.image;

import app.api.ServiceLocator;
import app.core.AppUtils;
import app.panorama.model5.Nadir;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import org.opencv.android.OpenCVLoader;
import org.opencv.core.Size;
import org.opencv.core.MatOfInt;
import org.opencv.core.Point;

public class ScanImageProcessor implements Runnable {

    public List<Nadir> pages;
    public boolean openCvFailed;

   public ScanImageProcessor(List<Nadir> pages) {
        this.pages = pages;
        // initDebug returns false when the native OpenCV library cannot be loaded, and every later
        // run then does nothing.
        openCvFailed = !OpenCVLoader.initDebug();
        if (openCvFailed)
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Impossibile inizializzare openCV"));
    }

    @Override
    public void run() {
        if (openCvFailed) return;
        AppUtils.forEach(pages, this::processPage);
    }

    private void processPage(Nadir page) {

        // Each page is read from the logo its callers have just downloaded to the nadir path and
        // writes three outputs: hi-res unwrap, low-res unwrap and a 512x512 image.
        Mat img = Imgcodecs.imread(ServiceLocator.getCacheService().getNadirPath(page.getFolder()), -1);
        Mat polarLarge = new Mat();
        Mat polarSmall = new Mat();
        Mat finalImg = new Mat();
        Mat cUnwrapped = new Mat();

        // Rotate by 90 degrees around the image centre
        Mat rotMat = Imgproc.getRotationMatrix2D(new org.opencv.core.Point(img.width() / 2f, img.height() / 2f), 90, 1);
        Imgproc.warpAffine(img, img, rotMat, img.size());

        // An empty Size lets OpenCV choose the output size, and flags 0 mean nearest-neighbour
        // sampling with a linear polar map. The radius is half the width, so a 2048-pixel-wide
        // image is sampled out to 1024 pixels from the centre. In the output, rows follow the
        // angle and columns follow the radius.
        Imgproc.warpPolar(
                img,
                polarLarge,
                new Size(),
                new Point(img.width() / 2f, img.height() / 2f),
                img.width() / 2f,
                0);

        // Rotate back by -90 degrees
        rotMat = Imgproc.getRotationMatrix2D(new org.opencv.core.Point(img.width() / 2f, img.height() / 2f), -90, 1);
        Imgproc.warpAffine(img, img, rotMat, img.size());

        // Code 2 is ROTATE_90_COUNTERCLOCKWISE, so the angle then runs along the width and the
        // radius along the height.
        Core.rotate(polarLarge, polarLarge, 2);

        // The height is the page's height taken as a percentage of 4096, using integer division. A
        // height of 25 gives 4096*25/100 = 1024, for an 8192x1024 strip. Interpolation 2 is
        // INTER_CUBIC.
        Imgproc.resize(polarLarge, cUnwrapped,
                new Size(
                        8192,
                        4096 * page.getHeight() / 100),
                0, 0, 2);

        // Same scaling at a base of 512: a height of 25 gives 512*25/100 = 128, for a 1024x128
        // strip.
        Imgproc.resize(polarLarge, polarSmall,
                new Size(
                        1024,
                        512 * page.getHeight() / 100),
                0, 0, 2);

        // INTER_AREA (3) is used when either side exceeds 512, and INTER_CUBIC (2) otherwise. The
        // output is square whatever the source's aspect ratio.
        if (img.width() > 512 || img.height() > 512)
            Imgproc.resize(img, finalImg, new Size(512, 512), 0, 0, 3);
        else
            Imgproc.resize(img, finalImg, new Size(512, 512), 0, 0, 2);

        // Argument order matters: the 512x512 image goes in as lowres and the 1024-wide strip as
        // thumb, so each lands on the path saveImages gives that parameter.
        saveImages(cUnwrapped, finalImg, polarSmall, page.getFolder());

        // Mats hold native buffers, so each one is released here rather than left to garbage
        // collection.
        img.release();
        polarLarge.release();
        polarSmall.release();
        finalImg.release();
        cUnwrapped.release();
        rotMat.release();

    }


    private void saveImages(Mat hires, Mat lowres, Mat thumb, String folder) {
        MatOfInt params = new MatOfInt();
        // The pair 16, 3 sets IMWRITE_PNG_COMPRESSION to level 3; only the PNG encoder reads it.
        params.fromArray(new int[]{16, 3});
        // The hi-res strip overwrites the file the page was read from, so a page must be processed
        // once per fresh download.
        Imgcodecs.imwrite(ServiceLocator.getCacheService().getNadirPath(folder), hires, params);
        Imgcodecs.imwrite(ServiceLocator.getCacheService().getNadirThumbnailPath(folder), thumb, params);
        Imgcodecs.imwrite(ServiceLocator.getCacheService().getNadirOriginalThumbnailPath(folder), lowres, params);
    }

}
