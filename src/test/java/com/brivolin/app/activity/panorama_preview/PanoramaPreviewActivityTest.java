/*
 * Checks the tour preview against a tour written straight into the app's Room database: the first
 * panorama's arrow points east to the second and, when triggered, loads it. storeTour writes the
 * rows on a worker thread and joins it. preview then opens the tour's screen and taps the card's
 * preview button. await polls the main looper until a condition holds. The tests share the backend
 * that ViewTourListActivityTest starts once per class. The visualizer test reuses these static
 * helpers.
 */
package com.brivolin.app.activity.panorama_preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import com.brivolin.app.R;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivityTest;
import com.brivolin.app.resource.database.ViewmakeDatabase;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import scene.arrow.ArrowObject;

/** The preview of a stored tour: the first panorama shows its arrow to the linked one, and the arrow leads there. */
@RunWith(RobolectricTestRunner.class)
public class PanoramaPreviewActivityTest {
  @BeforeClass public static void startBackend() throws Exception { ViewTourListActivityTest.startBackend(); }

  @AfterClass public static void stopBackend() { ViewTourListActivityTest.stopBackend(); }

  /** Stores a tour (id 40) with panoramas 1 and 2 linked by an arrow, off the main thread as Room asks. */
  public static void storeTour() throws InterruptedException {
    // join makes the rows exist before storeTour returns. The writes run on another thread because
    // Room rejects main-thread writes by default.
    Thread writer = new Thread(PanoramaPreviewActivityTest::writeTour);
    writer.start();
    writer.join();
  }

  private static void writeTour() {
    // The database is reached through the tour DAO's __db field, so the rows go into the same
    // database the app's repositories read.
    ViewmakeDatabase db = (ViewmakeDatabase) ((app.panorama.dao.TourDaoImpl)
        ((ViewmakeApplication) RuntimeEnvironment.getApplication()).appComponent.tours.getTourRepository().tourDao).__db;
    User user = new User();
    // The tour's userId of 0 refers to this user, so the user must be inserted before the tour.
    user.setId(0L);
    user.setName("");
    db.getSyncDao().insertUser(user);
    Tour tour = new Tour();
    tour.setId(40L);
    tour.setUserId(0L);
    tour.setName("harbour");
    db.getUserDao().insertTour(tour);
    PanoramasGroup group = new PanoramasGroup();
    group.setTourId(40L);
    group.setName("default");
    group.setDefaultGroup(true);
    // The id returned by the insert becomes each panorama's groupId, which puts both panoramas in
    // the tour's default group.
    long groupId = db.getPhotoDao().insertGroup(group);
    for (long id = 1; id <= 2; id++) {
      Panorama panorama = new Panorama();
      panorama.setId(id);
      panorama.setGroupId(groupId);
      panorama.setFolder("pano" + id);
      panorama.setPositionInCarousel((int) id);
      app.panorama.model5.PanoramaLocation place = new app.panorama.model5.PanoramaLocation();
      place.setLatitude(45.0);
      // Both panoramas share latitude 45.0, and their longitudes are 9.001 and 9.002, so the
      // bearing from panorama 1 to panorama 2 is 90 degrees.
      place.setLongitude(9.0 + id * 0.001);  // the second stands east of the first
      panorama.setInfo(place);
      db.getGroupDao().insertPanorama(panorama);
    }
    PanoramaArrowConnection link = new PanoramaArrowConnection();
    link.setFirstPanoramaId(1L);
    link.setSecondPanoramaId(2L);
    // There is one link, from panorama 1 to panorama 2, which the preview shows as the first
    // panorama's only arrow.
    db.getLinkDao().insert(link);
  }

  /** Opens the stored tour's screen and, from its card's preview button, the preview. */
  public static PanoramaPreviewActivity preview() throws InterruptedException {
    return ViewSelectedTourActivityTest.tap(ViewSelectedTourActivityTest.open(40L, 2),
        R.id.btn_info_viewmake_show_preview, PanoramaPreviewActivity.class);
  }

  public static void await(BooleanSupplier done) throws InterruptedException {
    // Each round drains the main looper, where background results are posted, then sleeps 10 ms,
    // for at most 500 rounds (about five seconds). On timeout it returns without failing, so
    // callers assert the condition afterwards.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  @Test
  public void arrowOfTheFirstPanoramaLoadsTheSecond() throws Exception {
    storeTour();
    PanoramaPreviewActivity preview = preview();
    // The marker layer's list is read by reference once; the wait below watches it fill.
    java.util.List<ArrowObject> arrows = preview.visualizerView.getPanoramaArrowManager().markerLayer.arrows;
    await(() -> preview.visualizerView.currentPanorama != null && !arrows.isEmpty() && preview.carouselAdapter != null);

    assertEquals(Long.valueOf(1), preview.visualizerView.currentPanorama.getId());
    assertEquals(2, preview.carouselAdapter.getItemCount());
    assertEquals(1, arrows.size());
    ArrowObject arrow = arrows.get(0);
    // The arrow's model carries the target panorama's id, 2, in its timestamp field.
    assertEquals(Long.valueOf(2), arrow.getModel().getTimestamp());
    // A 90-degree bearing gives -(90 + 180) = -270, matched within half a degree.
    assertEquals(-270f, arrow.getModel().getSpeed(), 0.5f);  // bearing 90 (east) as the scene's yaw, -(bearing + 180)

    arrow.getTransform().getCallback().onGazeEnter(arrow);  // what a tap on the arrow ends in
    // The condition reads currentPanorama without a null check, which holds because it was set
    // before the first wait returned.
    await(() -> preview.visualizerView.currentPanorama.getId() == 2L);
    assertEquals(Long.valueOf(2), preview.visualizerView.currentPanorama.getId());
  }

  /** The graphics settings (stored as table indexes, as the settings screen stores them) size what the viewer's renderer loads. */
  @Test
  public void graphicsSettingsSizeThePanoramaTheRendererLoads() throws Exception {
    android.content.Context context = RuntimeEnvironment.getApplication();
    // commit writes the settings before the preview opens, so the viewer reads them when it loads.
    android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString(context.getString(R.string.pref_visualizer_graphic_setting_image_resolution_key), "1")  // 2048 x 1024
        .putString(context.getString(R.string.pref_visualizer_graphic_setting_image_tile_resolution_key), "1")  // 512 px
        .putString(context.getString(R.string.pref_visualizer_graphic_setting_canvas_tile_resolution_key), "1")  // 512 px
        .commit();
    storeTour();
    preview();
    // The four sizes are static EngineState fields, read after the preview has loaded the first
    // panorama.
    assertEquals(2048, app.engine.EngineState.worldWidth);
    assertEquals(1024, app.engine.EngineState.worldHeight);
    assertEquals(512, app.engine.EngineState.cacheSize);  // the largest texture a tile may have
    assertEquals(512, app.engine.EngineState.textureBudget);
  }
}
