/*
 * Runs one panorama tile job synchronously: a two-colour photo is written where the cache service
 * expects the panorama, a matching row goes into an in-memory Room database, and
 * TileGeneratorHandler.handleMessage is called directly with a render request for it. The callback
 * records events and progress; the test then counts the tiles per zoom level, checks the colours
 * of the two zoom-1 tiles and reads the elaborated flag back.
 */
package app.tiles.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import androidx.room.Room;
import app.api.ServiceLocator;
import app.panorama.data.LocalItemStore;
import app.panorama.data.RepositoryBundle;
import app.panorama.model.render.TimedRenderMode;
import app.panorama.model5.Panorama;
import app.testsupport.OpenCvShadows;
import com.brivolin.app.R;
import com.brivolin.app.resource.database.ViewmakeDatabase;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The tile service's work for a new panorama: the photo is cut into the viewer's 170 tiles on four zoom levels. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class})
public class TileGeneratorHandlerTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  private ViewmakeDatabase db;
  private final List<Integer> progress = new ArrayList<>();
  private final List<String> events = new ArrayList<>();

  @Before
  public void open() {
    // OpenCV must report itself ready before any Mat is created in the test.
    assertTrue(org.opencv.android.OpenCVLoader.initDebug());
    db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ViewmakeDatabase.class)
        .allowMainThreadQueries().build();
  }

  @After
  public void close() {
    db.close();
  }

  @Test
  public void cutsANewPanoramaIntoTiles() throws Exception {
    // a 2:1 photo, left half red, right half blue (BGR for imwrite)
    File folder = tmp.newFolder("pano");
    Mat photo = new Mat(1024, 2048, CvType.CV_8UC3, new Scalar(0, 0, 255));
    // submat shares the photo's pixels, so filling the 1024 by 1024 region starting at column 1024
    // paints the photo's right half blue while the left stays red.
    photo.submat(new Rect(1024, 0, 1024, 1024)).setTo(new Scalar(255, 0, 0));
    assertTrue(Imgcodecs.imwrite(ServiceLocator.getCacheService().getPanoramaPath(folder.getPath()), photo));
    Panorama panorama = new Panorama();
    panorama.setFolder(folder.getPath());
    // The inserted row's id is what the render request names, linking the job to this folder.
    long id = db.getGroupDao().insertPanorama(panorama);
    // the fast setting: the whole photo is read into one matrix
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putBoolean(RuntimeEnvironment.getApplication().getString(R.string.pref_settings_elaboration_turbo_mode_key), true)
        .commit();

    TileGeneratorHandler handler = new TileGeneratorHandler(Looper.getMainLooper(), new TileGeneratorCallback() {
      @Override public void onReady() { events.add("ready"); }
      @Override public void onProgress(int percent) { progress.add(percent); }
      @Override public void onTileDone(long tileId) { events.add("tile"); }
      @Override public void onTaskDone(TimedRenderMode task) { events.add("done " + task.getMode()); }
    }, new RepositoryBundle(null, null, new LocalItemStore(db.getGroupDao())), null, RuntimeEnvironment.getApplication());
    // handleMessage is called on the test thread instead of going through the main looper, so the
    // whole job has finished when it returns.
    Message message = Message.obtain();
    message.obj = new TimedRenderMode(id, TimedRenderMode.RenderMode.PANORAMA);
    handler.handleMessage(message);

    // The expected list has no "tile" entry, so the test also holds that onTileDone is not called
    // for this job.
    assertEquals("[ready, done PANORAMA]", events.toString());
    assertEquals(Integer.valueOf(0), progress.get(0));
    assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
    File tiles = new File(folder, "tiles");
    String[] names = tiles.list();
    // 170 is 2 + 8 + 32 + 128, the tiles of zoom levels 1 to 4.
    assertEquals(170, names.length);
    int[] perZoom = new int[5];
    for (String name : names) {
      assertTrue(name, name.endsWith(".jpeg") && !name.startsWith("lock_"));
      // The name is split at every non-digit character and its third field is taken as the zoom
      // level, so a zoom-0 tile would show up in perZoom[0], which must stay 0.
      perZoom[Integer.parseInt(name.split("\\D")[2])]++;
    }
    // zoom 1: 2x1, zoom 2: 4x2, zoom 3: 8x4, zoom 4: 16x8 tiles of 512 px
    assertEquals("[0, 2, 8, 32, 128]", java.util.Arrays.toString(perZoom));
    // the zoom-1 tiles are the photo's halves: red on the left, blue on the right
    Mat left = Imgcodecs.imread(new File(tiles, ServiceLocator.getCacheService().formatJpegName(0, 0, 1)).getPath());
    Mat right = Imgcodecs.imread(new File(tiles, ServiceLocator.getCacheService().formatJpegName(1, 0, 1)).getPath());
    assertEquals(512, left.cols());
    assertEquals(512, left.rows());
    // Core.mean returns per-channel means in the BGR order imread gives, so val[2] is red and
    // val[0] is blue.
    Scalar l = Core.mean(left), r = Core.mean(right);
    assertTrue(l.toString(), l.val[2] > 200 && l.val[0] < 50);
    assertTrue(r.toString(), r.val[0] > 200 && r.val[2] < 50);
    // The job also marks the panorama row as elaborated.
    assertTrue(db.getGroupDao().getPanorama(id).isElaborated());
  }
}
