/*
 * Sets up a demo user, a tour and a group through the app's repositories, writes a 400x200 JPEG as
 * a panorama's image in a fresh cache directory and inserts that panorama. It then asks
 * PanoramaImageLoader for a 200x100 preview. Once the callback delivers a bitmap, it checks that
 * Fresco's bitmap memory cache reports no entries in use, so the loader has released its reference
 * to the decoded picture.
 */
package app.panorama.loader2;

import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.await;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.tour;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static com.brivolin.app.services.ServiceJobs.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import app.api.ServiceLocator;
import app.callback.ResultCallback;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import app.testsupport.FrescoForTests;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PanoramaImageLoaderTest {

  @Test
  public void aShownPreviewHoldsNoDecodedImageOfThePipeline() throws Exception {
    ViewTourListActivityTest.demoUser();
    ViewmakeApplication app = (ViewmakeApplication) RuntimeEnvironment.getApplication();
    FrescoForTests.initialize(app);
    Tour tour = tour("Old mill", false, null);
    PanoramasGroup group = new PanoramasGroup();
    // await blocks until the repository's callback fires, so the group has been created before
    // group.getId() is read below.
    await(cb -> app.appComponent.groups.getRepository().createGroup(group, tour.getId(), (ResultCallback) cb));
    File folder = ServiceLocator.getCacheService().createRandomDir(app);
    ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "jpg",
        new File(ServiceLocator.getCacheService().getPanoramaPath(folder.getPath())));
    Panorama panorama = new Panorama();
    panorama.setGroupId(group.getId());
    panorama.setFolder(folder.getPath());
    // The insert runs through offMain, away from the main thread, and the returned row id becomes
    // the panorama's id.
    panorama.setId(offMain(() -> app.appComponent.panoramas.getItemStore().insertItem(panorama)));

    Bitmap[] shown = new Bitmap[1];
    new PanoramaImageLoader(app.appComponent.tours, app.appComponent.nadirs).load(panorama, bitmap -> shown[0] = bitmap, 200, 100);
    // Polls until the callback has stored a bitmap in the one-element array.
    until(() -> shown[0] != null);
    assertNotNull(shown[0]);
    // the panorama's decoded picture stays in the memory cache, free to be evicted
    assertEquals(0, ImagePipelineFactory.getInstance().getBitmapCountingMemoryCache().getInUseCount());
  }
}
