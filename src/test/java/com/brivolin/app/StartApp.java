package com.brivolin.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.brivolin.app.activity.splash_screen.SplashScreenActivity;
import com.brivolin.stub.backend.BackendServer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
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
public class StartApp {
  private static BackendServer backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    backend = new BackendServer(0);
    backend.start();
    System.setProperty("backend.api.url", backend.baseUrl());
    System.setProperty("backend.streetview.url", backend.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    backend.stop();
  }

  @Test
  public void run() throws Exception {
    Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class.getName());
    ShadowChoreographer.setPaused(true);  // the splash logo fades on until the next screen opens
    File dir = new File("target/screens");
    dir.mkdirs();
    for (int screen = 1; next != null && screen <= 8; screen++) {
      Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(type, next).setup().get();
      next = null;
      for (int i = 0; i < 300 && next == null; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(activity).getNextStartedActivity();
        if (next == null) Thread.sleep(10);
      }
      show(screen, activity, new File(dir, screen + "-" + type.getSimpleName() + ".png"));
      if (next != null && next.getComponent() == null) {
        System.out.println("-> outside the app: " + next);
        next = null;
      }
    }
  }

  private static void show(int screen, Activity activity, File picture) throws Exception {
    View root = activity.getWindow().getDecorView();
    List<String> text = new ArrayList<>();
    collect(root, text);
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), text);
    System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName() + " " + text);
    int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(picture)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  private static void collect(View view, List<String> text) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) text.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
    }
  }
}
