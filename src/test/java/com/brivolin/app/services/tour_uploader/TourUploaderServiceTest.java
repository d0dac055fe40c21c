/*
 * Runs TourUploaderService against the test backend and checks both what ends up online and how
 * the service behaves when interrupted. The helpers build a tour on the phone with a bought
 * licence, a logo, a level, a group and two linked panoramas with blank images. Others start the
 * service with the tour's local id and wait on its notification text, and online turns a
 * callback-style remote call into a blocking value. The tests cover a full upload, Cancel pressed
 * while the upload is held at its first step, a second start during a running upload, and a
 * failure while the backend is stopped, followed by Cancel and then Retry.
 */
package com.brivolin.app.services.tour_uploader;

import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static com.brivolin.app.services.ServiceJobs.app;
import static com.brivolin.app.services.ServiceJobs.awaitNotification;
import static com.brivolin.app.services.ServiceJobs.backend;
import static com.brivolin.app.services.ServiceJobs.offMain;
import static com.brivolin.app.services.ServiceJobs.onlineName;
import static com.brivolin.app.services.ServiceJobs.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.callback.CallbackProbe;
import app.callback.ResultCallback;
import app.camera.control.MediaFactory;
import app.camera.control.PanoramaLinkUtils;
import app.panorama.group2.PanoramaGroup;
import app.panorama.link.LinkInfo;
import app.panorama.model5.Layer;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;
import app.panorama.model5.PanoramaLocation;
import app.panorama.model5.PanoramasGroup;
import app.panorama2.PanoDetails;
import app.panorama2.PanoInfo;
import app.tour.TourLevel;
import app.tour.logo.LogoInfo;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.function.Consumer;
import javax.imageio.ImageIO;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import com.brivolin.app.services.ServiceJobs;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/** Syncing a stored tour online: the user pays the tour's licence at the checkout, then the uploader service pushes it. */
@RunWith(RobolectricTestRunner.class)
public class TourUploaderServiceTest {
  @BeforeClass
  public static void start() throws Exception {
    // One backend serves every test in the class; each test signs in with its own account, so
    // their tours stay apart.
    ServiceJobs.startBackend();
  }

  @AfterClass
  public static void stop() {
    ServiceJobs.stopBackend();
  }

  /** A tour stored on the phone, under a licence bought online; returns its local id. */
  private static long storedPaidTour(String email, String name) throws Exception {
    User user = ServiceJobs.signIn(email);
    Tour tour = new Tour();
    tour.setUserId(user.getId());
    tour.setName(name);
    // The licence is bought under a different name. The stored name is the one the upload must
    // publish, which uploadsAPaidStoredTour checks through onlineName.
    tour.setCustomTourId(ServiceJobs.buyTour(email, "Bought as"));
    CallbackProbe<Tour> stored = new CallbackProbe<>();
    app().getTours().getTourRepository().insertTour(tour, stored);
    // await blocks until insertTour calls back, and the stored row's generated id is returned.
    return ((Tour) stored.await()).getId();
  }

