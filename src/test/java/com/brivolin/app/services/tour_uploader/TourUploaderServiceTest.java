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
    tour.setCustomTourId(ServiceJobs.buyTour(email, "Bought as"));
    CallbackProbe<Tour> stored = new CallbackProbe<>();
    app().getQuery().getTourRepository().insertTour(tour, stored);
    return ((Tour) stored.await()).getId();
  }

  private static ServiceController<TourUploaderService> uploader(long localId) {
    Intent start = new Intent(RuntimeEnvironment.getApplication(), TourUploaderService.class)
        .putExtra(TourUploaderService.EXTRA_TOUR_ID, localId);
    return Robolectric.buildService(TourUploaderService.class, start).create();
  }

  @Test
  public void uploadsAPaidStoredTour() throws Exception {
    long localId = storedPaidTour("ada@example.org", "Villa Lovelace");
    TourUploaderService service = uploader(localId).startCommand(0, 1).get();
    awaitNotification(TourUploaderService.NOTIFICATION_ID, "Tour uploaded");

    assertTrue(service.isIdle());
    Tour stored = offMain(() -> app().getQuery().getTourLocalDataSource().getTourById(localId));
    assertTrue(stored.isSynched() && stored.isRemote());
    assertEquals("Villa Lovelace", onlineName(stored.getCustomTourId()));
  }

  @Test
  public void runningUploadIsAborted() throws Exception {
    long localId = storedPaidTour("emmy@example.org", "Villa Noether");
    ServiceController<TourUploaderService> controller = uploader(localId);
    ShadowLooper steps = shadowOf(controller.get().looper);
    steps.pause();  // held, so Cancel lands right after the upload opens, before its next step
    controller.startCommand(0, 1);
    press(shadowOf(controller.get()).getLastForegroundNotification(), "Cancel");
    shadowOf(Looper.getMainLooper()).idle();
    steps.unPause();
    Notification cancelled = awaitNotification(TourUploaderService.NOTIFICATION_ID, "Upload cancelled");

    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    until(() -> shadowOf(manager).getNotification(TourUploaderService.NOTIFICATION_ID) != cancelled);  // no step goes on
    assertSame(cancelled, shadowOf(manager).getNotification(TourUploaderService.NOTIFICATION_ID));
    assertTrue(controller.get().isIdle());
    assertFalse(offMain(() -> app().getQuery().getTourLocalDataSource().getTourById(localId)).isSynched());
  }

  @Test
  public void failedUploadIsCancelledOrRetried() throws Exception {
    long localId = storedPaidTour("grace@example.org", "Villa Hopper");
    ServiceController<TourUploaderService> controller = uploader(localId);
    backend.stop();  // the backend is out of reach: the first step fails
    try {
      controller.startCommand(0, 1);
      press(awaitNotification(TourUploaderService.NOTIFICATION_ID, "The tour upload failed"), "Cancel");
      awaitNotification(TourUploaderService.NOTIFICATION_ID, "Upload cancelled");
      assertTrue(controller.get().isIdle());

      controller.startCommand(0, 2);
      Notification failed = awaitNotification(TourUploaderService.NOTIFICATION_ID, "The tour upload failed");
      backend.start();
      press(failed, "Retry");
    } finally {
      backend.start();
    }
    awaitNotification(TourUploaderService.NOTIFICATION_ID, "Tour uploaded");
    assertTrue(controller.get().isIdle());
    Tour stored = offMain(() -> app().getQuery().getTourLocalDataSource().getTourById(localId));
    assertEquals("Villa Hopper", onlineName(stored.getCustomTourId()));
  }
}
