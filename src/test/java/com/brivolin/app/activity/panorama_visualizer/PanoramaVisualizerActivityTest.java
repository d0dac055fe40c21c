package com.brivolin.app.activity.panorama_visualizer;

import static com.brivolin.app.activity.panorama_preview.PanoramaPreviewActivityTest.await;
import static com.brivolin.app.activity.panorama_preview.PanoramaPreviewActivityTest.storeTour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import com.brivolin.app.R;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One stored panorama full screen, then in VR (stereo) and back by the VR close button. */
@RunWith(RobolectricTestRunner.class)
public class PanoramaVisualizerActivityTest {
  @BeforeClass public static void startBackend() throws Exception { ViewTourListActivityTest.startBackend(); }

  @AfterClass public static void stopBackend() { ViewTourListActivityTest.stopBackend(); }

  @Test
  public void showsThePanoramaThenEntersAndLeavesVr() throws Exception {
    storeTour();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PanoramaVisualizerActivity.class).putExtra("panoramaId", 2L);
    PanoramaVisualizerActivity screen = Robolectric.buildActivity(PanoramaVisualizerActivity.class, intent).setup().get();
    PanoramaVisualizerView view = screen.visualizerView;
    await(() -> view.currentPanorama != null);
    assertEquals(Long.valueOf(2), view.currentPanorama.getId());
    assertEquals(screen.getGvrView(), view.gvrView);
    assertFalse(view.gvrView.getStereoModeEnabled());

    view.findViewById(R.id.ib_panorama_view_vr_toggle).performClick();
    assertTrue(view.gvrView.getStereoModeEnabled());
    assertTrue(view.panoramaRenderer.projectionEnabled);  // the renderer takes each eye's projection
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());

    view.gvrView.closeButtonPressed();
    assertFalse(view.gvrView.getStereoModeEnabled());
    assertFalse(view.panoramaRenderer.projectionEnabled);
  }
}
