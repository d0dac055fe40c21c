/*
 * Runs the blur pipeline on an 8192x4096 striped image. BlurHandler strokes are forwarded to a
 * BlurEditorComposite, and once loadFromFile returns true, the mask and blurred-area images exist
 * in the panorama folder. A TileGeneratorHandler BLUR task then reads them for a panorama row
 * pointing at that folder and writes tiles_blur. The order matters: resize and reset come before
 * the first stroke, the strokes before loadFromFile, and the panorama row and fast setting before
 * the message is handled.
 */
package app.panorama.blur.editor.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import androidx.room.Room;
import app.api.ServiceLocator;
import app.panorama.blur.editor.BlurHandler;
import app.panorama.data.LocalItemStore;
import app.panorama.data.RepositoryBundle;
import app.panorama.model.render.TimedRenderMode;
import app.panorama.model5.Panorama;
import app.testsupport.OpenCvShadows;
import app.tiles.generator.TileGeneratorCallback;
import app.tiles.generator.TileGeneratorHandler;
import com.brivolin.app.R;
import com.brivolin.app.resource.database.ViewmakeDatabase;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Blurring a panorama: brush strokes saved as the mask and the blurred areas, then cut into the blurred tiles. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class})
public class BlurEditorCompositeTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void savesMaskAndBlurredAreasThenTheirTiles() throws Exception {
    assertTrue(OpenCVLoader.initDebug());
    File folder = tmp.newFolder("pano");
    // the editor's image (RGBA, as Utils.bitmapToMat gives it): black and white stripes 2 px wide
    Mat original = new Mat(4096, 8192, CvType.CV_8UC4, new Scalar(0, 0, 0, 255));
    for (int x = 0; x < 8192; x += 4) original.submat(new Rect(x, 0, 2, 4096)).setTo(new Scalar(255, 255, 255, 255));
    Mat blurred = original.clone();
    BlurEditorComposite editor = new BlurEditorComposite();
    // The editor is sized to the image before reset and before any stroke, so the stroke
    // rectangles BlurHandler passes in image coordinates fall inside it.
    editor.resize(original.width(), original.height());
    editor.reset();
    BlurHandler brush = new BlurHandler(original, blurred, 30, 8, 30);
    brush.setBlurHandlerListener(editor);
    // The two strokes are far apart. The first one stays, and the second one is erased by the next
    // call, so the saved images must show only the first.
    brush.writeBlur(1000, 1000, true);
    brush.writeBlur(6000, 3000, true);
    brush.writeBlur(6000, 3000, false); // erased again
    assertTrue(editor.loadFromFile(folder.getPath()));

    // the mask: white and opaque where blurred, empty elsewhere
    Mat mask = Imgcodecs.imread(ServiceLocator.getCacheService().getMaskPath(folder.getPath()), Imgcodecs.IMREAD_UNCHANGED);
    assertEquals(4, mask.channels());
    assertEquals(8192, mask.cols());
    // Alpha marks the mask: 255 at the kept stroke, 0 at the erased stroke and 0 at an untouched
    // point midway.
    assertEquals(255, mask.get(1000, 1000)[3], 0);
    assertEquals(0, mask.get(3000, 6000)[3], 0);
    assertEquals(0, mask.get(2000, 4000)[3], 0);
    // the blurred areas: the grey of the stroke, transparent elsewhere
    Mat areas = Imgcodecs.imread(ServiceLocator.getCacheService().getBlurredMaskPath(folder.getPath()), Imgcodecs.IMREAD_UNCHANGED);
    assertEquals(4, areas.channels());
    double[] stroke = areas.get(1000, 1000);
    // A value between 40 and 215 can only come from averaging the black and white columns, and
    // alpha 255 shows the area was kept.
    assertTrue(stroke[0] > 40 && stroke[0] < 215 && stroke[3] == 255);
    assertEquals(0, areas.get(3000, 6000)[3], 0);
    assertEquals(0, areas.get(100, 100)[3], 0);

    // the tile service's blur task cuts the blurred areas into tiles_blur
    ViewmakeDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ViewmakeDatabase.class)
        .allowMainThreadQueries().build();
    Panorama panorama = new Panorama();
    panorama.setFolder(folder.getPath());
    // The BLUR task is addressed by this generated id, and the panorama row gives it the folder to
    // read from.
    long id = db.getGroupDao().insertPanorama(panorama);
    // commit writes synchronously, so the fast setting is stored before the handler runs.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putBoolean(RuntimeEnvironment.getApplication().getString(R.string.pref_settings_elaboration_turbo_mode_key), true)
        .commit();
    TileGeneratorHandler handler = new TileGeneratorHandler(Looper.getMainLooper(), new TileGeneratorCallback() {
      @Override public void onReady() {}
      @Override public void onProgress(int percent) {}
      @Override public void onTileDone(long tileId) {}
      @Override public void onTaskDone(TimedRenderMode task) {}
    }, new RepositoryBundle(null, null, new LocalItemStore(db.getGroupDao())), null, RuntimeEnvironment.getApplication());
    Message message = Message.obtain();
    message.obj = new TimedRenderMode(id, TimedRenderMode.RenderMode.BLUR);
    // Calling handleMessage directly runs the task on the test thread, so tiles_blur is complete
    // when it returns, instead of the message waiting on the main looper.
    handler.handleMessage(message);
    db.close();

    File tiles = new File(folder, "tiles_blur");
    String[] names = tiles.list();
    // File.list gives no order, so the names are sorted before being compared as a string.
    java.util.Arrays.sort(names);
    // only the tiles the stroke at (1000,1000) touches, one per zoom level, kept transparent around it (PNG)
    assertEquals("[0_0_1.png, 0_0_2.png, 0_0_3.png, 1_1_4.png]", java.util.Arrays.toString(names));
    // The image point (1000, 1000) is read at (1000 − 512, 1000 − 512) = (488, 488) in this tile,
    // so the tile starts at pixel 512 on both axes at full scale.
    Mat tile = Imgcodecs.imread(new File(tiles, "1_1_4.png").getPath(), Imgcodecs.IMREAD_UNCHANGED);
    assertEquals(4, tile.channels());
    assertEquals(255, tile.get(1000 - 512, 1000 - 512)[3], 0);
    // The tile's corner lies far from the stroke and must have stayed transparent.
    assertEquals(0, tile.get(10, 10)[3], 0);
  }
}
