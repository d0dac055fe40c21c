package com.brivolin.app.activity.splash_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.api.request2.UserRegistration;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.model.tour.changes.OAuthTokens;
import app.panorama.model5.User;
import app.prefs.PreferenceStore;
import app.user.repo.UserRepository;
import com.brivolin.app.R;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;
import com.brivolin.app.activity.slides.welcome.WelcomeSlidesActivity;
import com.brivolin.stub.backend.BackendServer;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's start: the splash screen checks the stored login against the stand-in backend, then opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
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

  private static UserRepository users() {
    return ((ViewmakeApplication) RuntimeEnvironment.getApplication()).appComponent.routing;
  }

  private static <T> Object await(java.util.function.Consumer<ResultCallback<T>> call) throws InterruptedException {
    AtomicReference<Object> value = new AtomicReference<>();
    call.accept(new ResultCallback<T>() {
      @Override public void onSuccess(T result) { value.set(result == null ? "no body" : result); }
      @Override public void onError(ErrorCode error) { value.set(error); }
    });
    for (int i = 0; i < 500 && value.get() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    return value.get();
  }

  @org.junit.Before
  public void startFirebase() {
    // what the manifest's FirebaseInitProvider does on a phone; Robolectric starts no providers
    com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
  }

  /** Starts the splash screen as the launcher does and returns what it starts next (or null), with the activity. */
  private static Object[] launch(boolean firstLaunch) throws InterruptedException {
    new PreferenceStore(RuntimeEnvironment.getApplication(), PreferenceStore.VIEWMAKE_WELCOME).setFirstTimeLaunch(firstLaunch);
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher)
        .create().start().postCreate(null).resume().get();  // not made visible: its logo would fade on frame after frame
    Intent next = null;
    for (int i = 0; i < 400 && next == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      next = shadowOf(splash).getNextStartedActivity();
      if (next == null) Thread.sleep(10);
    }
    return new Object[] {next, splash};
  }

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
    await(cb -> users().getUserRemote().register(registration, (ResultCallback) cb));
    OAuthTokens tokens = (OAuthTokens) await(cb -> users().getUserRemote().login(email, "analytical-engine", (ResultCallback<OAuthTokens>) (ResultCallback) cb));
    User user = new User();
    user.setEmail(email);
    user.setName("");
    user.setAccessToken(tokens.getAccessToken());
    user.setRefreshToken(tokens.getRefreshToken());
    return (User) await(cb -> users().getUserCache().saveUser(user, (ResultCallback<User>) (ResultCallback) cb));
  }

  @Test
  public void firstLaunchOpensTheWelcomeSlides() throws Exception {
    Intent next = (Intent) launch(true)[0];
    assertNotNull(next);
    assertEquals(WelcomeSlidesActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void noStoredUserGoesOnAsTheDemoUserToTheTourList() throws Exception {
    Intent next = (Intent) launch(false)[0];
    assertEquals(ViewTourListActivity.class.getName(), next.getComponent().getClassName());
    User current = (User) await(cb -> users().getUserCache().loadCurrent((ResultCallback<User>) (ResultCallback) cb));
    assertEquals(Long.valueOf(0), current.getId());
  }

  @Test
  public void storedUserIsRefreshedAndReadFromTheServer() throws Exception {
    signedIn("ada@example.org");
    Intent next = (Intent) launch(false)[0];
    assertEquals(ViewTourListActivity.class.getName(), next.getComponent().getClassName());
    User current = (User) await(cb -> users().getUserCache().loadCurrent((ResultCallback<User>) (ResultCallback) cb));
    assertEquals("Ada", current.getName());  // the profile the splash screen fetched
  }

  @Test
  public void backendDownShowsTheConnectionDialog() throws Exception {
    signedIn("grace@example.org");
    int port = backend.port();
    backend.stop();
    try {
      Object[] started = launch(false);
      assertEquals(null, started[0]);
      Dialog dialog = ShadowDialog.getLatestDialog();
      assertTrue(dialog.isShowing());
      TextView content = dialog.findViewById(com.afollestad.materialdialogs.R.id.md_content);
      assertEquals(RuntimeEnvironment.getApplication().getString(R.string.splash_screen_connection_error_with_retry),
          content.getText().toString());
    } finally {
      backend = new BackendServer(port);
      backend.start();
    }
  }
}
