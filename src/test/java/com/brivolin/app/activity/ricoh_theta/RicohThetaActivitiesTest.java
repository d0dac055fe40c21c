/*
 * Runs the Ricoh Theta camera and gallery screens against one stub camera server shared by the
 * whole class; the app finds it through system properties that stopCamera clears. Both tests enter
 * through the tour screen's add sheet, so the camera screen gets the tour id. The first shoots
 * with the live preview on, imports the picture, then runs ImageDownloaderService by hand so the
 * picture becomes a panorama with a thumbnail. The second checks gallery thumbnails, the
 * full-screen viewer and a two-picture selection queued under the camera screen's download source.
 */
package com.brivolin.app.activity.ricoh_theta;

import static com.brivolin.app.services.ServiceJobs.queued;
import static com.brivolin.app.activity.insta360_pro.Insta360ProScreensTest.assertLooksLike;
import static com.brivolin.app.activity.insta360_pro.Insta360ProScreensTest.tourWithGroup;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.demoUser;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.tour;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.layOut;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static com.brivolin.app.services.ServiceJobs.app;
import static com.brivolin.app.services.ServiceJobs.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import app.panorama.data.ItemRepository;
import app.panorama.model5.Panorama;
import app.panorama.model5.PendingDownload;
import app.testsupport.FrescoForTests;
import com.brivolin.app.activity.ricoh_theta.camera.RicohThetaCameraActivity;
import com.brivolin.app.activity.ricoh_theta.gallery.RicohThetaGalleryActivity;
import com.brivolin.app.activity.ricoh_theta.gallery.RicohThetaImageVisualizerActivity;
import com.brivolin.app.services.image_downloader.ImageDownloaderService;
import com.brivolin.stub.camera.CameraServer;
import core.mobile.app.ui.theta.gallery.GalleryItem;
import java.io.File;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import com.brivolin.app.R;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivityTest;

/**
 * Ricoh Theta from its screens: shoot with the live preview on and import the picture into the tour;
 * browse the gallery, open a picture, select two and queue them.
 */
@RunWith(RobolectricTestRunner.class)
public class RicohThetaActivitiesTest {
  private static CameraServer camera;

  @BeforeClass
  public static void startCamera() throws Exception {
    camera = new CameraServer(CameraServer.Kind.THETA, 0, 0);
    camera.start();
    camera.pointAppAtThis();
  }

  @AfterClass
  public static void stopCamera() {
    camera.stop();
    // Clears the host and port properties, so later classes in the same JVM don't reach this
    // stopped server.
    System.clearProperty("camera.theta.host");
    System.clearProperty("camera.theta.port");
  }

  @Test
  public void shootsWithThePreviewOnAndImportsThePictureIntoTheTour() throws Exception {
    long tourId = tourWithGroup();
    ActivityController<RicohThetaCameraActivity> controller =
        Robolectric.buildActivity(RicohThetaCameraActivity.class, ViewSelectedTourActivityTest.addFrom(tourId, R.string.ricoh_theta_title)).setup();
    try {
      RicohThetaCameraActivity screen = controller.get();
      // Waits for the preview view to get a source before a frame is decoded from it.
      until(() -> screen.previewView.source != null);
      assertNotNull(screen.previewView.source.decodeThumbnail());  // a frame of the live preview

      assertEquals("Take a picture", screen.takePictureButton.getText().toString());
      screen.takePictureButton.performClick();
      until(() -> {  // the screen looks at the running capture once a second
        // Each poll advances 100 ms of virtual time, so the screen's once-a-second check on the
        // capture gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen.importButton.getVisibility() == View.VISIBLE;
      });
      // The newest file is last in the camera's list: the picture just taken.
      String picture = camera.fileNames().get(camera.fileNames().size() - 1);
      assertTrue(screen.pictureUrl.endsWith(picture));

      screen.importButton.performClick();
      until(() -> screen.importButton.getVisibility() == View.GONE);
      // Exactly one pending download under this screen's source, and it is for this tour.
      List<PendingDownload> queued = queued(RicohThetaCameraActivity.DOWNLOAD_SOURCE);
      assertEquals(1, queued.size());
      assertEquals(tourId, (long) queued.get(0).getTourId());
      // The import also started the downloader; its captured intent is handed to buildService
      // below.
      Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
      assertEquals(ImageDownloaderService.class.getName(), started.getComponent().getClassName());

      // the downloader fetches the picture from the camera and puts it in the tour, with its thumbnail
      FrescoForTests.initialize(RuntimeEnvironment.getApplication());
      // startCommand(0, 1) passes no flags and a start id of 1.
      ImageDownloaderService downloads = Robolectric.buildService(ImageDownloaderService.class, started).create().startCommand(0, 1).get();
      // Up to six rounds of until, each with its own limit. The loop stops as soon as the service
      // has stopped itself.
      for (int i = 0; i < 6 && !shadowOf(downloads).isStoppedBySelf(); i++) until(() -> shadowOf(downloads).isStoppedBySelf());
      // The queue is empty once the downloader has taken the picture.
      assertTrue(queued(RicohThetaCameraActivity.DOWNLOAD_SOURCE).isEmpty());
      // offMain runs the DAO query off the main thread.
      List<Panorama> panoramas = offMain(() -> ItemRepository.getDao(downloads.downloader.tourRepository.getRepository()).getTourPanoramaList(tourId));
      assertEquals(1, panoramas.size());
      // A thumbnail file longer than 100 bytes shows that an image was actually written.
      assertTrue(new File(panoramas.get(0).getFolder(), "thumbnail").length() > 100);
    } finally {  // stops the preview's render thread
      controller.pause().stop().destroy();
    }
  }

