package com.brivolin.app.activity.panoramas.panorama_list;

import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.await;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.tour;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.callback.ResultCallback;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.panorama.model5.PanoramasGroup;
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

/** Opening a tour from the list shows its panoramas. */
@RunWith(RobolectricTestRunner.class)
public class ViewSelectedTourActivityTest {
  @BeforeClass public static void startBackend() throws Exception { ViewTourListActivityTest.startBackend(); }
  @AfterClass public static void stopBackend() { ViewTourListActivityTest.stopBackend(); }

  /** On the tour screen, the add button and then the source with this label in its sheet: the screen that starts. */
  public static Intent addFrom(long tourId, int label) {
    ViewSelectedTourActivity screen = Robolectric.buildActivity(ViewSelectedTourActivity.class,
        new Intent().putExtra("tourId", tourId)).setup().get();
    screen.findViewById(R.id.fab_add_panorama).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ViewGroup rows = (ViewGroup) screen.sourcesSheet.getView();
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    rows.layout(0, 0, 1080, rows.getMeasuredHeight());
    for (int i = 0; i < rows.getChildCount(); i++) {
      if (shows((ViewGroup) rows.getChildAt(i), screen.getString(label))) rows.getChildAt(i).performClick();
    }
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(tourId, next.getLongExtra("tourId", -1));
    return next;
  }

  private static boolean shows(ViewGroup row, String text) {
    for (int i = 0; i < row.getChildCount(); i++) {
      View view = row.getChildAt(i);
      if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
      if (view instanceof ViewGroup && shows((ViewGroup) view, text)) return true;
    }
    return false;
  }

  @Test
  public void openTourShowsItsPanoramas() throws Exception {
    ViewTourListActivityTest.demoUser();
    Tour tour = tour("Old mill", false, null);
    ViewmakeApplication app = (ViewmakeApplication) RuntimeEnvironment.getApplication();
    PanoramasGroup group = new PanoramasGroup();
    await(cb -> app.appComponent.logger.getRepository().createGroup(group, tour.getId(), (ResultCallback) cb));
    Thread store = new Thread(() -> {  // the store is synchronous: off the main thread
      for (String name : new String[] {"Gate", "Wheel"}) {
        Panorama panorama = new Panorama();
        panorama.setGroupId(group.getId());
        panorama.setDescription(name);
        app.appComponent.jobs.getItemStore().insertItem(panorama);
      }
    });
    store.start();
    store.join();
    tour("Empty tour", false, null);
    ViewSelectedTourActivity screen = Robolectric.buildActivity(ViewSelectedTourActivity.class,
        new Intent().putExtra("tourId", tour.getId())).setup().get();
    until(() -> screen.adapter.getItemCount() == 2 && "Old mill".contentEquals(screen.getTitle()));
    assertEquals(2, screen.adapter.getItemCount());
    assertEquals("Old mill", screen.getTitle().toString());
    assertEquals(View.GONE, screen.noPanoramas.getVisibility());
  }
}
