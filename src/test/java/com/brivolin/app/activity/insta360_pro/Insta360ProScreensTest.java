/*
 * Drives the Insta360 Pro connection, camera and gallery screens under Robolectric against a
 * CameraServer that each test starts on loopback and stops afterwards. The connection screen waits
 * for the requested network to come up and starts Insta360ProConnectionService. The test hands
 * that start to the bound service controller itself, after which the screen offers camera or
 * gallery. A capture or a gallery import ends in pending downloads that ImageDownloaderService
 * takes. System properties are snapshotted per test and restored, because pointing the app at the
 * server, or at a closed port, changes them. The public static helpers are shared with other
 * screen tests.
 */
package com.brivolin.app.activity.insta360_pro;

import static com.brivolin.app.services.ServiceJobs.started;
import static com.brivolin.app.services.ServiceJobs.queued;
import static com.brivolin.app.services.ServiceJobs.bound;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.await;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.demoUser;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.touch;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.tour;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static com.brivolin.app.services.ServiceJobs.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import app.callback.ResultCallback;
import app.camera.common.CameraHosts;
import app.camera.control.CameraCommands2;
import app.gallery.GalleryItemPresenter;
import app.panorama.data.ItemRepository;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.PendingDownload;
import app.testsupport.FrescoForTests;
import com.afollestad.materialdialogs.DialogAction;
import com.brivolin.app.R;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.activity.insta360_pro.camera.Insta360ProCameraActivity;
import com.brivolin.app.activity.insta360_pro.connection.Insta360ProConnectionActivity;
import com.brivolin.app.activity.insta360_pro.gallery.Insta360ProGalleryActivity;
import com.brivolin.app.services.image_downloader.ImageDownloaderService;
import com.brivolin.app.services.insta360_pro_connection.Insta360ProConnectionService;
import com.brivolin.stub.camera.CameraServer;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.ServerSocket;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivityTest;

/**
 * The Insta360 Pro from its screens, against the stand-in camera on loopback: join its Wi-Fi and connect,
 * take a photo and import it, browse the gallery and import a selection into the tour. Nothing in the
 * app starts the connection screen (its caller is not in the tree): the tests start it with its extra tourId.
 */
@RunWith(RobolectricTestRunner.class)
public class Insta360ProScreensTest {
  /**
   * JUnit makes a new instance for each test, so this clone is taken before every test's
   * startCamera and restored in stopCamera. Otherwise the camera address or the oscPort property a
   * test sets would leak into the next test.
   */
  private final Properties saved = (Properties) System.getProperties().clone();
  private CameraServer camera;

  /** The app reads the camera's address at its first camera call, after this. */
  @Before public void startCamera() throws Exception {
    camera = new CameraServer(CameraServer.Kind.PRO, 0, 0);
    camera.start();
    camera.pointAppAtThis();
  }

  @After public void stopCamera() {
    // The server is stopped before the properties are restored, so the app has no chance to reach
    // it through a restored address.
    camera.stop();
    System.setProperties(saved);
  }

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** A tour of the stored demo user, with the default group its panoramas go into. */
  public static long tourWithGroup() throws Exception {
    // The demo user must be stored before tour() can create a tour that belongs to it.
    demoUser();
    long tourId = tour("Camera walk", false, null).getId();
    PanoramasGroup group = new PanoramasGroup();
    group.setDefaultGroup(true);
    // The group is marked default so that panoramas imported into this tour land in it. It is
    // created through the app's own repository, which reports through a callback; await supplies
    // that callback.
    await(cb -> ((ViewmakeApplication) app()).appComponent.groups.getRepository().createGroup(group, tourId, (ResultCallback) cb));
    return tourId;
  }

  /** A gallery's thumbnail is a small copy of the camera's picture: pixel for pixel close to the picture scaled down. */
  public static void assertLooksLike(byte[] thumbnail, byte[] picture) throws IOException {
    // The thumbnail fixes the size of the comparison. The picture is drawn scaled into a
    // same-sized RGB image, so both images are compared pixel for pixel.
    BufferedImage small = ImageIO.read(new ByteArrayInputStream(thumbnail));
    BufferedImage scaled = new BufferedImage(small.getWidth(), small.getHeight(), BufferedImage.TYPE_INT_RGB);
    scaled.createGraphics().drawImage(ImageIO.read(new ByteArrayInputStream(picture)), 0, 0, small.getWidth(), small.getHeight(), null);
    long difference = 0;
    for (int y = 0; y < small.getHeight(); y++) {
      for (int x = 0; x < small.getWidth(); x++) {
        // Shifts 0, 8 and 16 take the blue, green and red bytes of each ARGB value, and the loop
        // stops before 24, so alpha never counts. The sum is kept in a long so that large
        // thumbnails cannot overflow it.
        for (int shift = 0; shift < 24; shift += 8) difference += Math.abs((small.getRGB(x, y) >> shift & 0xFF) - (scaled.getRGB(x, y) >> shift & 0xFF));
      }
    }
    // The bound is a mean of under 8 out of 255 per channel. For a 64x32 thumbnail there are 2048
    // pixels × 3 = 6144 samples, so the sum must stay below 49152. The message reports the integer
    // mean.
    assertTrue("mean difference " + difference / (3 * small.getWidth() * small.getHeight()), difference < 8L * 3 * small.getWidth() * small.getHeight());
  }

