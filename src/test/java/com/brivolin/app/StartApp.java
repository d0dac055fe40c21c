/*
 * Drives the app's launch end to end under Robolectric. The backend runs for the whole class, and
 * run() goes from the launcher intent through up to eight screens. Each screen is brought to
 * resumed, idled until it starts another activity, then drawn and its text printed. Services that
 * screens start or bind are created lazily in one static map keyed by class name, so a start and a
 * bind reach the same instance. Binds takes over bindService on the context and records each bind
 * intent, so runStartedServices can skip it. When a pass reaches a screen that starts nothing, the
 * launcher intent runs once more, as a user's next start.
 */
package com.brivolin.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.app.Dialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.brivolin.app.activity.splash_screen.SplashScreenActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.Map;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import app.testsupport.FrescoForTests;
import app.testsupport.OpenCvShadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, run the way a phone runs it, with Robolectric as the host: the stand-in backend starts on
 * loopback and the base-URL settings point at it, then the application, the launcher's intent to the splash
 * screen, and each activity that a screen starts. Each screen's visible text is printed and its picture saved
 * under target/screens.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class, StartApp.Binds.class})
public class StartApp {
  // The backend is shared through ViewTourListActivityTest's static start and stop, so this class
  // must pair them in @BeforeClass and @AfterClass.
  @BeforeClass public static void startBackend() throws Exception { ViewTourListActivityTest.startBackend(); }

  @AfterClass public static void stopBackend() { ViewTourListActivityTest.stopBackend(); }

  @Test
  public void run() throws Exception {
    // what the manifest's FirebaseInitProvider does on a phone; Robolectric starts no providers
    com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    // the app's Fresco runs on native memory, which Robolectric has not: the same pipeline on Java memory
    FrescoForTests.initialize(RuntimeEnvironment.getApplication());
    // Kept apart from next so that the loop can start the splash screen again after the first pass
    // ends.
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class.getName());
    Intent next = launcher;
    File dir = new File("target/screens");
    dir.mkdirs();
    // the first start shows the welcome slides; the second one, as a phone's next start, goes on to the tour list
    for (int screen = 1, starts = 1; next != null && screen <= 8; screen++) {
      // Only intents naming a component get here: one without a component is dropped after the
      // previous screen is shown, so getComponent() is set.
      Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
      // resumed, made visible only once it has run: the splash logo would fade on frame after frame; show() lays it out
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).create().start().postCreate(null).resume();
      Activity activity = controller.get();
      next = null;
      try {
        // Polls for up to 300 rounds of about 10 ms each for the screen to start another activity.
        // Each round drains the main looper and then runs the service starts the screen queued,
        // before checking again.
        for (int i = 0; i < 300 && next == null; i++) {
          shadowOf(Looper.getMainLooper()).idle();
          runStartedServices();
          next = shadowOf(activity).getNextStartedActivity();
          if (next == null) Thread.sleep(10);
        }
      } catch (RuntimeException e) {
        System.out.println("-> " + type.getSimpleName() + " stops: " + e);
        starts = 2;
      }
      controller.visible();  // on the window, as a phone shows it: views that wait for one (the slides' pager) fill
      show(screen, activity, new File(dir, screen + "-" + type.getSimpleName() + ".png"));
      if (next != null && next.getComponent() == null) {
        System.out.println("-> outside the app: " + next);
        next = null;
      }
      // starts++ == 1 holds only once. The first dead end sees 1, restarts the launcher and leaves
      // starts at 2. The next dead end sees 2, leaves next null, and the loop stops.
      if (next == null && starts++ == 1) {
        System.out.println("-> the app starts again");
        next = launcher;
      }
    }
  }

  private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
  // Grows by one for each start command, so the first onStartCommand gets id 1 and later ones get
  // fresh ids.
  private static int startId;

  /** As on a phone, a service is created on the main thread by its first start or bind, and then kept. */
  private static ServiceController<? extends Service> service(Intent intent) throws ClassNotFoundException {
    String name = intent.getComponent().getClassName();
    ServiceController<? extends Service> service = services.get(name);
    // The controller is built with the intent of the first start or bind. Later starts and binds
    // for the same class reuse that created instance.
    if (service == null) {
      services.put(name, service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
    }
    return service;
  }

  /** Screens start services too; as on a phone, each start reaches the service's onStartCommand. */
  private static void runStartedServices() {
    // Drains the application's queue of started-service intents until getNextStartedService
    // returns null.
    for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
      if (Binds.intents.remove(intent)) continue;  // Robolectric lists binds with the starts
      String name = intent.getComponent().getClassName();
      try {
        // withIntent swaps in this start's intent before startCommand, so each call sees its own
        // extras. The flags are always 0.
        service(intent).withIntent(intent).startCommand(0, ++startId);
      } catch (Throwable e) {
        System.out.println("-> " + name + " stops: " + e);
      }
    }
  }

  /** Binding a service, as on a phone: on the main thread, the service is made if need be and the connection gets its binder. */
  @Implements(className = ShadowContextImpl.CLASS_NAME)
  public static class Binds extends ShadowContextImpl {
    /**
     * Compared by identity, so only the exact intent object passed to bindService is skipped, not
     * a separate start that looks the same.
     */
    static final Set<Intent> intents = Collections.newSetFromMap(new IdentityHashMap<>());

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
      // The bind work is posted to the main looper, so it runs on a later idle, such as the one in
      // run(), and not inside the caller. The call itself returns true at once.
      new Handler(Looper.getMainLooper()).post(() -> {
        // Recorded before super.bindService so that runStartedServices, which finds binds among
        // the started services, skips this intent.
        intents.add(intent);
        try {
          // Registers the binder from the service's own onBind with Robolectric, so the bind that
          // follows hands that binder to the connection.
          shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
              intent, intent.getComponent(), service(intent).get().onBind(intent));
        } catch (ClassNotFoundException e) {
          // Rethrown unchecked because the posted lambda cannot throw a checked exception.
          throw new IllegalStateException(e);
        }
        super.bindService(intent, connection, flags);
      });
      return true;
    }
  }

  // The bitmap is 1080 by 1920 because the configured w360dp-h640dp at xxhdpi is three pixels per
  // dp: 360 × 3 and 640 × 3. A hundred frames, each after 10 ms of looper time and 10 ms of sleep,
  // let about a second pass before the last drawing is kept.
  private static void show(int screen, Activity activity, File picture) throws Exception {
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    // a phone draws frame after frame as time passes: lists bind their rows, and their pictures load and fade in
    for (int frame = 0; frame < 100; frame++, Thread.sleep(10)) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
      // Laid out before each draw, so views added during the last idle get a size before they are
      // drawn.
      ViewTourListActivityTest.layOut(root);
      root.draw(new Canvas(bitmap));
    }
    List<String> text = new ArrayList<>();
    collect(root, text);
    // The latest dialog's text is added only while the dialog is still showing, so dialogs closed
    // earlier do not leak into this screen's text.
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), text);
    System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName() + " " + text);
    try (FileOutputStream out = new FileOutputStream(picture)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  // Walks the tree depth first and skips a whole subtree whose root is not VISIBLE. Empty texts
  // are left out, and buttons count because they are TextViews.
  private static void collect(View view, List<String> text) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) text.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
    }
  }
}
