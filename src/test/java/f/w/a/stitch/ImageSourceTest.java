/*
 * Tells ImageSource the tile frame is 1024x512, loads a JPEG and then a PNG into it, and inspects
 * the matrix it holds between load and releaseMat. The photo is written at half the frame size, so
 * the checks show that load scales it up and turns the BGR order on disk into RGBA. Each matrix is
 * released before the next load, and close ends the source.
 */
package f.w.a.stitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.testsupport.OpenCvShadows;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Tiling's first step (fast setting): the whole image read into one RGBA matrix at the tile frame's size. A
 * photo gets an opaque alpha; a blur or logo overlay keeps its transparency, so its tiles stay see-through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class})
public class ImageSourceTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void loadsPhotosOpaqueAndOverlaysWithTheirAlpha() throws Exception {
    assertTrue(OpenCVLoader.initDebug());
    ImageSource source = new ImageSource();
    assertEquals(4, source.getLevels().size());
    // The tile size is width then height, matching the 1024 columns and 512 rows checked below.
    source.onTileSize(new int[] {1024, 512});

    // a JPEG photo (BGR on disk): blue left half, red right half, at half the frame size
    Mat photo = new Mat(256, 512, CvType.CV_8UC3, new Scalar(255, 0, 0));
    photo.submat(new Rect(256, 0, 256, 256)).setTo(new Scalar(0, 0, 255));
    File jpeg = tmp.newFile("panorama.jpg");
    assertTrue(Imgcodecs.imwrite(jpeg.getPath(), photo));
    source.load(jpeg.getPath(), 0, 0, true);
    Mat m = source.getMat();
    assertEquals(1024, m.cols());
    assertEquals(512, m.rows());
    assertEquals(4, m.channels());
    double[] left = m.get(100, 100), right = m.get(100, 900);
    // RGBA in memory: left is blue, right is red, both opaque
    assertTrue(left[2] > 200 && left[0] < 50 && left[3] == 255);
    assertTrue(right[0] > 200 && right[2] < 50 && right[3] == 255);
    source.releaseMat();

    // a PNG overlay: transparent except a square
    Mat overlay = new Mat(512, 1024, CvType.CV_8UC4, new Scalar(0, 0, 0, 0));
    // The overlay is already frame-sized and PNG is lossless, so exact values are checked:
    // (120,120) lies inside the green square at 100 to 149, (300,600) in the transparent rest.
    overlay.submat(new Rect(100, 100, 50, 50)).setTo(new Scalar(0, 255, 0, 255));
    File png = tmp.newFile("blurred_mask.png");
    assertTrue(Imgcodecs.imwrite(png.getPath(), overlay));
    source.load(png.getPath(), 0, 0, true);
    m = source.getMat();
    assertEquals(4, m.channels());
    assertEquals(255, m.get(120, 120)[3], 0);
    assertEquals(255, m.get(120, 120)[1], 0);
    assertEquals(0, m.get(300, 600)[3], 0);
    source.releaseMat();
    source.close();
  }
}
