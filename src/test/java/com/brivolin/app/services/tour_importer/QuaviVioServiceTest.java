/*
 * Checks that QuaviVioService turns a queued pending download into a local tour. A tour is bought
 * on the test backend, loadOrCreatePage queues it for the signed-in user, and the service is
 * started with the queued row's id. Once the "Tour imported" notification appears, the user's
 * local tours are read off the main thread and must hold exactly one tour, carrying the backend's
 * name and the remote id.
 */
package com.brivolin.app.services.tour_importer;

import static com.brivolin.app.services.ServiceJobs.app;
import static com.brivolin.app.services.ServiceJobs.awaitNotification;
import static com.brivolin.app.services.ServiceJobs.offMain;
import static org.junit.Assert.assertEquals;

import app.callback.CallbackProbe;
import android.content.Intent;
import app.panorama.model5.PendingTourDownload;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import com.brivolin.app.services.ServiceJobs;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Importing a tour made online: the import service fetches a tour queued in pending_tour_downloads. */
@RunWith(RobolectricTestRunner.class)
public class QuaviVioServiceTest {
  @BeforeClass
  public static void start() throws Exception {
    ServiceJobs.startBackend();
  }

  @AfterClass
  public static void stop() {
    ServiceJobs.stopBackend();
  }

  @Test
  public void importsATourQueuedForDownload() throws Exception {
    User user = ServiceJobs.signIn("ada@example.org");
    long remoteId = ServiceJobs.buyTour("ada@example.org", "Villa Online");
    CallbackProbe<PendingTourDownload> queued = new CallbackProbe<>();
    app().getPages().getRepository().loadOrCreatePage(remoteId, user.getId(), queued);
    // await blocks until the repository calls back with the stored row; the service is started
    // with this local row id, not the remote one.
    long pendingId = ((PendingTourDownload) queued.await()).getId();

    Intent start = new Intent(RuntimeEnvironment.getApplication(), QuaviVioService.class)
        .putExtra(QuaviVioService.EXTRA_PENDING_DOWNLOAD_ID, pendingId);
    Robolectric.buildService(QuaviVioService.class, start).create().startCommand(0, 1);
    awaitNotification(QuaviVioService.NOTIFICATION_ID, "Tour imported");

    List<Tour> tours = offMain(() -> app().getTours().getTourLocalDataSource().getToursByGroup(user.getId()));
    // Exactly one tour shows the import stored this tour once for the user.
    assertEquals(1, tours.size());
    assertEquals("Villa Online", tours.get(0).getName());
    assertEquals(Long.valueOf(remoteId), tours.get(0).getCustomTourId());
  }
}
