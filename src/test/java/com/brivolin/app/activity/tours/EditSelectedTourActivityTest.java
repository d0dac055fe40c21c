/*
 * Renames a tour through EditSelectedTourActivity, reusing the tour list test's backend, demo user
 * and tour helpers. The tour id goes in as the "tourId" extra, and the test waits for the stored
 * name to fill the field. A two-character name must be refused with a field error. A longer name
 * is then saved and read back from the tour DAO.
 */
package com.brivolin.app.activity.tours;

import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.await;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.tour;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import app.callback.ResultCallback;
import app.panorama.model5.Tour;
import com.brivolin.app.R;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Editing a tour's name from the list's action sheet: too short refused, then stored. */
@RunWith(RobolectricTestRunner.class)
public class EditSelectedTourActivityTest {
  /**
   * Delegates to the tour list test, so both classes share one way of starting and stopping the
   * backend.
   */
  @BeforeClass public static void startBackend() throws Exception { ViewTourListActivityTest.startBackend(); }
  @AfterClass public static void stopBackend() { ViewTourListActivityTest.stopBackend(); }

  @Test
  public void editTourName() throws Exception {
    ViewTourListActivityTest.demoUser();
    // The created tour's id is the only thing handed to the edit screen.
    Tour tour = tour("Old mill", false, null);
    EditSelectedTourActivity edit = Robolectric.buildActivity(EditSelectedTourActivity.class,
        new Intent().putExtra("tourId", tour.getId())).setup().get();
    // The name loads asynchronously, so the field is polled before it is read.
    until(() -> "Old mill".contentEquals(edit.tourName.getText()));
    assertEquals("Old mill", edit.tourName.getText().toString());

    edit.tourName.setText("ab");
    edit.findViewById(R.id.btn_save_tour).performClick();
    // The short name is refused with an error on the field, and the activity keeps running.
    assertEquals(edit.getString(R.string.snackbar_tour_name_too_short), edit.tourName.getError().toString());
    assertFalse(edit.isFinishing());

    edit.tourName.setText("Old water mill");
    edit.findViewById(R.id.btn_save_tour).performClick();
    // The save ends the activity asynchronously, so isFinishing is polled before the stored row is
    // read.
    until(edit::isFinishing);
    AtomicReference<Tour> stored = new AtomicReference<>();
    // blockingGet runs on a separate thread that is joined before the check, so the test thread
    // waits for it without blocking inside the DAO call itself.
    Thread read = new Thread(() -> stored.set(((ViewmakeApplication) RuntimeEnvironment.getApplication()).appComponent.tours
        .getTourRepository().tourDao.getTourByUser(tour.getId()).blockingGet()));
    read.start();
    read.join();
    assertEquals("Old water mill", stored.get().getName());
  }
}
