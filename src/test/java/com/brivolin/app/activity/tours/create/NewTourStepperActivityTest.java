/*
 * Robolectric tests drive the new-tour stepper through its two steps, name then position, and read
 * the stored tour back from the database. The backend is started once per class by reusing the
 * tour list test's setup. Each test stores a user first, because the stored tour's user id is
 * checked against that user. Both tests go through create, which presses the stepper's next button
 * twice, waits for the tour screen it starts, and then looks the tour up off the main thread by
 * the id that screen was given.
 */
package com.brivolin.app.activity.tours.create;

import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.await;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.settle;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import app.callback.ResultCallback;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import app.testsupport.OpenCvShadows;
import androidx.core.view.GravityCompat;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;
import com.brivolin.app.R;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Creating a tour: a name (too short refused), then the position; from the drawer for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class})
public class NewTourStepperActivityTest {
  // Delegates to the tour list test, so both classes start the backend and set its URL system
  // properties the same way before the app reads them.
  @BeforeClass public static void startBackend() throws Exception { ViewTourListActivityTest.startBackend(); }
  @AfterClass public static void stopBackend() { ViewTourListActivityTest.stopBackend(); }

  @Test
  public void createTourWithNameThenPosition() throws Exception {
    // Stores the demo user before the stepper is built. The intent passes userId 0, and the last
    // assertion expects the stored tour to carry that same id.
    ViewTourListActivityTest.demoUser();
    NewTourStepperActivity stepper = Robolectric.buildActivity(NewTourStepperActivity.class,
        new Intent().putExtra("userId", 0L)).setup().get();
    // Child 1 of the stepper layout holds its navigation buttons, and child 1 of that is the
    // button that moves on; create presses the same button.
    ViewGroup buttons = (ViewGroup) stepper.stepperLayout.getChildAt(1);
    EditText name = ((StepFragmentTourName) stepper.getSupportFragmentManager().getFragments().get(0)).tourNameTextInputLayout.getEditText();

    // A short name padded with spaces. The stepper must stay on step 0 and put the too-short
    // message on the name field's error rather than advance.
    name.setText("  ab ");
    buttons.getChildAt(1).performClick();
    assertEquals(0, stepper.stepperLayout.getCurrentStepPosition());
    assertEquals(stepper.getString(R.string.snackbar_tour_name_too_short),
        ((StepFragmentTourName) stepper.getSupportFragmentManager().getFragments().get(0)).tourNameTextInputLayout.getError().toString());

    // The same stepper, still on step 0, must then complete once it is given a valid name.
    assertEquals(Long.valueOf(0), create(stepper, "Old mill").getUserId());
  }

  /** A signed-in user starts it from the tour list's drawer; the tour is stored as theirs. */
  @Test
  public void signedInUserCreatesTourFromTheDrawer() throws Exception {
    // Stored through the user cache the way the login screen stores it; the tour list then loads
    // it as its user.
    User user = ViewTourListActivityTest.signIn("ada@example.org");
    ViewTourListActivity list = ViewTourListActivityTest.open();
    // The drawer's items depend on the loaded user, so the tap waits until the list has one.
    until(() -> list.user != null);
    list.drawerLayout.openDrawer(GravityCompat.START, false);
    ViewTourListActivityTest.tap(list, list.getString(R.string.create_viewmake_title));
    // Under Robolectric the list only records its start request, so the stepper is built from that
    // very intent, with whatever user extra the list put in it.
    NewTourStepperActivity stepper = Robolectric.buildActivity(NewTourStepperActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    assertEquals(user.getId(), create(stepper, "Lighthouse").getUserId());
  }

  /** Names the tour, keeps the map's centre as its position and returns the tour stored. */
  private static Tour create(NewTourStepperActivity stepper, String tourName) throws Exception {
    ViewGroup buttons = (ViewGroup) stepper.stepperLayout.getChildAt(1);
    ((StepFragmentTourName) stepper.getSupportFragmentManager().getFragments().get(0)).tourNameTextInputLayout.getEditText().setText(tourName);
    buttons.getChildAt(1).performClick();
    assertEquals(1, stepper.stepperLayout.getCurrentStepPosition());
    buttons.getChildAt(1).performClick();  // the position step: the map's centre
    AtomicReference<Intent> next = new AtomicReference<>();
    // Polls until the stepper has started an activity. updateAndGet keeps the first intent found,
    // because getNextStartedActivity consumes it and a later call would return null.
    until(() -> next.updateAndGet(i -> i != null ? i : shadowOf(stepper).getNextStartedActivity()) != null);
    // The latest toast goes into the message, so a failed save shows why.
    assertNotNull("no tour opened; toast: " + ShadowToast.getTextOfLatestToast(), next.get());
    assertEquals(stepper.getString(R.string.snackbar_new_tour_created), ShadowToast.getTextOfLatestToast());
    assertEquals(ViewSelectedTourActivity.class.getName(), next.get().getComponent().getClassName());
    // -1 is only the fallback when the extra is missing; the lookup below would then find no tour.
    long tourId = next.get().getLongExtra("tourId", -1);
    AtomicReference<Tour> stored = new AtomicReference<>();
    // The read runs on its own thread and is joined before the assertions, because Room refuses
    // database reads on the main thread; the tour is looked up by the id the new screen received.
    Thread read = new Thread(() -> stored.set(((ViewmakeApplication) RuntimeEnvironment.getApplication()).appComponent.tours
        .getTourRepository().tourDao.getTourByUser(tourId).blockingGet()));
    read.start();
    read.join();
    assertEquals(tourName, stored.get().getName());
    return stored.get();
  }
}
