/*
 * Checks that a level added for a tour shows up in that tour's level list. A helper saves a user
 * and a tour owned by that user, and returns the tour's id. The test opens the level screen for
 * that tour and sees the empty-state view. It taps the add button and builds the editor from the
 * intent that tap started. After saving a level, it waits until the list shows a row.
 */
package com.brivolin.app.activity.edit_area.manage_layers;

import app.callback.CallbackProbe;
import org.robolectric.RuntimeEnvironment;
import app.panorama.model5.User;
import com.brivolin.app.ViewmakeApplication;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.brivolin.app.R;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import app.panorama.model5.Tour;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Levels of a tour: the user adds one from the level list, and the list shows it from the database. */
@RunWith(RobolectricTestRunner.class)
public class ManageLayersActivityTest {

  /**
   * The user is saved first because the tour is given the saved user's id as its owner. The tour
   * id returned here is the one passed to the level screen.
   */
  private static long localTour() throws InterruptedException {
    ViewmakeApplication app = (ViewmakeApplication) RuntimeEnvironment.getApplication();
    User user = new User();
    user.setEmail("ada@example.org");
    user.setName("Ada");
    CallbackProbe<User> saved = new CallbackProbe<>();
    app.appComponent.users.getUserCache().saveUser(user, saved);
    Tour tour = new Tour();
    tour.setName("Villa");
    tour.setUserId(saved.result().getId());
    CallbackProbe<Tour> inserted = new CallbackProbe<>();
    app.appComponent.tours.getTourRepository().insertTour(tour, inserted);
    return inserted.result().getId();
  }

  @Test
  public void aNewLevelIsStoredAndListed() throws Exception {
    long tourId = localTour();
    ManageLayersActivity levels = Robolectric.buildActivity(ManageLayersActivity.class,
        new Intent().putExtra("tourId", tourId)).setup().get();
    // Waits for the empty-state view before asserting, so the check does not run ahead of the list
    // being filled.
    ViewTourListActivityTest.until(() -> levels.findViewById(R.id.tv_no_layers).getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, levels.findViewById(R.id.tv_no_layers).getVisibility());  // "This tour has no levels yet."
    levels.findViewById(R.id.fab_add_layer).performClick();
    // The editor is built from this exact intent, so it gets whatever extras the level screen put
    // on it.
    Intent create = shadowOf(levels).getNextStartedActivity();
    assertEquals(CreateEditLayerActivity.class.getName(), create.getComponent().getClassName());

    CreateEditLayerActivity editor = Robolectric.buildActivity(CreateEditLayerActivity.class, create).setup().get();
    ((EditText) editor.findViewById(R.id.et_layer_name)).setText("First floor");
    ((EditText) editor.findViewById(R.id.et_layer_number)).setText("1");
    editor.findViewById(R.id.btn_save_layer).performClick();
    RecyclerView list = levels.findViewById(R.id.rv_layers);
    // A RecyclerView only creates row views during layout, so each pass runs the main looper, then
    // measures and lays out at 1080 x 1920. The loop stops at the first child or after 500 passes
    // of about 10 ms each, so at most about 5 seconds.
    for (int i = 0; i < 500 && list.getChildCount() == 0; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      list.measure(0, 0);
      list.layout(0, 0, 1080, 1920);
      Thread.sleep(10);
    }
    // Saving closes the editor, so it is checked as finishing before the list row is checked.
    assertEquals(true, editor.isFinishing());
    assertEquals(1, list.getChildCount());
    assertEquals(View.GONE, levels.findViewById(R.id.tv_no_layers).getVisibility());
  }
}