  @Test
  public void browsesViewsOnePictureAndImportsASelection() throws Exception {
    camera.takePicture();
    // Two more pictures, so the gallery has at least two to select.
    camera.takePicture();
    demoUser();
    long tourId = tour("Theta gallery", false, null).getId();
    ActivityController<RicohThetaCameraActivity> thetaScreen =
        Robolectric.buildActivity(RicohThetaCameraActivity.class, ViewSelectedTourActivityTest.addFrom(tourId, R.string.ricoh_theta_title)).setup();
    // The gallery menu item starts the gallery screen, whose intent is captured next.
    shadowOf(thetaScreen.get()).clickMenuItem(R.id.menu_camera_gallery);
    RicohThetaGalleryActivity gallery =
        Robolectric.buildActivity(RicohThetaGalleryActivity.class, shadowOf(thetaScreen.get()).getNextStartedActivity()).setup().get();
    // The camera screen is torn down once its gallery intent is taken, which also stops its
    // preview.
    thetaScreen.pause().stop().destroy();
    until(() -> gallery.adapter.getItemCount() >= 2);
    // Laying out the list binds the cells, so each item has a view holder.
    layOut(gallery.recyclerView);
    for (GalleryItem item : gallery.items) {  // each cell's thumbnail, as the camera lists it, is a small copy of its picture
      until(() -> item.getModel().getImageUri() != null);
      String thumbnail = item.getModel().getImageUri().toString();
      // The thumbnail URI holds its image as Base64 after the first comma. The decoded bytes are
      // compared with the camera's file at the path of the item's download link.
      assertLooksLike(Base64.getDecoder().decode(thumbnail.substring(thumbnail.indexOf(',') + 1)),
          camera.file(Uri.parse(item.getModel().getImageSource().getDownloadLink()).getPath()));
    }

    // a tap opens the picture full screen
    gallery.items.get(0).getViewHolder().getCard().performClick();
    Intent open = shadowOf(gallery).getNextStartedActivity();
    assertEquals(RicohThetaImageVisualizerActivity.class.getName(), open.getComponent().getClassName());
    assertEquals(gallery.items.get(0).getModel().getImageSource().getDownloadLink(), open.getStringExtra("fileUrl"));
    // The viewer opened with that link and did not finish straight away.
    assertFalse(Robolectric.buildActivity(RicohThetaImageVisualizerActivity.class, open).setup().get().isFinishing());

    // a long press starts selecting, a tap adds the second picture, import queues both
    gallery.items.get(0).getViewHolder().getCard().performLongClick();
    // A long press switches the gallery into check-list mode.
    assertEquals(RicohThetaGalleryActivity.ViewMode.CHECK_LIST, gallery.viewMode);
    // Lays out again so the cells rebind in selection mode before the second tap.
    layOut(gallery.recyclerView);
    gallery.items.get(1).getViewHolder().getCard().performClick();
    gallery.importButton.performClick();
    // The gallery goes back to the plain list once the import is done.
    until(() -> gallery.viewMode == RicohThetaGalleryActivity.ViewMode.VIEW_LIST);
    List<PendingDownload> queued = queued(RicohThetaCameraActivity.DOWNLOAD_SOURCE);
    assertEquals(2, queued.size());
    // The second queued item, the tapped picture, is also for this tour.
    assertEquals(tourId, (long) queued.get(1).getTourId());
  }
}