  /** Wi-Fi is on and joined, and the app may ask for the camera's network. */
  public static void wifiOnAndJoined() {
    // Without this permission, the shadow refuses the connection screen's request for the camera
    // network.
    shadowOf(app()).grantPermissions(Manifest.permission.CHANGE_NETWORK_STATE);
    WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
    wifi.setWifiEnabled(true);
    WifiInfo joined = ShadowWifiInfo.newInstance();
    // COMPLETED marks the Wi-Fi association as finished. Setting it on the shadow makes this
    // WifiInfo the one getConnectionInfo returns.
    shadowOf(joined).setSupplicantState(SupplicantState.COMPLETED);
    shadowOf(wifi).setConnectionInfo(joined);
  }

  @Test
  public void joinTheCameraWifiConnectAndChooseCameraOrGallery() throws Exception {
    wifiOnAndJoined();
    // The controller is kept so the test can deliver the start intent to it and destroy the
    // service at the end.
    ServiceController<Insta360ProConnectionService> service = bound(Insta360ProConnectionService.class);

    // addFrom builds the screen's intent with tour id 7, and the assertions below check that this
    // id reaches both the gallery and the camera screen.
    Insta360ProConnectionActivity screen = Robolectric.buildActivity(Insta360ProConnectionActivity.class,
        ViewSelectedTourActivityTest.addFrom(7L, R.string.general_strings_insta_360_pro)).setup().get();
    assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
    // the phone joins the camera's Wi-Fi: the requested network comes up
    ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    // Firing onAvailable on the first registered network callback stands in for the phone joining
    // the camera's network, here as network 1.
    shadowOf(connectivity).getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(1));
    until(() -> shadowOf(app()).peekNextStartedService() != null);
    // Robolectric only records started services. The test takes the recorded intent, checks it,
    // and runs onStartCommand itself with flags 0 and start id 1.
    Intent started = shadowOf(app()).getNextStartedService();
    assertEquals(Insta360ProConnectionService.class.getName(), started.getComponent().getClassName());
    service.withIntent(started).startCommand(0, 1);

    // deviceId and sdCardPath are filled only once the service has talked to the camera, and the
    // choice view replaces the progress bar only after that.
    until(() -> screen.deviceId != null && screen.sdCardPath != null);
    assertEquals(View.VISIBLE, screen.galleryCameraChoiceView.getVisibility());
    assertEquals(View.GONE, screen.progressBar.getVisibility());

    screen.galleryButton.performClick();
    Intent gallery = shadowOf(screen).getNextStartedActivity();
    assertEquals(Insta360ProGalleryActivity.class.getName(), gallery.getComponent().getClassName());
    assertEquals(7L, gallery.getLongExtra("tourId", 0));
    // The gallery is opened at /data, the same path the gallery tests below pass directly.
    assertEquals("/data", gallery.getStringExtra("path"));

