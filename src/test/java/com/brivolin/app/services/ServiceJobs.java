/*
 * Static helpers shared by the service and screen tests. They cover a local HTTP backend whose
 * base URL goes into system properties, access to the app's component, services bound through
 * Robolectric, and calls that drive the app's own remote repositories for registration, sign-in,
 * purchase and tour lookup. Asynchronous calls are awaited through CallbackProbe, database reads
 * run on a worker thread, and notifications are polled with the tour list test's until.
 * startBackend must run before anything reads the backend properties, and stopBackend after the
 * last use.
 */
package com.brivolin.app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static org.robolectric.Shadows.shadowOf;

import app.panorama.model5.PendingDownload;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.Robolectric;
import android.content.Intent;
import android.content.ComponentName;
import android.app.Service;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import app.api.purchase.NamedPurchase;
import app.api.purchase.TariffPlan;
import app.api.purchase.TourIdHolder;
import app.api.request2.UserRegistration;
import app.callback.CallbackProbe;
import app.callback.ResultCallback;
import app.data.AppComponent;
import app.model.tour.changes.OAuthTokens;
import app.panorama.model.tour.TourSummary;
import app.panorama.model5.User;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.stub.backend.BackendServer;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import org.robolectric.RuntimeEnvironment;

/** What the background-service tests share: the stand-in backend, a signed-in user with a paid tour, notifications. */
public final class ServiceJobs {
  /**
   * Static, so every helper and test class reaches the one running server; startBackend sets it.
   */
  public static BackendServer backend;

  /** Starts the backend on a fixed port (so it can go away and come back) before the app reads its URLs. */
  public static void startBackend() throws Exception {
    int port;
    // Binding port 0 lets the system pick a free port. The socket is closed at once to release the
    // port for the server, which keeps that number, so the server can be restarted on the same
    // URL.
    try (ServerSocket free = new ServerSocket(0)) { port = free.getLocalPort(); }
    backend = new BackendServer(port);
    backend.start();
    // All three endpoints point at the same server.
    System.setProperty("backend.api.url", backend.baseUrl());
    System.setProperty("backend.streetview.url", backend.baseUrl());
    System.setProperty("backend.invoice.url", backend.baseUrl());
  }

  public static void stopBackend() {
    backend.stop();
    // The properties are cleared, so the next test class starts without them.
    System.clearProperty("backend.api.url");
    System.clearProperty("backend.streetview.url");
    System.clearProperty("backend.invoice.url");
  }

  public static AppComponent app() {
    return ((ViewmakeApplication) RuntimeEnvironment.getApplication()).appComponent;
  }

  /** A service as the phone runs it for the screens that bind it: binding creates it and hands its binder back. */
  public static <T extends Service> ServiceController<T> bound(Class<T> type) {
    Application context = RuntimeEnvironment.getApplication();
    Intent intent = new Intent(context, type);
    // create runs the service's onCreate. The binder from onBind is registered for this intent, so
    // a bindService with an equal intent receives it.
    ServiceController<T> service = Robolectric.buildService(type, intent).create();
    shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(
        intent, new ComponentName(context, type), service.get().onBind(intent));
    return service;
  }

  /** The downloads queued for the image downloader from one source (camera kind). */
  public static List<PendingDownload> queued(int source) throws Exception {
    // Room refuses reads on the main thread, so the listing goes through offMain.
    return offMain(() -> app().items.getReader().listItems(source));
  }

