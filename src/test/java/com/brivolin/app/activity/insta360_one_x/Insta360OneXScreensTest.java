/*
 * Runs the camera flows against a local CameraServer: connecting from the tour screen, shooting
 * one picture and queueing it for download, showing the offline state when the camera is off, and
 * importing gallery pictures through to tiled panoramas. Each test starts a fresh camera before
 * and stops it after. System properties are cloned when the test instance is made and restored at
 * the end, so whatever a test or the camera setup changes does not reach the next test. connect()
 * turns Wi-Fi on and fires the connectivity callback the connection screen registered, which lets
 * its session open. Background services are driven by hand: handOn replays started intents into a
 * service controller, so the export and tile steps run inside the test.
 */
package com.brivolin.app.activity.insta360_one_x;

import static com.brivolin.app.services.ServiceJobs.started;
import static com.brivolin.app.services.ServiceJobs.queued;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.demoUser;
import static com.brivolin.app.activity.insta360_pro.Insta360ProScreensTest.placeOnTheMapThenShoot;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.tour;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static com.brivolin.app.services.ServiceJobs.offMain;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import app.camera.common.CameraHosts;
import app.camera.core.CameraController;
import app.panorama.model5.PendingDownload;
import com.afollestad.materialdialogs.DialogAction;
import com.brivolin.app.activity.insta360_one_x.camera.Insta360OneXCameraActivity;
import com.brivolin.app.activity.insta360_one_x.connection.Insta360OneXConnectionActivity;
import com.brivolin.app.activity.insta360_one_x.gallery.Insta360OneXGalleryActivity;
import com.brivolin.app.activity.insta360_pro.gallery.Insta360ProImageVisualizerActivity;
import com.brivolin.app.services.image_downloader.ImageDownloaderService;
import com.brivolin.stub.camera.CameraServer;
import app.panorama.data.ItemRepository;
import app.panorama.model5.Panorama;
import app.testsupport.FrescoForTests;
import app.testsupport.OpenCvShadows;
import com.brivolin.app.activity.insta360_pro.Insta360ProScreensTest;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import com.melsatra.insta360.export.services.ExportService;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import java.time.Duration;
import java.util.List;
import java.util.Properties;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import com.brivolin.app.R;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivityTest;

/**
 * The Insta360 ONE X from the tour screen's add sheet, against the stand-in camera on loopback: the camera
 * session's stand-in (app.camera.driver.CameraDriver) opens over the camera's Wi-Fi; shooting, the gallery and
 * the download run over the camera's HTTP commands; the stitcher's stand-ins (com.brivolin.stub.stitcher) turn
 * each downloaded picture into its panorama. The live preview stream needs the native driver: it stays opening.
 */
@RunWith(RobolectricTestRunner.class)
public class Insta360OneXScreensTest {
  /**
   * Taken when the instance is made, before startCamera runs. JUnit makes a new instance for each
   * test, so each test restores its own starting properties.
   */
  private final Properties saved = (Properties) System.getProperties().clone();
  private CameraServer camera;

  /** The app reads the camera's address at its first camera call, after this. */
  @Before public void startCamera() throws Exception {
    camera = new CameraServer(CameraServer.Kind.ONE_X, 0, 0);
    camera.start();
    camera.pointAppAtThis();
  }

