/*
 * Drives BlurHandler directly on a striped OpenCV Mat. writeBlur(x, y, true) blurs the area around
 * the point into the blurred copy, and writeBlur(x, y, false) copies the original back there.
 * resetBlur restores the whole image and calls the listener's reset once. The listener records
 * each editor rectangle passed to applyBlur, so the stroke's area and its clipping at the image
 * edges can be checked. The last test reads the brush settings slider, which stores a value as its
 * offset from the minimum.
 */
package app.panorama.blur.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import app.testsupport.OpenCvShadows;
import app.ui.editor.EditorState;
import com.brivolin.app.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The blur editor's brush: a blur stroke softens a disc of the image, the eraser puts the original back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class})
public class BlurHandlerTest {
  private Mat original;
  private Mat blurred;
  private BlurHandler brush;
  private final List<Rect> editorRects = new ArrayList<>();
  private int resets;

  @Before
  public void image() {
    // initDebug goes through the Loader shadow named in @Config; if it returns false, every native
    // Mat call below would fail.
    assertTrue(OpenCVLoader.initDebug());
    // 200x100 RGBA, black and white columns two pixels wide: any blur turns them grey
    original = new Mat(100, 200, CvType.CV_8UC4, new Scalar(0, 0, 0, 255));
    // Stepping x by 4 and painting 2 white columns leaves alternating 2-pixel black and white
    // columns, so any blur mixes neighbours into values between the 40 and 215 bounds used below.
    for (int x = 0; x < 200; x += 4) {
      original.submat(new Rect(x, 0, 2, 100)).setTo(new Scalar(255, 255, 255, 255));
    }
    // blurred starts as a clone, so the difference from original is zero everywhere until a stroke
    // lands.
    blurred = original.clone();
    brush = new BlurHandler(original, blurred, 30, 8, 30);
    brush.setBlurHandlerListener(new BlurEditor() {
      @Override public void reset() { resets++; }
      @Override public void resize(int width, int height) {}
      @Override public void renderTo(Mat output) {}
      @Override public void applyBlur(Mat dstImage, Rect dstImageRect, Rect dstEditorRect, Mat srcImage, Rect srcImageRect,
          boolean intersectation) {
        editorRects.add(dstEditorRect.clone());
      }
    });
  }

  private static int red(Mat m, int x, int y) {
    return (int) m.get(y, x)[0];
  }

  @Test
  public void blurStrokeEraserAndUndo() {
    brush.writeBlur(100, 50, true);
    // inside the 30 px disc around (100,50) the columns are averaged to grey; outside nothing changes
    for (int x = 96; x <= 104; x++) {
      int v = red(blurred, x, 50);
      assertTrue("x=" + x + " v=" + v, v > 40 && v < 215);
    }
    assertEquals(red(original, 100, 20), red(blurred, 100, 20));
    assertEquals(red(original, 60, 50), red(blurred, 60, 50));
    // Rect(84, 34, 32, 32) spans 16 pixels either side of (100, 50); diffOutside blanks it, so any
    // non-zero pixel left is a change outside the stroke.
    assertEquals(0, Core.countNonZero(diffOutside(new Rect(84, 34, 32, 32))));
    // the editors get the stroke's square in image coordinates
    assertEquals(new Rect(85, 35, 30, 30), editorRects.get(0));

    brush.writeBlur(100, 50, false);
    // Erasing at the same point restores every pixel, so with an empty keep rectangle the whole
    // image must match the original.
    assertEquals(0, Core.countNonZero(diffOutside(new Rect(0, 0, 0, 0))));

    brush.writeBlur(150, 50, true);
    assertNotEquals(0, Core.countNonZero(diffOutside(new Rect(0, 0, 0, 0))));
    // The stroke at (150, 50) has been left in place, so the reset has something to undo; it
    // restores the image and notifies the listener exactly once.
    brush.resetBlur();
    assertEquals(1, resets);
    assertEquals(0, Core.countNonZero(diffOutside(new Rect(0, 0, 0, 0))));
  }

  @Test
  public void strokesAtTheImageEdgesAreClipped() {
    // Both points sit at corners, where the stroke area would reach past 0 and past 200x100; the
    // loop below checks that every rectangle handed to the editors was clipped inside the image.
    brush.writeBlur(1, 1, true);
    brush.writeBlur(199, 99, true);
    assertTrue(red(blurred, 1, 1) > 40 && red(blurred, 1, 1) < 215);
    assertTrue(red(blurred, 197, 97) > 40 && red(blurred, 197, 97) < 215);
    // The centre lies far from both corner strokes, so it must still equal the original.
    assertEquals(red(original, 100, 50), red(blurred, 100, 50));
    for (Rect r : editorRects) {
      assertTrue(r.toString(), r.x >= 0 && r.y >= 0 && r.x + r.width <= 200 && r.y + r.height <= 100);
    }
  }

  @Test
  public void brushSliderStartsAtTheValueAboveItsMinimum() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    EditorState size = new EditorState();
    size.setZoom(8);
    size.setRotation(100);
    size.setAlpha(30);
    int[] strength = new int[1];
    BrushAdapter adapter = new BrushAdapter(activity, R.layout.list_item_brush_property, new EditorState[] {size},
        (brushSize, brushStrength) -> strength[0] = brushStrength);
    // getDropDownView inflates the row for index 0; the FrameLayout only serves as the parent for
    // inflation.
    SeekBar slider = adapter.getDropDownView(0, null, new FrameLayout(activity)).findViewById(R.id.sb_brush_property_value);
    // The progress is the value minus the minimum: 30 − 8 = 22.
    assertEquals(22, slider.getProgress());  // 30 on a slider from 8 to 100
    // Moving one step to 23 reports 23 + 8 = 31 as the strength through the adapter's callback.
    slider.setProgress(slider.getProgress() + 1);
    assertEquals(31, strength[0]);
  }

  /** Single-channel map of the pixels that differ from the original, the given rectangle left out. */
  private Mat diffOutside(Rect keep) {
    Mat diff = new Mat();
    Core.absdiff(original, blurred, diff);
    Mat gray = new Mat();
    // Only channel 0 is compared; the stripes are pure black or white, so the colour channels
    // change together.
    Core.extractChannel(diff, gray, 0);
    // A zero-width keep rectangle skips the blanking, so every pixel of the image is counted.
    if (keep.width > 0) gray.submat(keep).setTo(new Scalar(0));
    return gray;
  }
}
