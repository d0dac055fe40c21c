/*
 * Drives the tour screen under Robolectric and supplies helpers that other screen tests reuse.
 * addFrom opens the screen, presses the add button and taps a source row in its sheet to capture
 * the started intent. panoramas seeds a group and its panoramas in the app's stores, and open
 * waits until the info card reflects a given panorama count. tap clicks a button and builds
 * whichever activity it started. All of this needs the backend started through the tour list
 * test's static calls, so it works only between startBackend and stopBackend.
 */
package com.brivolin.app.activity.panoramas.panorama_list;

import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.await;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.tour;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.callback.ResultCallback;
import app.ui.template.dialog.ListDialogFragment;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.panorama.model5.PanoramasGroup;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivolin.app.R;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Opening a tour from the list shows its info card and its panoramas. */
@RunWith(RobolectricTestRunner.class)
public class ViewSelectedTourActivityTest {
  /**
   * Delegates to the tour list test's backend setup, so the imported tour, await and until helpers
   * find the backend they are used with here. stopBackend mirrors it once the class is done.
   */
  @BeforeClass public static void startBackend() throws Exception { ViewTourListActivityTest.startBackend(); }
  @AfterClass public static void stopBackend() { ViewTourListActivityTest.stopBackend(); }

  /** On the tour screen, the add button and then the source with this label in its sheet: the screen that starts. */
  public static Intent addFrom(long tourId, int label) {
    // Builds and fully sets up the screen with the tour id in the "tourId" extra (the key open
    // also uses), then hands it to the overload below.
    return addFrom(Robolectric.buildActivity(ViewSelectedTourActivity.class, new Intent().putExtra("tourId", tourId)).setup().get(), label);
  }

  public static Intent addFrom(ViewSelectedTourActivity screen, int label) {
    // The click has to come first: it is what opens the sources sheet, and tapRow reads
    // screen.sourcesSheet right after.
    screen.findViewById(R.id.fab_add_panorama).performClick();
    tapRow(screen.sourcesSheet, screen.getString(label));
    // getNextStartedActivity removes the intent from the shadow's queue, so a second call on the
    // same screen returns a later intent or null.
    Intent next = shadowOf(screen).getNextStartedActivity();
    // Checks that the started screen got the same tour; -1 is what an absent extra would give, so
    // it never matches a stored id.
    assertEquals(screen.tourId, next.getLongExtra("tourId", -1));
    return next;
  }

  /** Taps the row of an opening action sheet that shows the label, as a user does. */
  public static void tapRow(ListDialogFragment sheet, String label) {
    // Idling the main looper runs the fragment's pending work, so the sheet has a view before
    // getView is read.
    shadowOf(Looper.getMainLooper()).idle();
    ViewGroup rows = (ViewGroup) sheet.getView();
    // The sheet's rows have no window to lay them out. Measuring at exactly 1080 wide and at most
    // 1920 high, then laying out at the measured height, gives the rows real bounds so
    // performClick behaves as it does on a device.
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    rows.layout(0, 0, 1080, rows.getMeasuredHeight());
    // Every row that shows the label is clicked, not only the first. Each row must be a ViewGroup,
    // or the cast fails.
    for (int i = 0; i < rows.getChildCount(); i++) {
      if (shows((ViewGroup) rows.getChildAt(i), label)) rows.getChildAt(i).performClick();
    }
  }

  /**
   * Depth-first search of a row's view tree for a TextView whose text equals the given string.
   */
  private static boolean shows(ViewGroup row, String text) {
    for (int i = 0; i < row.getChildCount(); i++) {
      View view = row.getChildAt(i);
      // contentEquals compares characters, so styled CharSequence text still matches a plain
      // String.
      if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
      if (view instanceof ViewGroup && shows((ViewGroup) view, text)) return true;
    }
    return false;
  }

