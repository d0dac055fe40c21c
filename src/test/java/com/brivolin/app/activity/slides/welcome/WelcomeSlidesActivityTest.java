/*
 * Checks the welcome slides end to end through the activity's own pager and nextButton fields. The
 * first-launch flag is set before the activity is built. Next is clicked through every page, and
 * the final click must start the tour list and clear the flag.
 */
package com.brivolin.app.activity.slides.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.prefs.PreferenceStore;
import com.brivolin.app.R;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The welcome slides (the menu's tips): Next walks the four slides, then opens the tour list and ends the first launch. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeSlidesActivityTest {

  @Test
  public void nextWalksTheSlidesThenOpensTheTourList() {
    // Set to true beforehand, so the final assert proves that the last click is what clears it.
    PreferenceStore welcome = new PreferenceStore(RuntimeEnvironment.getApplication(), PreferenceStore.VIEWMAKE_WELCOME);
    welcome.setFirstTimeLaunch(true);
    WelcomeSlidesActivity slides = Robolectric.buildActivity(WelcomeSlidesActivity.class).setup().get();
    assertEquals(4, slides.pager.getAdapter().getCount());
    // Pages count from 0, so three clicks move from the first slide to the last one, index 3.
    for (int page = 1; page < 4; page++) {
      slides.nextButton.performClick();
      // Draining the main looper lets the page change that the click posts take effect before the
      // current item is read.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(page, slides.pager.getCurrentItem());
    }
    // On the last slide the button carries the end label, so the next click leaves the slides
    // instead of paging.
    assertEquals(slides.getString(R.string.end_welcome_page), slides.nextButton.getText().toString());
    slides.nextButton.performClick();
    Intent next = shadowOf(slides).getNextStartedActivity();
    assertEquals(ViewTourListActivity.class.getName(), next.getComponent().getClassName());
    assertFalse(welcome.isFirstTimeLaunch());
  }
}
