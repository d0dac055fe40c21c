/*
 * Walks each help screen with Robolectric. The tour list's navigation menu starts an intent,
 * open() turns that intent into a live activity, and the checks read that page's pager, text or
 * link spans. text() flattens a view tree into text so an assertion can find a string anywhere on
 * a page. The tour-making slides are walked page by page, and shownPage() checks at every stop
 * that each multi-word text on the visible slide sits fully on screen above the button row. The
 * backend starts once before all tests and stops after them, so every test shares it.
 */
package com.brivolin.app.activity.help;

import static com.brivolin.app.services.ServiceJobs.bound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import com.brivolin.app.R;
import com.brivolin.app.activity.compatible_machines_info.CompatibleMachinesInfoActivity;
import com.brivolin.app.activity.costs_and_functionalities.CostsAndFunctionalitiesActivity;
import com.brivolin.app.activity.faq.FaqActivity;
import com.brivolin.app.activity.faq.FaqContentActivity;
import com.brivolin.app.activity.slides.tourmake.TourmakeSlidesActivity;
import com.brivolin.app.activity.slides.welcome.WelcomeSlidesActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import com.brivolin.app.activity.video_tutorial.VideoTutorialListActivity;
import com.brivolin.app.services.ServiceJobs;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import app.testsupport.OpenCvShadows;

