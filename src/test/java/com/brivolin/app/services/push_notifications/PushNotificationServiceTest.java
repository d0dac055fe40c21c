/*
 * Drives the push-notification path end to end against a test backend. A tour is bought and queued
 * as a pending download, a message shaped as Firebase delivers it is passed straight to the
 * service's onMessageReceived, and the posted notification is read back through Robolectric's
 * NotificationManager shadow. The first test follows the notification's saved tap intent into the
 * import activity and checks that accepting starts the import service with the queued download's
 * id. The second checks that two pushes share one notification id, so the later replaces the
 * earlier. Both tests share the backend, started once per class.
 */
package com.brivolin.app.services.push_notifications;

import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static com.brivolin.app.services.ServiceJobs.app;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.callback.CallbackProbe;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import app.panorama.model5.PendingTourDownload;
import app.panorama.model5.User;
import com.brivolin.app.activity.google_street_view_cloud_area.FirebaseImportActionActivity;
import com.brivolin.app.activity.splash_screen.SplashScreenActivity;
import com.brivolin.app.services.ServiceJobs;
import com.brivolin.app.services.tour_importer.QuaviVioService;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push about a Street View tour made online: its notification's tap opens the import screen, which starts the import. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationServiceTest {
  @BeforeClass
  public static void start() throws Exception {
    // Started once for the class so that signIn and buyTour have a server to answer them; the
    // AfterClass hook stops it even when a test fails.
    ServiceJobs.startBackend();
  }

  @AfterClass
  public static void stop() {
    ServiceJobs.stopBackend();
  }

  @Test
  public void tappingThePushImportsTheTour() throws Exception {
    User user = ServiceJobs.signIn("ada@example.org");
    long remoteId = ServiceJobs.buyTour("ada@example.org", "Villa Online");
    CallbackProbe<PendingTourDownload> queued = new CallbackProbe<>();
    // Queues the bought tour as a pending download for project 777, the same projectId the push
    // carries, so the import screen opened by the tap can find this row. await blocks until the
    // repository callback fires; the row's id is what the service start is checked against later.
    app().getPages().getRepository().loadOrCreatePageInSection(777, remoteId, user.getId(), queued);
    long pendingId = ((PendingTourDownload) queued.await()).getId();

    Bundle push = new Bundle();  // as Firebase delivers it: notification keys plus the data block
    // Keys under the gcm.n. and gcm.notification. prefixes form the notification part that
    // RemoteMessage exposes, and projectId is a plain data entry.
    push.putString("gcm.n.e", "1");
    push.putString("gcm.notification.title", "Your tour is online");
    push.putString("gcm.notification.body", "Import it now");
    push.putString("gcm.notification.click_action", "com.brivolin.app.FIREBASE_IMPORT_ACTION");
    push.putString("projectId", "777");
    // Calling onMessageReceived directly on a Robolectric-built service skips Firebase's delivery,
    // so the notification is posted before the assertions read it.
    Robolectric.buildService(PushNotificationService.class).create().get().onMessageReceived(new RemoteMessage(push));

    Application context = RuntimeEnvironment.getApplication();
    Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
        .getNotification(PushNotificationService.NOTIFICATION_ID);
    assertEquals("Your tour is online", shown.extras.getString(Notification.EXTRA_TITLE));
    // getSavedIntent unwraps the PendingIntent to the Intent it was built from. Resolving that
    // intent through the package manager proves the click action routes to the import activity,
    // not only that some intent was stored.
    Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals(FirebaseImportActionActivity.class.getName(),
        context.getPackageManager().resolveActivity(tap, 0).activityInfo.name);

    FirebaseImportActionActivity screen = Robolectric.buildActivity(FirebaseImportActionActivity.class, tap).setup().get();
    screen.acceptDownload.performClick();
    Intent[] started = new Intent[1];
    // The import service starts asynchronously after the click, so the test polls until the shadow
    // application records a started service; the one-element array carries the result out of the
    // lambda.
    until(() -> (started[0] = shadowOf(context).getNextStartedService()) != null);
    assertEquals(QuaviVioService.class.getName(), started[0].getComponent().getClassName());
    assertEquals(pendingId, started[0].getLongExtra(QuaviVioService.EXTRA_PENDING_DOWNLOAD_ID, -1));
    assertEquals(SplashScreenActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
  }

  /** A second push replaces the first's notification; its tap opens the second push's project. */
  @Test
  public void theNotificationOpensTheLatestPushsProject() {
    // One service instance takes both pushes, so both notifications are posted under
    // NOTIFICATION_ID.
    PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
    for (String project : new String[] {"777", "778"}) {
      Bundle push = new Bundle();
      push.putString("gcm.n.e", "1");
      push.putString("gcm.notification.title", "Your tour is online");
      push.putString("gcm.notification.click_action", "com.brivolin.app.FIREBASE_IMPORT_ACTION");
      push.putString("projectId", project);
      service.onMessageReceived(new RemoteMessage(push));
    }
    Notification shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
        .getNotification(PushNotificationService.NOTIFICATION_ID);
    // Only one notification is kept per id, so the one read after the loop is the second push's,
    // and its tap intent must carry that push's projectId, 778.
    assertEquals("778", shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("projectId"));
  }
}
