/*
 * Covers the nadir-logo path. PanoramaTilesTask reads the image a LogoViewModel points at and
 * writes the unwrapped strip and preview images into a new folder under the photos directory. It
 * then stores a Nadir row through NadirSources, starts TilesGeneratorService for it, and reports
 * to the CompletableCallback given to setCallback. A TileGeneratorHandler NADIR message then cuts
 * the strip into tiles. The second test checks that an unreadable file ends in onError alone, with
 * no row saved and no service started.
 */
package app.panorama.nadir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import androidx.room.Room;
import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.nadir.repository.NadirLocalSource;
import app.nadir.repository.NadirRepository;
import app.nadir.repository.NadirSources;
import app.panorama.logo.viewmodel.LogoViewModel;
import app.panorama.model.render.TimedRenderMode;
import app.panorama.model5.Nadir;
import app.testsupport.OpenCvShadows;
import app.tiles.generator.TileGeneratorCallback;
import app.tiles.generator.TileGeneratorHandler;
import app.tour.upload.tasks.CompletableCallback;
import com.brivolin.app.R;
import com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor.EditPanoramaNadirActivity;
import com.brivolin.app.resource.database.ViewmakeDatabase;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Placing a logo on the nadir: the chosen square is unwrapped into nadir.png, recorded, and the tile service cuts its tiles. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class})
public class PanoramaTilesTaskTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  private ViewmakeDatabase db;

  @Before
  public void open() {
    assertTrue(OpenCVLoader.initDebug());
    // With computation and main-thread work made trampolines, the task and its callback finish
    // inside setCallback; otherwise placed would still be empty at the first assert.
    RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
    RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ViewmakeDatabase.class)
        .allowMainThreadQueries().build();
  }

  @After
  public void close() {
    db.close();
    RxJavaPlugins.reset();
    RxAndroidPlugins.reset();
  }

  @Test
  public void placesALogoAndCutsItsTiles() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // a 400x400 logo: green disc on white
    BufferedImage logo = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < 400; y++) {
      for (int x = 0; x < 400; x++) {
        // The disc has radius 150 around (200, 200), so the centre is green and the corners, such
        // as (2, 2), are white.
        boolean inDisc = (x - 200) * (x - 200) + (y - 200) * (y - 200) < 150 * 150;
        logo.setRGB(x, y, inDisc ? 0x00c000 : 0xffffff);
      }
    }
    File file = tmp.newFile("logo.png");
    ImageIO.write(logo, "png", file);

    // the editor shows the whole logo unscaled; its strip takes 615 rows of a 4096-row panorama (as the nadir editor sets)
    LogoViewModel editor = new LogoViewModel();
    editor.setImageUri(Uri.fromFile(file));
    editor.setImageWidth(EditPanoramaNadirActivity.NADIR_STRIP_HEIGHT);
    editor.setImageHeight(400);
    editor.offsetX = 400;
    editor.offsetY = 400;
    NadirSources logos = new NadirSources(new NadirRepository(db.getLayerDao()), null, new NadirLocalSource(db.getLayerDao()));
    PanoramaTilesTask task = new PanoramaTilesTask(editor, app, logos);
    List<Nadir> placed = new ArrayList<>();
    // setCallback is what starts the task here: with the trampolined schedulers, onSuccess has
    // already run by the time it returns.
    task.setCallback(new CompletableCallback<Nadir>() {
      @Override public void onSuccess(Nadir result) { placed.add(result); }
      @Override public void onError(ErrorCode error) { throw new AssertionError(error); }
      @Override public void onDone() {}
    });

    assertEquals(1, placed.size());
    Nadir nadir = placed.get(0);
    // the logo's own folder among the photos
    String cache = nadir.getFolder();
    // The logo gets a fresh folder directly inside the photos directory.
    assertEquals(ServiceLocator.getCacheService().getPhotosDir(app), new File(cache).getParent());
    assertEquals(15, nadir.getHeight());
    // Reading the row back by id shows the folder was persisted in the database, not only set on
    // the returned object.
    assertEquals(cache, db.getLayerDao().findNadir(nadir.getId()).getFolder());
    // Robolectric records started services instead of running them, so the Intent can be
    // inspected. Its panorama-id extra carries the Nadir's own id.
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(TilesGeneratorService.class.getName(), started.getComponent().getClassName());
    assertEquals((long) nadir.getId(), started.getLongExtra(TilesGeneratorService.EXTRA_PANORAMA_ID, -1));
    assertEquals(TimedRenderMode.RenderMode.NADIR, started.getSerializableExtra(TilesGeneratorService.EXTRA_GENERATION_TYPE));

    // the unwrapped logo, 615 rows high, is the nadir image the tile service reads; the card's overlay is 1024 wide
    Mat unwrapped = Imgcodecs.imread(ServiceLocator.getCacheService().getNadirPath(cache), -1);
    assertEquals(615, unwrapped.rows());
    Mat top2 = Imgcodecs.imread(ServiceLocator.getCacheService().getTop2Path(cache), -1);
    assertEquals(1024, top2.cols());
    assertEquals(76, top2.rows());
    // the logo seen from below: a 400 px (then 512 px) disc, green in the middle, cut round
    Mat view = Imgcodecs.imread(ServiceLocator.getCacheService().getViewPath(cache), -1);
    Mat resized = Imgcodecs.imread(ServiceLocator.getCacheService().getResizedPath(cache), -1);
    assertEquals(400, view.cols());
    assertEquals(512, resized.rows());
    double[] middle = view.get(200, 200);
    // Index 1 is green whether the channels are read as RGB or BGR, since green is the middle
    // channel either way. The middle is opaque, while the corner (2, 2) lies outside the round cut
    // and is transparent.
    assertTrue(Arrays.toString(middle), middle[1] > 150 && middle[0] < 60 && middle[2] < 60 && middle[3] == 255);
    assertEquals(0, view.get(2, 2)[3], 0);

    // the tile service's nadir task (fast setting) cuts nadir.png into tiles_nadir
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putBoolean(app.getString(R.string.pref_settings_elaboration_turbo_mode_key), true).commit();
    List<String> events = new ArrayList<>();
    TileGeneratorHandler handler = new TileGeneratorHandler(Looper.getMainLooper(), new TileGeneratorCallback() {
      @Override public void onReady() {}
      @Override public void onProgress(int percent) {}
      @Override public void onTileDone(long tileId) {}
      @Override public void onTaskDone(TimedRenderMode done) { events.add("done " + done.getMode()); }
    }, null, logos, app);
    Message message = Message.obtain();
    message.obj = new TimedRenderMode(nadir.getId(), TimedRenderMode.RenderMode.NADIR);
    // handleMessage runs the NADIR task on the test thread; onTaskDone is the only event recorded,
    // and it must fire exactly once.
    handler.handleMessage(message);
    assertEquals("[done NADIR]", events.toString());
    File tiles = new File(ServiceLocator.getCacheService().getTilesNadirPath(cache));
    assertEquals(46, tiles.list().length);  // the tiles the strip reaches; clear ones above it are not kept
    // zoom 1, left half: clear above the strip (its bottom 77 rows); the logo's rim at the strip's top (white), its middle at the bottom, the nadir (green)
    Mat half = Imgcodecs.imread(new File(tiles, "0_0_1.png").getPath(), -1);
    assertEquals(512, half.rows());
    // The strip fills the bottom 77 rows, so a 512-row tile is clear above row 512 − 77 = 435. Row
    // 400 lies above it, 440 sits near the strip's top (the logo's white rim), and 505 lies near
    // the bottom (the green centre).
    double[] clear = half.get(400, 256), rim = half.get(440, 256), centre = half.get(505, 256);
    assertEquals(0, clear[3], 0);
    assertTrue(Arrays.toString(rim), rim[0] > 200 && rim[1] > 200 && rim[2] > 200);
    assertTrue(Arrays.toString(centre), centre[1] > 150 && centre[0] < 60 && centre[2] < 60);
  }

  @Test
  public void aLogoThatCannotBeReadIsReportedAndNothingIsSaved() {
    LogoViewModel editor = new LogoViewModel();
    // The file is never created, so reading the logo fails.
    editor.setImageUri(Uri.fromFile(new File(tmp.getRoot(), "gone.png")));
    editor.setImageWidth(4096);
    NadirSources logos = new NadirSources(new NadirRepository(db.getLayerDao()), null, new NadirLocalSource(db.getLayerDao()));
    List<String> events = new ArrayList<>();
    new PanoramaTilesTask(editor, RuntimeEnvironment.getApplication(), logos).setCallback(new CompletableCallback<Nadir>() {
      @Override public void onSuccess(Nadir result) { events.add("saved"); }
      @Override public void onError(ErrorCode error) { events.add("error"); }
      @Override public void onDone() { events.add("done"); }
    });
    // Only onError fires; neither onSuccess nor onDone follows it.
    assertEquals("[error]", events.toString());
    // No Nadir row was written to the database.
    assertEquals(0, db.getLayerDao().getAllDorlaza().size());
    // A null here means no service start was recorded.
    assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
  }
}
