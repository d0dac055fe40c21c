/*
 * Robolectric tests that start DrabeRoService with the local id of a tour already stored on the
 * phone. Once the service's notification reads "Tour downloaded", they compare the stored copy
 * with the backend's. A ServiceJobs backend runs for the whole class. Each test first puts its
 * data there by buying or uploading a tour, then stores or trims the phone's copy. Database calls
 * are wrapped in ServiceJobs.offMain, and waiting for the notification keeps the assertions after
 * the service's work.
 */
package com.brivolin.app.services.tour_downloader;

import static com.brivolin.app.services.ServiceJobs.app;
import static com.brivolin.app.services.ServiceJobs.awaitNotification;
import static com.brivolin.app.services.ServiceJobs.offMain;
import static org.junit.Assert.assertEquals;

import app.callback.CallbackProbe;
import app.camera.control.AlbumDtoMapper;
import android.content.Intent;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import app.testsupport.FrescoForTests;
import com.brivolin.app.services.ServiceJobs;
import com.brivolin.app.services.tour_uploader.TourUploaderServiceTest;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Refreshing a downloaded tour: the download service replaces the phone's copy with what the backend holds. */
@RunWith(RobolectricTestRunner.class)
public class DrabeRoServiceTest {
  @BeforeClass
  public static void start() throws Exception {
    ServiceJobs.startBackend();
  }

  @AfterClass
  public static void stop() {
    ServiceJobs.stopBackend();
  }

  @Test
  public void refreshesADownloadedTour() throws Exception {
    User user = ServiceJobs.signIn("ada@example.org");
    Tour tour = new Tour();
    tour.setUserId(user.getId());
    // This name differs from the bought tour's name, so the first assertion passes only if the
    // service overwrote it.
    tour.setName("Name before the refresh");
    tour.setRemote(true);
    // The value buyTour returns becomes the custom tour id, which must come back unchanged after
    // the refresh.
    tour.setCustomTourId(ServiceJobs.buyTour("ada@example.org", "Villa Online"));
    CallbackProbe<Tour> stored = new CallbackProbe<>();
    app().getTours().getTourRepository().insertTour(tour, stored);
    // await blocks until insertTour reports the stored tour; its id is the local row id passed to
    // the service.
    long localId = ((Tour) stored.await()).getId();

    Intent start = new Intent(RuntimeEnvironment.getApplication(), DrabeRoService.class)
        .putExtra(DrabeRoService.EXTRA_ID_TOUR, localId);
    // create then startCommand(0, 1) runs onCreate and onStartCommand with no flags and start id
    // 1.
    Robolectric.buildService(DrabeRoService.class, start).create().startCommand(0, 1);
    // Reading the row before this notification could still give the old name.
    awaitNotification(DrabeRoService.NOTIFICATION_ID, "Tour downloaded");

    Tour refreshed = offMain(() -> app().getTours().getTourLocalDataSource().getTourById(localId));
    assertEquals("Villa Online", refreshed.getName());
    assertEquals(tour.getCustomTourId(), refreshed.getCustomTourId());
  }

  /** An uploaded tour whose phone copy lost its panoramas: the refresh brings them back (the online list outnumbers the stored one). */
  @Test
  public void refreshRestoresPanoramasMissingFromThePhone() throws Exception {
    long localId = TourUploaderServiceTest.storedTourWithPanoramas("bob@example.org", "Villa Garden");
    PanoramasGroup album = AlbumDtoMapper.createDefaultAlbum();  // as every tour made in the app has
    album.setTourId(localId);
    offMain(() -> app().getGroups().getDataSource().insertGroup(album));
    // The upload puts the panoramas on the backend before they are deleted below, so only the
    // backend still has them.
    TourUploaderServiceTest.upload(localId);
    List<Panorama> gone = offMain(() -> app().getPanoramas().getRepository().dao.getTourPanoramaList(localId));
    offMain(() -> { app().getPanoramas().getRepository().dao.deletePanoramas(gone); return null; });
    FrescoForTests.initialize(RuntimeEnvironment.getApplication());  // the downloader makes the panoramas' thumbnails

    Robolectric.buildService(DrabeRoService.class, new Intent(RuntimeEnvironment.getApplication(), DrabeRoService.class)
        .putExtra(DrabeRoService.EXTRA_ID_TOUR, localId)).create().startCommand(0, 1);
    awaitNotification(DrabeRoService.NOTIFICATION_ID, "Tour downloaded");
    // The phone held none after the deletion, so these 2 panoramas came back from the backend's
    // copy.
    assertEquals(2, offMain(() -> app().getPanoramas().getRepository().dao.getTourPanoramaList(localId)).size());
  }
}