    screen.cameraButton.performClick();
    // The camera button first asks about the GPS module. Answering no must reach the camera screen
    // as false; the extra's default of true in the read proves the extra was set.
    screen.gpsModuleDialog.getActionButton(DialogAction.NEGATIVE).performClick();
    Intent cameraScreen = shadowOf(screen).getNextStartedActivity();
    assertEquals(Insta360ProCameraActivity.class.getName(), cameraScreen.getComponent().getClassName());
    assertEquals(7L, cameraScreen.getLongExtra("tourId", 0));
    assertEquals(false, cameraScreen.getBooleanExtra("usbGpsModuleConnected", true));
    // Destroying the service stops its work before the server is stopped in stopCamera.
    service.destroy();
  }

  @Test
  public void leavingTheConnectionScreenUnbindsTheAppFromTheCameraWifi() throws Exception {
    wifiOnAndJoined();
    bound(Insta360ProConnectionService.class);
    ActivityController<Insta360ProConnectionActivity> screen = Robolectric.buildActivity(Insta360ProConnectionActivity.class,
        ViewSelectedTourActivityTest.addFrom(7L, R.string.general_strings_insta_360_pro)).setup();
    ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(connectivity).getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(1));
    // After onAvailable, the whole process is bound to network 1. Tearing the screen down through
    // pause, stop and destroy must release that binding.
    assertEquals(ShadowNetwork.newInstance(1), connectivity.getBoundNetworkForProcess());  // camera traffic goes over its Wi-Fi
    screen.pause().stop().destroy();
    assertNull(connectivity.getBoundNetworkForProcess());  // the rest of the app reaches the internet again
  }

  /** The camera screen as the connection screen opens it once the service runs, with its live player up. */
  private static Insta360ProCameraActivity cameraScreen(long tourId, ServiceController<Insta360ProConnectionService> service) throws Exception {
    // No intent is given here: startCommand runs with the controller's own intent, as if the
    // connection screen had started the service.
    service.startCommand(0, 1);  // the connection screen started it
    // These extras are the ones the connection screen sends, as checked in the first test: a tour
    // id and no USB GPS module.
    Insta360ProCameraActivity screen = Robolectric.buildActivity(Insta360ProCameraActivity.class,
        new Intent().putExtra("tourId", tourId).putExtra("usbGpsModuleConnected", false)).setup().get();
    // the first session token starts the camera's preview and setup, then the live player
    until(() -> screen.player != null);
    return screen;
  }

  @Test
  public void takeAPhotoFollowTheStitchAndQueueItForImport() throws Exception {
    long tourId = tourWithGroup();
    Insta360ProCameraActivity screen = cameraScreen(tourId, bound(Insta360ProConnectionService.class));

    // The spinner is GONE rather than INVISIBLE, so it takes no room while HDR is off.
    assertEquals(View.GONE, screen.exposureCountSpinner.getVisibility());  // the counts show only while HDR is on
    touch(screen.hdrSwitch);  // HDR on shows the exposure counts; 5 is chosen from the spinner's list
    assertTrue(screen.findViewById(R.id.tv_hdr_exposures).isShown());
    touch(screen.exposureCountSpinner);
    ListView counts = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    // The item at position 1 (id 1) of the dialog's list is clicked with no view. The camera's
    // recorded HDR count of 5, checked at the end, shows this was the count sent.
    counts.performItemClick(null, 1, 1);
    placeOnTheMapThenShoot(screen.gpsPicker, screen.bottomSheetBehavior, screen.takePictureButton);
    // taking (10), stitching (40), then preview (8): the stitched picture is shown to keep or discard
    until(() -> screen.cameraState == CameraCommands2.CameraState.PIC_STITCHING);
    until(() -> screen.previewDialog != null && screen.previewDialog.isShowing());
    // The positive button keeps the stitched picture, which is what queues it for download.
    screen.previewDialog.getActionButton(DialogAction.POSITIVE).performClick();
    until(() -> started(ImageDownloaderService.class) != null);
    List<PendingDownload> pending = queued(2);
    assertEquals(1, pending.size());
    // The pending download must name the camera's first recorded file, the picture just taken, and
    // belong to this tour.
    assertEquals(camera.fileNames().get(0), pending.get(0).getPanoramaPath());
    assertEquals(Long.valueOf(tourId), pending.get(0).getTourId());
    assertEquals(5, camera.hdrCount());
  }

  @Test
  public void aCaptureThatFailsLeavesTheShutterUsable() throws Exception {
    ServiceController<Insta360ProConnectionService> service = bound(Insta360ProConnectionService.class);
    Insta360ProCameraActivity screen = cameraScreen(tourWithGroup(), service);
    // The server stops after the live player is up, so only the capture and the status poll fail.
    camera.stop();  // the camera goes off: the picture cannot be taken
    screen.takePictureButton.performClick();
    // The shutter must become clickable again after the failed capture, or the user could not try
    // again.
    until(() -> screen.takePictureButton.isClickable());
    assertTrue(screen.takePictureButton.isClickable());
    // The service must stop itself once its status poll fails, rather than keep polling a camera
    // that is gone.
    until(() -> shadowOf(service.get()).isStoppedBySelf());  // the status poll has failed too, and polls no more
  }

  /**
   * The words on a camera screen's bar are tapped where they show: "Place on the map" opens the map, closes it
   * and opens it again; with the map open, "Take a picture" shoots.
   */
  public static void placeOnTheMapThenShoot(ViewGroup placeButton, BottomSheetBehavior<?> map, View takePictureButton) {
    // Each tap on the words of the place button toggles the map sheet, so three taps give
    // expanded, collapsed and expanded. The sheet is left expanded for the shot.
    for (int state : new int[] {BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_EXPANDED}) {
      touch(placeButton.getChildAt(1));
      // Idling the main looper for a second lets the sheet's slide animation settle before its
      // state is read.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the sheet slides
      assertEquals(state, map.getState());
    }
    // Child 1 of the shutter's parent holds the "Take a picture" words on the bar, as the method's
    // comment describes.
    touch(((ViewGroup) takePictureButton.getParent()).getChildAt(1));
  }

  @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)  // as on a phone, a recycled bitmap fails to compress
  public void browseTheGalleryAndImportTheSelectionIntoTheTour() throws Exception {
    // Both pictures exist on the camera before the gallery opens, so its first listing shows two
    // items.
    camera.takePicture();
    camera.takePicture();
    long tourId = tourWithGroup();
    // Fresco must be initialized before the gallery is set up, because its cells load their
    // thumbnails through Fresco.
    FrescoForTests.initialize(app());  // the gallery's thumbnails and the downloader's go through Fresco
    Insta360ProGalleryActivity screen = Robolectric.buildActivity(Insta360ProGalleryActivity.class,
        new Intent().putExtra("tourId", tourId).putExtra("path", "/data")).setup().get();
    // The wait also covers the second cell being bound, because the checks below reach the cells
    // through their view holders.
    until(() -> screen.items.size() == 2 && screen.items.get(1).getViewHolder() != null);
    assertEquals(View.GONE, screen.emptyView.getVisibility());
    for (GalleryItemPresenter item : screen.items) {  // each cell's thumbnail, as fetched into the image cache, is a small copy of its picture
      // The key must be the full thumbnail URL that the gallery requests, or hasKey never turns
      // true and the wait runs out.
      SimpleCacheKey key = new SimpleCacheKey(CameraHosts.insta360ProFilesUrl() + item.getFile().getThumbnailUrl());
      until(() -> Fresco.getImagePipelineFactory().getMainFileCache().hasKey(key));  // written after the fetch, on the cache's thread
      // The cached thumbnail bytes are compared with the full picture the camera serves at the
      // item's pano URL.
      assertLooksLike(Fresco.getImagePipelineFactory().getMainFileCache().getResource(key).read(), camera.file(item.getFile().getPanoUrl()));
    }

    // a long press starts selecting; a tap selects the second
    screen.items.get(0).getViewHolder().getCardView().performLongClick();
    // The long press also selects the first item, which is why the import button shows before the
    // second tap.
    assertEquals(View.VISIBLE, screen.importButton.getVisibility());
    until(() -> screen.items.get(1).getViewHolder().getCardView().hasOnClickListeners());  // rebound for selecting
    screen.items.get(1).getViewHolder().getCardView().performClick();
    screen.importButton.performClick();
    until(() -> started(ImageDownloaderService.class) != null);
    // Both the long-pressed item and the tapped item are queued for download.
    assertEquals(2, queued(2).size());

    // the downloader takes the queue, fetches the photos from the camera's file server into panorama folders,
    // makes their thumbnails through Fresco and puts them in the tour
    ImageDownloaderService downloads = Robolectric.buildService(ImageDownloaderService.class,
        started(ImageDownloaderService.class)).create().startCommand(0, 1).get();
    // This runs up to six waits, each repeated only while the service has not yet stopped itself.
    // It gives the two downloads more time than a single wait allows.
    for (int i = 0; i < 6 && !shadowOf(downloads).isStoppedBySelf(); i++) until(() -> shadowOf(downloads).isStoppedBySelf());
    assertTrue(queued(2).isEmpty());
    // The query runs off the main thread, since Room rejects queries on it by default.
    List<Panorama> panoramas = offMain(() -> ItemRepository.getDao(downloads.downloader.tourRepository.getRepository()).getTourPanoramaList(tourId));
    assertEquals(2, panoramas.size());
    for (Panorama panorama : panoramas) {  // each 1024x512 picture's thumbnail is made twice, the second from Fresco's cache
      byte[] thumbnail = java.nio.file.Files.readAllBytes(new java.io.File(panorama.getFolder(), "thumbnail").toPath());
      // Each thumbnail file must hold more than 100 bytes and start with 0xFF 0xD8, the JPEG
      // start-of-image marker.
      assertTrue(thumbnail.length > 100 && (thumbnail[0] & 0xFF) == 0xFF && (thumbnail[1] & 0xFF) == 0xD8);
    }
  }

  @Test
  public void aCameraThatDoesNotAnswerShowsTheGalleryError() throws Exception {
    // Port 0 takes a free port, and try-with-resources closes the socket before the screen opens.
    // Nothing listens there, so the app's connection is refused. stopCamera restores the property
    // afterwards.
    try (ServerSocket closed = new ServerSocket(0)) {
      System.setProperty("camera.insta360pro.oscPort", String.valueOf(closed.getLocalPort()));
    }
    Insta360ProGalleryActivity screen = Robolectric.buildActivity(Insta360ProGalleryActivity.class,
        new Intent().putExtra("tourId", 1L).putExtra("path", "/data")).setup().get();
    until(() -> screen.progressBar.getVisibility() == View.GONE);
    assertEquals(screen.getString(R.string.insta360_pro_generic_error), ShadowToast.getTextOfLatestToast());
    assertTrue(screen.items.isEmpty());
  }
}