  /** A new folder of the app's files holding one blank image under the given name. */
  public static String folderWith(String file, String format) throws Exception {
    // System.nanoTime makes each folder name unique, so the two panoramas never share an image
    // file.
    File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "f" + System.nanoTime());
    folder.mkdirs();
    // ImageIO writes a real 400×200 image in the given format, so whatever reads the file finds a
    // picture it can decode; a new BufferedImage is all black.
    ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), format, new File(folder, file));
    return folder.getPath();
  }

  /**
   * A paid tour as the user builds it on the phone: a logo, a level, the group "Garden" and two panoramas on them,
   * the second placed south-east of the first (bearing 135°) and linked to it; returns its local id.
   */
  public static long storedTourWithPanoramas(String email, String name) throws Exception {
    long tourId = storedPaidTour(email, name);
    // 15 is the logo height that uploadsAPaidStoredTour later reads back from the backend.
    Nadir logo = MediaFactory.newMediaEntry(folderWith("nadir.png", "png"), 15);  // 15% of the panorama's height
    logo.setTourId(tourId);
    CallbackProbe<Nadir> logoSaved = new CallbackProbe<>();
    app().getNadirs().getRepository().insert(logo, logoSaved);
    Layer level = new Layer();
    level.setName("First floor");
    level.setNumber(1);
    level.setTourId(tourId);
    CallbackProbe<Layer> levelSaved = new CallbackProbe<>();
    app().getLayers().getLayerRepository().createLayer(level, tourId, levelSaved);
    PanoramasGroup group = new PanoramasGroup();
    group.setName("Garden");
    group.setColor("#3F51B5");
    CallbackProbe<PanoramasGroup> groupSaved = new CallbackProbe<>();
    app().getGroups().getRepository().createGroup(group, tourId, groupSaved);
    // result blocks until each repository callback has fired, so the logo, level and group ids
    // exist before the panoramas refer to them.
    Long logoId = logoSaved.result().getId(), levelId = levelSaved.result().getId(), groupId = groupSaved.result().getId();
    Panorama[] panoramas = new Panorama[2];
    for (int i = 0; i < 2; i++) {
      Panorama panorama = new Panorama();
      panorama.setFolder(folderWith("panorama.jpg", "jpg"));
      panorama.setDescription("Room " + (i + 1));
      panorama.setPositionInCarousel(i);
      panorama.setGroupId(groupId);
      panorama.setLayerId(levelId);
      panorama.setNadirId(logoId);
      PanoramaLocation place = new PanoramaLocation();
      // The second panorama lies 0.001° south of the first. Its longitude step, 0.001 / cos 45° ≈
      // 0.001414°, spans the same distance east at that latitude, so it sits as far east as it
      // does south, on a bearing of 135°, the heading the link check expects.
      place.setLatitude(45.0 - i * 0.001);
      place.setLongitude(9.0 + i * 0.001 / Math.cos(Math.toRadians(45.0)));
      place.setHasHeading(true);
      panorama.setInfo(place);
      // insertItem runs off the main thread and returns the new row id; setting it back on the
      // object lets createLinkBetween refer to the stored rows.
      panorama.setId(offMain(() -> app().getPanoramas().getItemStore().insertItem(panorama)));
      panoramas[i] = panorama;
    }
    CallbackProbe<PanoramaArrowConnection> linked = new CallbackProbe<>();
    app().getArrowConnections().getRepository().insertPhoto(PanoramaLinkUtils.createLinkBetween(panoramas[0], panoramas[1]), linked);
    // Waits until the link is stored before returning the tour id.
    linked.result();
    return tourId;
  }

  /** What the backend answers to one of the app's remote calls. */
  private static <T> T online(Consumer<ResultCallback<T>> call) throws InterruptedException {
    // CallbackProbe serves as the ResultCallback, and result blocks until the backend answers, so
    // each remote fetch reads like a plain call.
    CallbackProbe<T> answer = new CallbackProbe<>();
    call.accept(answer);
    return answer.result();
  }

  private static ServiceController<TourUploaderService> uploader(long localId) {
    Intent start = new Intent(RuntimeEnvironment.getApplication(), TourUploaderService.class)
        .putExtra(TourUploaderService.EXTRA_TOUR_ID, localId);
    // Only create runs here, so callers choose when startCommand comes, which lets tests pause the
    // service's looper first.
    return Robolectric.buildService(TourUploaderService.class, start).create();
  }

  /** Runs the uploader service on a stored tour until it reports the tour uploaded. */
  public static TourUploaderService upload(long localId) throws Exception {
    TourUploaderService service = uploader(localId).startCommand(0, 1).get();
    // Returns once the "Tour uploaded" notification is shown, handing back the service so callers
    // can check isIdle.
    awaitNotification(TourUploaderService.NOTIFICATION_ID, "Tour uploaded");
    return service;
  }

  @Test
  public void uploadsAPaidStoredTour() throws Exception {
    long localId = storedTourWithPanoramas("ada@example.org", "Villa Lovelace");
    TourUploaderService service = upload(localId);

    assertTrue(service.isIdle());
    Tour stored = offMain(() -> app().getTours().getTourLocalDataSource().getTourById(localId));
    assertTrue(stored.isSynched() && stored.isRemote());
    long remoteId = stored.getCustomTourId();
    assertEquals("Villa Lovelace", onlineName(remoteId));
    // Each fetch uses the remote tour id assigned by the upload, so these lists show what the
    // backend now holds.
    List<PanoramaGroup> groups = online(cb -> app().getGroups().getRemoteSource().fetchGroups(remoteId, cb));
    List<TourLevel> levels = online(cb -> app().getLayers().getRemoteSource().fetchLayers(remoteId, cb));
    List<LogoInfo> logos = online(cb -> app().getNadirs().getRemoteSource().fetchNadirList(remoteId, cb));
    List<PanoInfo> photos = online(cb -> app().getPanoramas().getDataSource().fetchAllPanoramas(remoteId, cb));
    assertEquals(1, groups.size());
    assertEquals("Garden", groups.get(0).getName());
    assertEquals("First floor", levels.get(0).getName());
    assertEquals(Integer.valueOf(15), logos.get(0).getHeight());
    assertEquals(2, photos.size());
    for (PanoInfo photo : photos) {
      PanoDetails details = online(cb -> app().getPanoramas().getDataSource().fetchPanorama(photo.getIdCustomPano(), cb));
      // Every uploaded panorama must refer to the remote ids of the group, level and logo, not to
      // the local ones.
      assertEquals(Long.valueOf(groups.get(0).getIdCustomPanoGroup()), details.getGroup());
      assertEquals(Long.valueOf(levels.get(0).getLevelId()), details.getLevel());
      assertEquals(logos.get(0).getId(), details.getLogo());
    }
    // The backend's order is not fixed, so the first room is found by its description; its one
    // link, to the second room, must have a heading of 135° within 0.1.
    PanoInfo first = "Room 1".equals(photos.get(0).getDescription()) ? photos.get(0) : photos.get(1);
    List<LinkInfo> links = online(cb -> app().getArrowConnections().getRemoteArrow().fetchArrowConnections(first.getIdCustomPano(), cb));
    assertEquals(1, links.size());
    assertEquals(135f, links.get(0).getHeading(), 0.1f);
  }

  @Test
  public void runningUploadIsAborted() throws Exception {
    long localId = storedPaidTour("emmy@example.org", "Villa Noether");
    ServiceController<TourUploaderService> controller = uploader(localId);
    // The upload's steps run on the service's own looper; pausing it queues them, so the test
    // decides when they run.
    ShadowLooper steps = shadowOf(controller.get().looper);
    steps.pause();  // held, so Cancel lands right after the upload opens, before its next step
    controller.startCommand(0, 1);
    // press fires the Cancel action on the foreground notification, and idling the main looper
    // delivers it before the held steps resume.
    press(shadowOf(controller.get()).getLastForegroundNotification(), "Cancel");
    shadowOf(Looper.getMainLooper()).idle();
    steps.unPause();
    Notification cancelled = awaitNotification(TourUploaderService.NOTIFICATION_ID, "Upload cancelled");

    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    until(() -> shadowOf(manager).getNotification(TourUploaderService.NOTIFICATION_ID) != cancelled);  // no step goes on
    assertSame(cancelled, shadowOf(manager).getNotification(TourUploaderService.NOTIFICATION_ID));
    // After the cancel, the service has no upload running and the tour is still not synched
    // locally.
    assertTrue(controller.get().isIdle());
    assertFalse(offMain(() -> app().getTours().getTourLocalDataSource().getTourById(localId)).isSynched());
  }

  @Test
  public void aSecondStartLeavesTheRunningUploadGoing() throws Exception {
    long localId = storedPaidTour("ida@example.org", "Villa Byron");
    ServiceController<TourUploaderService> controller = uploader(localId);
    ShadowLooper steps = shadowOf(controller.get().looper);
    steps.pause();  // held, so the second start lands while the upload runs
    controller.startCommand(0, 1);
    controller.startCommand(0, 2);  // the tour is sent again, e.g. from the checkout
    // The second start does not end the first; the service keeps running.
    assertFalse(shadowOf(controller.get()).isStoppedBySelf());
    steps.unPause();
    awaitNotification(TourUploaderService.NOTIFICATION_ID, "Tour uploaded");
    // stopSelf with the latest start id, 2, ends the service; Android ignores a stopSelf carrying
    // an older id while a later start is pending.
    assertEquals(2, shadowOf(controller.get()).getStopSelfId());  // the latest start: the service ends
  }

  @Test
  public void failedUploadIsCancelledOrRetried() throws Exception {
    long localId = storedPaidTour("grace@example.org", "Villa Hopper");
    ServiceController<TourUploaderService> controller = uploader(localId);
    backend.stop();  // the backend is out of reach: the first step fails
    try {
      controller.startCommand(0, 1);
      // Cancel on the failure notification ends this attempt, and the service goes back to idle.
      press(awaitNotification(TourUploaderService.NOTIFICATION_ID, "The tour upload failed"), "Cancel");
      awaitNotification(TourUploaderService.NOTIFICATION_ID, "Upload cancelled");
      assertTrue(controller.get().isIdle());

      // A new start on the same service tries again from the beginning; with the backend still
      // down, it fails again.
      controller.startCommand(0, 2);
      Notification failed = awaitNotification(TourUploaderService.NOTIFICATION_ID, "The tour upload failed");
      // Restarted before Retry so the retried steps can reach it; the finally block also restarts
      // it, so a failure in this test does not leave the backend stopped.
      backend.start();
      press(failed, "Retry");
    } finally {
      backend.start();
    }
    awaitNotification(TourUploaderService.NOTIFICATION_ID, "Tour uploaded");
    assertTrue(controller.get().isIdle());
    Tour stored = offMain(() -> app().getTours().getTourLocalDataSource().getTourById(localId));
    // Reading the name online under the stored custom tour id proves the retried upload completed.
    assertEquals("Villa Hopper", onlineName(stored.getCustomTourId()));
  }
}