  @After public void stopCamera() {
    camera.stop();
    System.setProperties(saved);
  }

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** The phone joins the camera's Wi-Fi with the ONE X's connection screen open, from the tour screen's add sheet. */
  private static ActivityController<Insta360OneXConnectionActivity> connect(long tourId) throws Exception {
    // Wi-Fi is on and joined before the screen is built, so the screen starts out waiting with its
    // progress bar shown.
    Insta360ProScreensTest.wifiOnAndJoined();
    ActivityController<Insta360OneXConnectionActivity> screen = Robolectric.buildActivity(Insta360OneXConnectionActivity.class,
        ViewSelectedTourActivityTest.addFrom(tourId, R.string.insta360_one_x_title)).setup();
    assertEquals(View.VISIBLE, screen.get().progressBar.getVisibility());
    ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    // Fires onAvailable with a new network of id 1 on one registered callback, the first the
    // iterator yields. This is the step that lets the screen go on to open the camera session.
    shadowOf(connectivity).getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(1));
    return screen;
  }

  @Test
  public void connectShootAndQueueThePictureForImport() throws Exception {
    // A signed-in user and a stored tour give the connection screen a real tour id to add the
    // picture to.
    demoUser();
    long tourId = tour("Camera walk", false, null).getId();
    ActivityController<Insta360OneXConnectionActivity> connection = connect(tourId);
    Insta360OneXConnectionActivity choice = connection.get();
    // the session opens over the camera's access point, gets the camera's options and is ready
    until(() -> choice.galleryCameraChoice.getVisibility() == View.VISIBLE);
    // The controller is a single shared instance, so its status reflects the session this screen
    // opened.
    assertEquals(CameraController.CameraStatus.READY, CameraController.getInstance().getCameraStatus());
    assertEquals(View.GONE, choice.connectionChoice.getVisibility());
    assertEquals(View.GONE, choice.progressBar.getVisibility());
    assertEquals(List.of("Gallery", "Camera"), List.of(choice.galleryButton.getText().toString(), choice.cameraButton.getText().toString()));
    // opening sets the camera's clock and the adoption system: the camera holds them
    until(() -> camera.option("sys_adoption") != null);
    assertEquals(1, camera.option("sys_adoption").getAsInt());
    // The camera's clock must be within 60 seconds of the test's clock, both counted in seconds
    // since the epoch.
    assertEquals(System.currentTimeMillis() / 1000, camera.option("local_time").getAsLong(), 60);

    choice.cameraButton.performClick();
    ActivityController<Insta360OneXCameraActivity> shooting =
        Robolectric.buildActivity(Insta360OneXCameraActivity.class, shadowOf(choice).getNextStartedActivity()).setup();
    Insta360OneXCameraActivity screen = shooting.get();
    placeOnTheMapThenShoot(screen.gpsPickerLayout, screen.bottomSheetBehavior, screen.takePictureButton);
    // the camera answers "inProgress": the screen asks again two seconds later, then the picture is ready
    until(() -> screen.localPath != null);
    // Advances the paused main looper by two seconds, so the delayed second request runs without
    // waiting in real time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    until(() -> screen.previewDialog != null && screen.previewDialog.isShowing());
    // The file URL is the camera's base URL joined with the first file name the camera recorded.
    assertEquals(CameraHosts.oneXUrl() + camera.fileNames().get(0), screen.fileUrl);

    assertEquals("Import", screen.previewDialog.getActionButton(DialogAction.POSITIVE).getText().toString());
    screen.previewDialog.getActionButton(DialogAction.POSITIVE).performClick();
    // started gives the downloader's start intent once the app has asked for it. queued(3) must
    // then hold just this picture, tied to this tour.
    until(() -> started(ImageDownloaderService.class) != null);
    List<PendingDownload> pending = queued(3);
    assertEquals(1, pending.size());
    assertEquals("IMG_0001.jpg", pending.get(0).getPanoramaName());
    assertEquals(Long.valueOf(tourId), pending.get(0).getTourId());
    shooting.pause().stop().destroy();

    // the camera is switched off: an option set now is refused, and the next heartbeat finds it gone and the
    // connection screen shows it offline
    camera.stop();
    // Set after the camera stopped, so the call is refused; the null offset below shows the value
    // was not kept.
    CameraController.getInstance().setOriginOffset("2_0_0_0_0_0_0");
    // Advancing exactly one heartbeat interval lets the next heartbeat run and find the camera
    // gone.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CameraController.HEARTBEAT_INTERVAL));
    until(() -> choice.connectionChoice.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, choice.connectionChoice.getVisibility());
    assertEquals(View.GONE, choice.galleryCameraChoice.getVisibility());
    assertTrue(choice.snackbar.isShown());
    assertNull(CameraController.getInstance().getOriginOffset());
    connection.pause().stop().destroy();
  }

  @Test
  public void aStoppedCameraShowsTheConnectionScreenOffline() throws Exception {
    // Stopped before connecting, so the session cannot open. 7 is passed as the tour id with no
    // tour created for it.
    camera.stop();
    ActivityController<Insta360OneXConnectionActivity> connection = connect(7L);
    Insta360OneXConnectionActivity screen = connection.get();
    until(() -> screen.snackbar != null && screen.snackbar.isShown());
    assertEquals(View.VISIBLE, screen.connectionChoice.getVisibility());
    assertEquals(View.GONE, screen.galleryCameraChoice.getVisibility());
    assertEquals(View.GONE, screen.progressBar.getVisibility());
    connection.pause().stop().destroy();
  }

  @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)  // as on a phone, a recycled bitmap fails to compress
  @Config(shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class})
  public void importTwoPicturesPickedInTheGalleryIntoTheTour() throws Exception {
    // Two pictures are taken on the camera before the app connects, so the gallery finds both.
    camera.takePicture();
    camera.takePicture();
    long tourId = Insta360ProScreensTest.tourWithGroup();
    ActivityController<Insta360OneXConnectionActivity> connection = connect(tourId);
    Insta360OneXConnectionActivity choice = connection.get();
    until(() -> choice.galleryCameraChoice.getVisibility() == View.VISIBLE);
    choice.galleryButton.performClick();
    Insta360OneXGalleryActivity screen =
        Robolectric.buildActivity(Insta360OneXGalleryActivity.class, shadowOf(choice).getNextStartedActivity()).setup().get();
    // Waits for both items and for the second to have a view holder, because the selection step
    // below clicks that holder.
    until(() -> screen.adapter.getItemCount() == 2 && screen.adapter.items.get(1).getViewHolder() != null);
    assertEquals(View.GONE, screen.emptyView.getVisibility());

    // a tap opens the picture from the camera's file address
    screen.adapter.items.get(0).getViewHolder().getCard().performClick();
    Intent viewer = shadowOf(screen).getNextStartedActivity();
    assertEquals(Insta360ProImageVisualizerActivity.class.getName(), viewer.getComponent().getClassName());
    assertEquals(CameraHosts.oneXUrl() + camera.fileNames().get(0), viewer.getStringExtra("fileUrl"));

    // a long press starts selecting; a tap selects the second
    screen.adapter.items.get(0).getViewHolder().getCard().performLongClick();
    assertEquals(View.VISIBLE, screen.importButton.getVisibility());
    // The second holder must switch to CHECK_LIST mode before it is tapped, so the tap selects it.
    until(() -> screen.adapter.items.get(1).getViewHolder().getListener() == Insta360OneXGalleryActivity.ViewMode.CHECK_LIST);
    screen.adapter.items.get(1).getViewHolder().getCard().performClick();
    screen.importButton.performClick();
    until(() -> started(ImageDownloaderService.class) != null);
    // Both selected pictures are now queued.
    assertEquals(2, queued(3).size());

    // the downloader fetches each picture from the camera; the export service turns it into the panorama,
    // then it gets its thumbnail, joins the tour and is cut into tiles
    FrescoForTests.initialize(app());
    // The downloader is built from the start intent the app asked for and handed it as start id 1.
    ImageDownloaderService downloads = Robolectric.buildService(ImageDownloaderService.class,
        started(ImageDownloaderService.class)).create().startCommand(0, 1).get();
    // The export and tile services are only created here; they receive work solely through handOn.
    ServiceController<ExportService> export = Robolectric.buildService(ExportService.class).create();
    ServiceController<TilesGeneratorService> tiles = Robolectric.buildService(TilesGeneratorService.class).create();
    // A one-element array, so the lambdas can keep the count of export starts already handed on,
    // and each poll delivers only new ones.
    int[] exports = {0};
    try {
      // Up to six waits, stopping early once the downloader stops itself. Every poll hands any new
      // export starts to the export service.
      for (int i = 0; i < 6 && !shadowOf(downloads).isStoppedBySelf(); i++) until(() -> {
        exports[0] = handOn(export, exports[0]);
        return shadowOf(downloads).isStoppedBySelf();
      });
      // Hands every tile start to the tile service at once; there must be two, one per panorama.
      assertEquals(2, handOn(tiles, 0));
      // Then waits, again up to six times, for the tile queue to empty.
      for (int i = 0; i < 6 && !tiles.get().queue.getTasks().isEmpty(); i++) until(() -> tiles.get().queue.getTasks().isEmpty());
    } finally {  // the export service makes itself the process's crash handler
      // Done in finally, so the handler is reset from the export service's defaultExceptionHandler
      // field even when a wait fails.
      Thread.setDefaultUncaughtExceptionHandler(export.get().defaultExceptionHandler);
    }
    // Nothing stays queued once both pictures are imported.
    assertTrue(queued(3).isEmpty());
    List<Panorama> panoramas = offMain(() -> ItemRepository.getDao(downloads.downloader.tourRepository.getRepository()).getTourPanoramaList(tourId));
    assertEquals(2, panoramas.size());
    assertEquals(List.of("IMG_0001.jpg", "IMG_0002.jpg"), List.of(panoramas.get(0).getDescription(), panoramas.get(1).getDescription()));
    for (Panorama panorama : panoramas) {  // the camera's pictures (the app adds its EXIF to the file)
      // Fetches each original from the camera by its description and compares decoded pixels
      // rather than bytes, since the stored file also carries the app's EXIF.
      URL picture = new URL(CameraHosts.oneXUrl() + "/DCIM/Camera01/" + panorama.getDescription());
      assertArrayEquals(pixels(picture.openStream()), pixels(new FileInputStream(new File(panorama.getFolder(), "panorama.jpg"))));
      assertTrue(new File(panorama.getFolder(), "thumbnail").length() > 100);
      assertEquals(170, new File(panorama.getFolder(), "tiles").list().length);
    }

    // a picture queued once the downloader has finished goes through the same downloader too
    Panorama third = new Panorama();
    // takePicture returns the new picture's download link, and the link's last path part becomes
    // the description.
    third.setDownloadLink(camera.takePicture());
    third.setDescription(new File(third.getDownloadLink()).getName());
    // Saved straight into the repository as a record for this tour. An error fails the test from
    // inside the callback.
    com.brivolin.app.services.ServiceJobs.app().items.getRepository().saveItems(
        List.of(app.camera.control.SessionMapper.buildRecord(third, 3, tourId)), new app.callback.ResultCallback<Void>() {
          @Override public void onSuccess(Void data) {}
          @Override public void onError(app.callback.ErrorCode errorCode) { throw new AssertionError(errorCode); }
        });
    // Waits until the saved record shows up as the one pending download.
    until(() -> { try { return queued(3).size() == 1; } catch (Exception e) { throw new AssertionError(e); } });
    // Starts the same downloader again with start id 2, so it takes up the new item after it had
    // finished.
    downloads.onStartCommand(started(ImageDownloaderService.class), 0, 2);
    java.util.function.BooleanSupplier done = () -> {  // the third is in the tour and the downloader has let go of its task
      try {
        return downloads.downloader.exportTask == null
            && offMain(() -> ItemRepository.getDao(downloads.downloader.tourRepository.getRepository()).getTourPanoramaList(tourId)).size() == 3;
      } catch (Exception e) { throw new AssertionError(e); }
    };
    try {
      // Same hand-on loop as before. exports still counts the earlier starts, so only the third
      // picture's export is delivered.
      for (int i = 0; i < 6 && !done.getAsBoolean(); i++) until(() -> {
        exports[0] = handOn(export, exports[0]);
        return done.getAsBoolean();
      });
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(export.get().defaultExceptionHandler);
    }
    // Checked once more because the loop can end after six waits without done being true.
    assertTrue(done.getAsBoolean());
    connection.pause().stop().destroy();
  }

  /**
   * Decodes the JPEG and returns its ARGB pixels row by row; a 64 by 32 picture gives 2048 ints.
   * The try block closes the stream whether or not decoding succeeds.
   */
  private static int[] pixels(InputStream jpeg) throws IOException {
    try (jpeg) {
      BufferedImage image = ImageIO.read(jpeg);
      return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }
  }

  /** Hands the service the starts the app asked for after the first {@code handed}, as the phone does; returns their count. */
  private static int handOn(ServiceController<?> service, int handed) {
    // Walks the app's started intents in order, counting those aimed at this service's class. Only
    // those past the first handed are delivered, each with its running count as start id. For
    // example, with handed 1 and three matching starts, the second and third go in with ids 2 and
    // 3, and 3 is returned.
    int count = 0;
    for (Intent start : shadowOf(app()).getAllStartedServices()) {
      if (start.getComponent().getClassName().equals(service.get().getClass().getName()) && ++count > handed) {
        service.withIntent(start).startCommand(0, count);
      }
    }
    return count;
  }
}