  /** Stores one panorama per name in a new group of the tour. */
  public static void panoramas(long tourId, String... names) throws Exception {
    ViewmakeApplication app = (ViewmakeApplication) RuntimeEnvironment.getApplication();
    PanoramasGroup group = new PanoramasGroup();
    // The group is created and awaited first, so its id is set before any panorama refers to it
    // through setGroupId.
    await(cb -> app.appComponent.groups.getRepository().createGroup(group, tourId, (ResultCallback) cb));
    Thread store = new Thread(() -> {  // the store is synchronous: off the main thread
      for (String name : names) {
        Panorama panorama = new Panorama();
        panorama.setGroupId(group.getId());
        panorama.setDescription(name);
        app.appComponent.panoramas.getItemStore().insertItem(panorama);
      }
    });
    // join blocks until every insert has run, so callers see all the panoramas as soon as this
    // method returns.
    store.start();
    store.join();
  }

  /** Opens the tour screen as the tour list does, once its card shows the tour's panoramas. */
  public static ViewSelectedTourActivity open(long tourId, int panoramas) throws InterruptedException {
    ViewSelectedTourActivity screen = Robolectric.buildActivity(ViewSelectedTourActivity.class,
        new Intent().putExtra("tourId", tourId)).setup().get();
    TextView count = screen.findViewById(R.id.tv_viewmake_panoramas_count);
    TextView title = screen.findViewById(R.id.tv_viewmake_creation_date);
    // Both conditions must hold: the count text equals the expected number (open(id, 2) waits for
    // "2") and the title view is no longer empty. Only then have both loaded.
    until(() -> String.valueOf(panoramas).contentEquals(count.getText()) && title.getText().length() > 0);
    return screen;
  }

  /** Taps a button of a screen and opens the screen it starts. */
  public static <T extends Activity> T tap(Activity screen, int button, Class<T> started) throws InterruptedException {
    shadowOf(screen).clearNextStartedActivities();  // what earlier screens started
    screen.findViewById(button).performClick();
    until(() -> shadowOf(screen).peekNextStartedActivity() != null);  // sync and publish ask for the user first
    Intent next = shadowOf(screen).getNextStartedActivity();
    shadowOf(screen).clearNextStartedActivities();  // Robolectric logs each start in two lists
    // Uses the intent's toString as the message, so a wrong start shows what was actually started.
    assertTrue(String.valueOf(next), next != null && started.getName().equals(next.getComponent().getClassName()));
    // Passes the captured intent to the new activity, so it sees the extras the button put there.
    return Robolectric.buildActivity(started, next).setup().get();
  }

  @Test
  public void openTourShowsItsPanoramas() throws Exception {
    ViewTourListActivityTest.demoUser();
    Tour tour = tour("Old mill", false, null);
    panoramas(tour.getId(), "Gate", "Wheel");
    // A second tour is stored after the panoramas, so the counts below prove the screen shows only
    // the opened tour's two panoramas.
    tour("Empty tour", false, null);
    ViewSelectedTourActivity screen = open(tour.getId(), 2);
    // The list and the toolbar title fill in asynchronously, so both are awaited before the
    // asserts.
    until(() -> screen.adapter.getItemCount() == 2 && "Old mill".contentEquals(screen.getTitle()));
    assertEquals(2, screen.adapter.getItemCount());
    assertEquals("Old mill", ((TextView) screen.findViewById(R.id.tv_viewmake_creation_date)).getText().toString().trim());
    assertEquals("Old mill", screen.getTitle().toString());
    // With two panoramas listed, the empty-list view stays hidden.
    assertEquals(View.GONE, screen.noPanoramas.getVisibility());
  }

  /** The demo user (no account) is asked to log in instead of syncing or publishing. */
  @Test
  public void syncAndPublishAskTheDemoUserToLogIn() throws Exception {
    ViewTourListActivityTest.demoUser();
    // Opened with a count of 0, since this tour has no panoramas.
    ViewSelectedTourActivity screen = open(tour("Lighthouse", false, null).getId(), 0);
    screen.findViewById(R.id.btn_viewmake_sync).performClick();
    until(() -> ShadowDialog.getLatestDialog() != null);
    MaterialDialog login = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertEquals(screen.getString(R.string.viewmake_info_login_pre_sync_dialog_content), login.getContentView().getText().toString());
    login.dismiss();
    screen.findViewById(R.id.btn_viewmake_publish_on_google).performClick();
    until(login::isShowing);  // the same dialog again
    assertTrue(login.isShowing());
    // Neither button started a screen: the demo user only ever saw the login dialog.
    assertNull(shadowOf(screen).getNextStartedActivity());
  }
}
