/*
 * Runs MaskBlurTask over two panoramas, one with a local and a server mask, one with the local
 * mask only, and reads the result back with OpenCV. Masks are written with Imgcodecs at the paths
 * the cache service gives each folder, so the task finds them where it looks for them.
 */
package f.w.a.l.panorama.mask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.api.ServiceLocator;
import app.panorama.model5.Panorama;
import app.testsupport.OpenCvShadows;
import java.io.File;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A synced panorama's blur: the local mask, blurred, is kept where the server's mask allows, as blurred_mask.png (1024x512). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class})
public class MaskBlurTaskTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void mergesLocalAndRemoteMask() throws Exception {
    File withBoth = tmp.newFolder("both");
    File localOnly = tmp.newFolder("local");
    Panorama both = new Panorama();
    both.setFolder(withBoth.getPath());
    Panorama onlyLocal = new Panorama();
    onlyLocal.setFolder(localOnly.getPath());
    MaskBlurTask task = new MaskBlurTask(Arrays.asList(both, onlyLocal));
    assertFalse(task.openCvFailed);

    // local mask at the panorama's full size (4096x2048): two white squares; remote mask 2048x1024, opaque left half only
    Mat local = new Mat(2048, 4096, CvType.CV_8UC3, new Scalar(0, 0, 0));
    // The output is a quarter of the 4096x2048 mask: the left square, 400 to 1200, lands at 100 to
    // 300, so (200,200) is its middle and (100,100) its corner; the right square, 2800 to 3600,
    // lands at 700 to 900, with column 800 its middle.
    local.submat(new Rect(400, 400, 800, 800)).setTo(new Scalar(255, 255, 255));
    local.submat(new Rect(2800, 400, 800, 800)).setTo(new Scalar(255, 255, 255));
    Mat remote = new Mat(1024, 2048, CvType.CV_8UC4, new Scalar(0, 0, 0, 0));
    // The remote mask's opaque left 1024 of 2048 columns cover output columns 0 to 511: the left
    // square lies inside, the right one outside.
    remote.submat(new Rect(0, 0, 1024, 1024)).setTo(new Scalar(255, 255, 255, 255));
    for (File folder : new File[] {withBoth, localOnly}) {
      // Only withBoth also gets a remote mask, so localOnly shows that no blurred mask is written
      // without one.
      assertTrue(Imgcodecs.imwrite(ServiceLocator.getCacheService().getMaskPath(folder.getPath()), local));
    }
    assertTrue(Imgcodecs.imwrite(ServiceLocator.getCacheService().getViewmakeMaskPath(withBoth.getPath()), remote));

    task.run();

    assertFalse(new File(ServiceLocator.getCacheService().getBlurredMaskPath(localOnly.getPath())).exists());
    // Flag -1 reads the file unchanged, keeping the alpha channel checked below; get takes row,
    // then column.
    Mat out = Imgcodecs.imread(ServiceLocator.getCacheService().getBlurredMaskPath(withBoth.getPath()), -1);
    assertEquals(1024, out.cols());
    assertEquals(512, out.rows());
    assertEquals(4, out.channels());
    assertEquals(255, out.get(200, 200)[0], 0);   // inside the left square, where the server allows
    double edge = out.get(100, 100)[0];             // the square's corner is softened by the 8x8 box blur
    assertTrue("edge " + edge, edge > 0 && edge < 255);
    assertEquals(0, out.get(200, 800)[0], 0);      // right square: cut by the server's mask
    assertEquals(0, out.get(200, 800)[3], 0);
  }
}