/** The help pages: each opens from the tour list's menu with its content; an FAQ category shows its answers; a video tutorial opens its video. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class})  // the tile service starts OpenCV
public class HelpScreensTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    ServiceJobs.startBackend();
  }

  @AfterClass
  public static void stopBackend() {
    ServiceJobs.stopBackend();
  }

  // Works depth-first: a TextView gives its text plus a newline, a ViewGroup joins its children's
  // results in child order, and any other view gives nothing. For example, a layout with a title
  // TextView and a nested group holding one more TextView yields "Title\nBody\n".
  private static String text(View view) {
    if (view instanceof TextView) return ((TextView) view).getText() + "\n";
    StringBuilder all = new StringBuilder();
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i)));
    return all.toString();
  }

  // Builds, sets up and returns an activity of the class named in the intent's component, and
  // passes the same intent along so the page starts as the app would start it. An intent with no
  // component fails here with a NullPointerException, as does a null intent when nothing was
  // started.
  private static Activity open(Intent intent) throws ClassNotFoundException {
    return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
        .setup().get();
  }

  @Test
  public void eachHelpPageOpensFromTheMenuWithItsContent() throws Exception {
    ViewTourListActivityTest.demoUser();
    bound(TilesGeneratorService.class);  // the tour list binds it
    ViewTourListActivity list = Robolectric.buildActivity(ViewTourListActivity.class).setup().get();
    // items and pages are parallel arrays: the menu item at index i must start the activity at
    // index i, and opened keeps each page for the content checks after the loop.
    int[] items = {R.id.nav_menu_tips, R.id.tourmake, R.id.compatibility, R.id.video_tutorial, R.id.faq, R.id.shop};
    Class<?>[] pages = {WelcomeSlidesActivity.class, TourmakeSlidesActivity.class, CompatibleMachinesInfoActivity.class,
        VideoTutorialListActivity.class, FaqActivity.class, CostsAndFunctionalitiesActivity.class};
    Activity[] opened = new Activity[items.length];
    for (int i = 0; i < items.length; i++) {
      // The listener is called directly rather than through a tap. Each pass takes exactly one
      // started activity, so a menu item that starts nothing leaves a null intent and fails in
      // open().
      list.onNavigationItemSelected(list.navigationView.getMenu().findItem(items[i]));
      opened[i] = open(shadowOf(list).getNextStartedActivity());
      assertEquals(pages[i], opened[i].getClass());
    }
    // Index 0 is the welcome slides and index 1 the tour-making slides; both pagers must hold four
    // pages.
    assertEquals(4, ((WelcomeSlidesActivity) opened[0]).pager.getAdapter().getCount());
    assertEquals(4, ((TourmakeSlidesActivity) opened[1]).viewPager.getAdapter().getCount());
    assertTrue(text(((TourmakeSlidesActivity) opened[1]).viewPager).contains(opened[1].getString(R.string.tourmake_slide_1_description)));
    walkTheTourMakingSlides((TourmakeSlidesActivity) opened[1]);
    // Index 2 is the compatible-machines page: its link text must carry exactly one URL span
    // across its full length.
    TextView theta = opened[2].findViewById(R.id.tv_theta_link);
    assertTrue(theta.getText().toString().startsWith("Ricoh Theta"));
    assertEquals(1, ((Spanned) theta.getText()).getSpans(0, theta.length(), URLSpan.class).length);
    // Indexes 3 to 5 are the video list, the FAQ and the shop, each checked by one string from its
    // resources.
    assertTrue(text(((VideoTutorialListActivity) opened[3]).vid2).contains(opened[3].getString(R.string.video_tutorial_building_1_title)));
    assertTrue(text(opened[4].findViewById(R.id.faq_category_gsv)).contains(opened[4].getString(R.string.faq_category_gsv)));
    assertEquals(opened[5].getString(R.string.shop_credits_title),
        ((TextView) opened[5].findViewById(R.id.btn_purchase_credits)).getText().toString());
  }

  /** Next walks the four slides, each shown whole above the buttons with Back hidden on the first; Back returns one; slide 4's demo link and the last button open the browser. */
  private static void walkTheTourMakingSlides(TourmakeSlidesActivity slides) {
    // page counts from 0, so slide n is page n-1. Next is touched before every page but the first,
    // and shownPage measures each page only after it is drawn.
    for (int page = 0; page < 4; page++) {
      if (page > 0) ViewTourListActivityTest.touch(slides.btnNext);
      assertEquals(page, shownPage(slides));
      // Back must be INVISIBLE on the first page and VISIBLE on every later one.
      assertEquals(page == 0 ? View.INVISIBLE : View.VISIBLE, slides.btnBack.getVisibility());
      if (page == 2) {  // back to slide 2, where the pager drops slide 4 and builds it anew on the way back
        ViewTourListActivityTest.touch(slides.btnBack);
        assertEquals(1, shownPage(slides));
        ViewTourListActivityTest.touch(slides.btnNext);
        assertEquals(2, shownPage(slides));
      }
    }
    // After the loop the pager rests on the fourth slide. Its demo text view is reached through
    // the adapter, which holds that slide's view.
    ViewTourListActivityTest.touch(slides.adapter.getFourthSlide().findViewById(R.id.tv_tourmake_slide_4_demo));
    assertEquals(slides.getString(R.string.tourmake_slide_4_demo_link), shadowOf(slides).getNextStartedActivity().getDataString());
    // On the last page Next carries a fixed label, and touching it starts an https VIEW intent
    // instead of paging.
    assertEquals("PANOVISTA", slides.btnNext.getText().toString());
    ViewTourListActivityTest.touch(slides.btnNext);
    Intent site = shadowOf(slides).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, site.getAction());
    assertEquals("https", site.getData().getScheme());
  }

  /** The slide on screen once the pager has scrolled there, after its words are checked to show whole above the button row. */
  private static int shownPage(TourmakeSlidesActivity slides) {
    // The tour-list test's drawing helper runs on the whole window first, so every measure below
    // reads a drawn layout.
    ViewTourListActivityTest.drawnFadedIn(slides.getWindow().getDecorView());
    ViewGroup page = null;
    // The page on screen is the child whose left edge equals the pager's horizontal scroll. If no
    // child matches, page stays null and findViewsWithText throws.
    for (int i = 0; i < slides.viewPager.getChildCount(); i++)
      if (slides.viewPager.getChildAt(i).getLeft() == slides.viewPager.getScrollX()) page = (ViewGroup) slides.viewPager.getChildAt(i);
    ArrayList<View> words = new ArrayList<>();
    // Collects every view under the page whose text contains a space, which is the slide's
    // multi-word text.
    page.findViewsWithText(words, " ", View.FIND_VIEWS_WITH_TEXT);
    // getLocationInWindow fills [0] with Next's x and [1] with its y; only the top edge at [1] is
    // used.
    int[] buttons = new int[2];
    slides.btnNext.getLocationInWindow(buttons);
    assertTrue(!words.isEmpty());
    for (View shown : words) {
      Rect seen = new Rect();
      // A view counts as shown whole only when it has a visible rect with its full width and
      // height, so a clipped or scrolled-off text fails.
      assertTrue(shown.getGlobalVisibleRect(seen) && seen.height() == shown.getHeight() && seen.width() == shown.getWidth());
      // Each text's bottom must be at or above Next's top, so no words sit behind the button row.
      assertTrue(seen.bottom <= buttons[1]);
    }
    // Page index from the scroll: with a 1080-pixel pager scrolled to 2160, the result is 2, the
    // third slide.
    return slides.viewPager.getScrollX() / slides.viewPager.getWidth();
  }

  @Test
  public void anFaqCategoryShowsItsAnswers() throws Exception {
    // Built on its own, without the tour list. Tapping the cloud category starts the content page,
    // which open() builds from that same intent before its title and text are checked.
    FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
    faq.findViewById(R.id.faq_category_cloud).performClick();
    Activity page = open(shadowOf(faq).getNextStartedActivity());
    assertEquals(FaqContentActivity.class, page.getClass());
    assertEquals("Syncing / Cloud", page.getTitle().toString());
    assertTrue(text(page.getWindow().getDecorView()).contains(page.getString(R.string.faq_syncronization_content)));
  }

  @Test
  public void aVideoTutorialOpensItsVideo() {
    VideoTutorialListActivity videos = Robolectric.buildActivity(VideoTutorialListActivity.class).setup().get();
    // The second video's row must start a VIEW intent whose data is exactly the first building
    // tutorial's link resource.
    videos.vid2.performClick();
    Intent watch = shadowOf(videos).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, watch.getAction());
    assertEquals("https", watch.getData().getScheme());
    assertEquals(videos.getString(R.string.video_tutorial_building_1), watch.getDataString());
  }
}