  /** The last start of the service the screens asked for, or null. */
  public static Intent started(Class<?> service) {
    Intent found = null;
    // Scans every recorded start without consuming any and keeps the last match, so repeated calls
    // return the same intent.
    for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
      if (intent.getComponent().getClassName().equals(service.getName())) found = intent;
    }
    return found;
  }

  /** Runs a database read off the main thread, which Room refuses. */
  public static <T> T offMain(Callable<T> read) throws Exception {
    // task.get blocks until the read finishes and rethrows its failure wrapped in an
    // ExecutionException.
    FutureTask<T> task = new FutureTask<>(read);
    new Thread(task).start();
    return task.get();
  }

  /** Registers the account, signs in through the app and stores the user as the current one. */
  public static User signIn(String email) throws Exception {
    UserRegistration registration = new UserRegistration();
    registration.setFirstName("Ada");
    registration.setLastName("Lovelace");
    registration.setEmail(email);
    registration.setPassword("analytical-engine");
    registration.setCountry("IT");
    registration.setProvince("MI");
    registration.setPrivacyAccepted(true);
    registration.setTermsAccepted(true);
    CallbackProbe<Object> registered = new CallbackProbe<>();
    // Registration has to finish before the login, so the probe is awaited between the two calls.
    app().users.getUserRemote().register(registration, (ResultCallback) registered);
    registered.await();
    CallbackProbe<OAuthTokens> tokens = new CallbackProbe<>();
    app().users.getUserRemote().login(email, "analytical-engine", tokens);
    OAuthTokens signedIn = (OAuthTokens) tokens.await();
    User user = new User();
    user.setEmail(email);
    // The cached user carries the tokens the login returned.
    user.setAccessToken(signedIn.getAccessToken());
    user.setRefreshToken(signedIn.getRefreshToken());
    CallbackProbe<User> saved = new CallbackProbe<>();
    app().users.getUserCache().saveUser(user, saved);
    return (User) saved.await();
  }

  /** Pays a new tour's licence with granted credits through the app's checkout call; returns the online tour id. */
  public static long buyTour(String email, String name) throws Exception {
    // The server grants the email five credits before the purchase.
    backend.grantCredits(email, 5);
    CallbackProbe<List<TariffPlan>> plans = new CallbackProbe<>();
    app().getTours().getTourRemoteRepository().fetchPacketList(plans);
    NamedPurchase purchase = new NamedPurchase();
    purchase.setName(name);
    // The first plan the server lists decides the purchase's type.
    purchase.setType(((List<TariffPlan>) plans.await()).get(0).getPlanType());
    purchase.setCount(1);
    CallbackProbe<TourIdHolder> bought = new CallbackProbe<>();
    app().getTours().getTourRemoteRepository().payByCredits(purchase, bought);
    Object paid = bought.await();
    // The result goes into the message, so an error returned instead of a holder shows up in the
    // failure.
    assertTrue(String.valueOf(paid), paid instanceof TourIdHolder);
    return ((TourIdHolder) paid).getTourId();
  }

  /** The tour's name as the backend holds it. */
  public static String onlineName(long remoteId) throws Exception {
    CallbackProbe<TourSummary> online = new CallbackProbe<>();
    app().getTours().getTourRemoteRepository().fetchTourInfo(remoteId, online);
    return ((TourSummary) online.await()).getName();
  }

  /** Waits (~5 s) until the notification under the id shows the title; returns it. */
  public static Notification awaitNotification(int id, String title) throws InterruptedException {
    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    // A one-element array lets the lambda keep the last notification it saw.
    Notification[] seen = new Notification[1];
    until(() -> {
      seen[0] = shadowOf(manager).getNotification(id);
      return seen[0] != null && title.equals(seen[0].extras.getString(Notification.EXTRA_TITLE));
    });
    // Asserts again after the wait, because until does not fail on timeout; a missing notification
    // then compares null with the title.
    assertEquals(title, seen[0] == null ? null : seen[0].extras.getString(Notification.EXTRA_TITLE));
    return seen[0];
  }

  /** Taps the notification's action with the given label. */
  public static void press(Notification notification, String action) throws Exception {
    // Sends the pending intent of every action whose label matches exactly; if none matches,
    // nothing happens.
    for (Notification.Action a : notification.actions) if (action.equals(a.title.toString())) a.actionIntent.send();
  }
}
