/*
 * Runs the splash screen against a local BackendServer whose URL goes into system properties for
 * the application to read. Each test sets the first-launch flag, launches the splash as the
 * launcher would, and polls the main looper until it starts another activity. The user repository
 * from the application component registers, logs in and caches a user beforehand, and is used
 * again to read the cached user afterwards. One server is shared by the whole class, so the tests
 * that stop it start a new one on the same port.
 */
package com.brivolin.app.activity.splash_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.api.request2.UserRegistration;
import app.callback.CallbackProbe;
import app.callback.ResultCallback;
import app.model.tour.changes.OAuthTokens;
import app.panorama.model5.User;
import app.prefs.PreferenceStore;
import app.user.repo.UserRepository;
import com.brivolin.app.R;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;
import com.brivolin.app.activity.slides.welcome.WelcomeSlidesActivity;
import com.brivolin.app.services.ServiceJobs;
import com.brivolin.app.services.app_integrity.AppIntegrityService;
import com.brivolin.app.services.tour_demo_creator.SyraNexCreatorService;
import com.brivolin.stub.backend.BackendServer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The app's start: the splash screen checks the stored login against the stand-in backend, then opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
  /**
   * Shared by every test in the class. The down-backend tests replace it with a server on the same
   * port, so the URL already in the properties stays valid.
   */
  private static BackendServer backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    backend = new BackendServer(0);
    backend.start();
    // read when the application builds its component
    System.setProperty("backend.api.url", backend.baseUrl());
    System.setProperty("backend.streetview.url", backend.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    backend.stop();
    System.clearProperty("backend.api.url");
    System.clearProperty("backend.streetview.url");
  }

  /**
   * Reaches the repository through the application's appComponent, so these calls use the same
   * component the splash screen uses.
   */
  private static UserRepository users() {
    return ((ViewmakeApplication) RuntimeEnvironment.getApplication()).appComponent.users;
  }


  @org.junit.Before
  public void startFirebase() {
    // what the manifest's FirebaseInitProvider does on a phone; Robolectric starts no providers
    com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
  }

  /** Starts the splash screen as the launcher does and returns what it starts next (or null), with the activity. */
  private static Object[] launch(boolean firstLaunch) throws InterruptedException {
    // The flag decides which screen the splash opens, so it is written before the activity is
    // built.
    new PreferenceStore(RuntimeEnvironment.getApplication(), PreferenceStore.VIEWMAKE_WELCOME).setFirstTimeLaunch(firstLaunch);
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher)
        .create().start().postCreate(null).resume().get();  // not made visible: its logo would fade on frame after frame
    // Polls up to 400 times with a 10 ms sleep between tries, about four seconds in all, because
    // the splash's checks finish asynchronously. It returns null if nothing starts in that time.
    Intent next = null;
    for (int i = 0; i < 400 && next == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      next = shadowOf(splash).getNextStartedActivity();
      if (next == null) Thread.sleep(10);
    }
    // Index 0 holds the started Intent or null, and index 1 holds the activity.
    return new Object[] {next, splash};
  }

  /**
   * Registers on the backend, logs in for OAuth tokens, and saves a user holding those tokens as
   * the cached user the splash later checks. The name is saved empty, so a later read can tell
   * whether the profile was fetched again.
   */
  private static User signedIn(String email) throws InterruptedException {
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
    // The raw ResultCallback cast lets the Object-typed probe take whatever register reports.
    users().getUserRemote().register(registration, (ResultCallback) registered);
    // Registration must finish before login, or the login finds no account.
    registered.await();
    CallbackProbe<OAuthTokens> tokens = new CallbackProbe<>();
    users().getUserRemote().login(email, "analytical-engine", tokens);
    User user = new User();
    user.setEmail(email);
    user.setName("");
    user.setAccessToken(tokens.result().getAccessToken());
    user.setRefreshToken(tokens.result().getRefreshToken());
    CallbackProbe<User> saved = new CallbackProbe<>();
    users().getUserCache().saveUser(user, saved);
    return saved.result();
  }

  @Test
  public void firstLaunchOpensTheWelcomeSlides() throws Exception {
    Intent next = (Intent) launch(true)[0];
    assertNotNull(next);
    assertEquals(WelcomeSlidesActivity.class.getName(), next.getComponent().getClassName());
    // on the first launch the demo tour is made, and the integrity check does not run
    assertNotNull(ServiceJobs.started(SyraNexCreatorService.class));
    assertNull(ServiceJobs.started(AppIntegrityService.class));
  }

  @Test
  public void noStoredUserGoesOnAsTheDemoUserToTheTourList() throws Exception {
    // With no stored user, the splash goes on to the tour list and leaves a current user whose id
    // is 0.
    Intent next = (Intent) launch(false)[0];
    assertEquals(ViewTourListActivity.class.getName(), next.getComponent().getClassName());
    CallbackProbe<User> current = new CallbackProbe<>();
    users().getUserCache().loadCurrent(current);
    assertEquals(Long.valueOf(0), current.result().getId());
  }

  @Test
  public void storedUserIsRefreshedAndReadFromTheServer() throws Exception {
    // The cached user's name is empty, so reading "Ada" afterwards shows it came from the server.
    signedIn("ada@example.org");
    Intent next = (Intent) launch(false)[0];
    assertEquals(ViewTourListActivity.class.getName(), next.getComponent().getClassName());
    CallbackProbe<User> current = new CallbackProbe<>();
    users().getUserCache().loadCurrent(current);
    assertEquals("Ada", current.result().getName());  // the profile the splash screen fetched
  }

  @Test
  public void backendDownShowsTheConnectionDialog() throws Exception {
    signedIn("grace@example.org");
    // The port is kept so the restarted server answers at the URL already in the system
    // properties.
    int port = backend.port();
    backend.stop();
    try {
      Object[] started = launch(false);
      // Nothing started within the polling window, so the splash stayed on the dialog.
      assertEquals(null, started[0]);
      Dialog dialog = ShadowDialog.getLatestDialog();
      assertTrue(dialog.isShowing());
      // The message view is found by the material dialogs library's content id.
      TextView content = dialog.findViewById(com.afollestad.materialdialogs.R.id.md_content);
      assertEquals(RuntimeEnvironment.getApplication().getString(R.string.splash_screen_connection_error_with_retry),
          content.getText().toString());
    } finally {
      // Restarted in finally, so later tests in the class have a backend even when an assert
      // fails.
      backend = new BackendServer(port);
      backend.start();
    }
  }

  /** The connection dialog, hidden while the user is in another app, shows again on return: the splash has no other way on. */
  @Test
  public void connectionDialogShowsAgainOnReturn() throws Exception {
    signedIn("hopper@example.org");
    int port = backend.port();
    backend.stop();
    try {
      new PreferenceStore(RuntimeEnvironment.getApplication(), PreferenceStore.VIEWMAKE_WELCOME).setFirstTimeLaunch(false);
      ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class,
          new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().start().postCreate(null).resume();
      // Waits until the first dialog exists before the activity is sent through leaving and
      // returning.
      for (int i = 0; i < 400 && ShadowDialog.getLatestDialog() == null; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
      }
      splash.pause().stop().restart().start().resume();
      assertTrue(ShadowDialog.getLatestDialog().isShowing());
    } finally {
      backend = new BackendServer(port);
      backend.start();
    }
  }
}
