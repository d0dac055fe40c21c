/*
 * Robolectric test of RicohThetaGalleryActivity against a THETA CameraServer that runs for the
 * whole class, with the app pointed at it. After one of three items is removed and the cells are
 * bound again, each remaining cell must still load the thumbnail of the item it holds. The helpers
 * demoUser, tour, until and layOut come from ViewTourListActivityTest.
 */
package core.mobile.app.ui.theta.gallery;

import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.demoUser;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.layOut;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.tour;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.testsupport.FrescoForTests;
import com.brivolin.app.activity.ricoh_theta.gallery.RicohThetaGalleryActivity;
import com.brivolin.stub.camera.CameraServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryAdapterTest {
  private static CameraServer camera;

  @BeforeClass
  public static void startCamera() throws Exception {
    camera = new CameraServer(CameraServer.Kind.THETA, 0, 0);
    camera.start();
    camera.pointAppAtThis();
  }

  @AfterClass
  public static void stopCamera() {
    camera.stop();
    // Clears the THETA host and port properties once the server is stopped, so no later test class
    // sees them.
    System.clearProperty("camera.theta.host");
    System.clearProperty("camera.theta.port");
  }

  @Test
  public void thumbnailsAfterARemovedItemStillShow() throws Exception {
    // Three pictures on the camera give the three gallery items awaited below.
    for (int i = 0; i < 3; i++) camera.takePicture();
    demoUser();
    // Fresco must be initialised before the activity binds its drawee views.
    FrescoForTests.initialize(RuntimeEnvironment.getApplication());
    RicohThetaGalleryActivity gallery = Robolectric.buildActivity(RicohThetaGalleryActivity.class,
        new Intent().putExtra("tourId", tour("Theta gallery", false, null).getId())).setup().get();
    until(() -> gallery.adapter.getItemCount() == 3);
    until(() -> gallery.items.stream().allMatch(item -> item.getModel().getImageUri() != null));  // the thumbnails show

    gallery.adapter.removeItem(0);
    // Waiting for the removal animation to end keeps the cells from being read mid-move.
    until(() -> !gallery.recyclerView.isAnimating());
    gallery.items.get(0).getViewHolder().getCard().performLongClick();  // selecting binds the cells again
    // Forces a layout pass, so positions 0 and 1 have bound view holders to look up.
    layOut(gallery.recyclerView);
    assertEquals(2, gallery.adapter.getItemCount());
    for (int position = 0; position < 2; position++) {  // each cell shows the thumbnail of the item it holds
      GalleryViewHolder cell = (GalleryViewHolder) gallery.recyclerView.findViewHolderForAdapterPosition(position);
      String shown = String.valueOf(cell.getThumbnail().getSimpleDraweeView().getController());  // names the request it loads
      // The trailing comma keeps one URI from matching as the prefix of a longer one.
      assertTrue(shown.contains("uri=" + gallery.items.get(position).getModel().getImageUri() + ","));
    }
  }
}
