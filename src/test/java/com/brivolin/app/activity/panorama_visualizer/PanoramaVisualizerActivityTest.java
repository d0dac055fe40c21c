/*
 * Robolectric tests of the panorama visualizer screen, reached the way a user reaches it. Backend
 * start and stop are delegated to the tour list test, once around all tests. The first test stores
 * a tour, picks the second panorama in the preview's carousel and taps full screen. It then checks
 * the visualizer shows that panorama, enters VR stereo through its toggle and leaves it through
 * the VR close button. The second test starts the screen directly with a panorama id of 99 and
 * expects it to finish with the generic error toast.
 */
package com.brivolin.app.activity.panorama_visualizer;

import static com.brivolin.app.activity.panorama_preview.PanoramaPreviewActivityTest.await;
import static com.brivolin.app.activity.panorama_preview.PanoramaPreviewActivityTest.storeTour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.brivolin.app.R;
import com.brivolin.app.activity.panorama_preview.PanoramaPreviewActivity;
import com.brivolin.app.activity.panorama_preview.PanoramaPreviewActivityTest;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivityTest;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** From the tour's preview, the panorama chosen in its carousel full screen, then in VR (stereo) and back by the VR close button. */
@RunWith(RobolectricTestRunner.class)
public class PanoramaVisualizerActivityTest {
  @BeforeClass public static void startBackend() throws Exception { ViewTourListActivityTest.startBackend(); }

  @AfterClass public static void stopBackend() { ViewTourListActivityTest.stopBackend(); }

  @Test
  public void showsThePanoramaThenEntersAndLeavesVr() throws Exception {
    storeTour();
    PanoramaPreviewActivity preview = PanoramaPreviewActivityTest.preview();
    // Both conditions are needed: the carousel steps below read the adapter's rows, and the later
    // wait dereferences currentPanorama.
    await(() -> preview.visualizerView.currentPanorama != null && preview.carouselAdapter != null);
    RecyclerView carousel = preview.carouselList;
    carousel.scrollToPosition(1);  // swiped to the second panorama
    // Scrolling alone creates no view holders; an exact 1000 x 200 measure and layout binds the
    // row, so the lookup below doesn't return null.
    carousel.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
    carousel.layout(0, 0, 1000, 200);
    carousel.findViewHolderForAdapterPosition(1).itemView.performClick();
    // Waiting for id 2 makes sure the full-screen tap hands over the clicked panorama, which the
    // assertion on the visualizer then checks.
    await(() -> preview.visualizerView.currentPanorama.getId() == 2L);
    PanoramaVisualizerActivity screen = ViewSelectedTourActivityTest.tap(preview, R.id.btn_preview_full_screen, PanoramaVisualizerActivity.class);
    PanoramaVisualizerView view = screen.visualizerView;
    await(() -> view.currentPanorama != null);
    assertEquals(Long.valueOf(2), view.currentPanorama.getId());
    // The activity and its view must expose the same GvrView.
    assertEquals(screen.getGvrView(), view.gvrView);
    assertFalse(view.gvrView.getStereoModeEnabled());

    view.findViewById(R.id.ib_panorama_view_vr_toggle).performClick();
    assertTrue(view.gvrView.getStereoModeEnabled());
    assertTrue(view.panoramaRenderer.projectionEnabled);  // the renderer takes each eye's projection
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());

    // Closing VR has to undo both stereo mode and the renderer's per-eye projection, so the test
    // checks each.
    view.gvrView.closeButtonPressed();
    assertFalse(view.gvrView.getStereoModeEnabled());
    assertFalse(view.panoramaRenderer.projectionEnabled);
  }

  /** A panorama the store does not hold (e.g. removed since the link was made): the screen says so and closes. */
  @Test
  public void unknownPanoramaToastsAndCloses() throws Exception {
    storeTour();
    // setup() runs the lifecycle through resume, so the lookup of id 99 happens before the wait
    // for isFinishing starts polling.
    PanoramaVisualizerActivity screen = Robolectric.buildActivity(PanoramaVisualizerActivity.class,
        new Intent().putExtra("panoramaId", 99L)).setup().get();
    await(screen::isFinishing);
    assertTrue(screen.isFinishing());
    assertEquals(screen.getString(R.string.general_strings_unkown_error), ShadowToast.getTextOfLatestToast());
  }
}
