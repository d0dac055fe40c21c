/*
 * Wraps a PanoramaSyncTask whose applyItemUpdate throws in UploadResultCallback and then
 * SaveResultCallback, and delivers a successful registration with pano id 42. The sync's
 * completion callback must receive onError within five seconds, so the failed save is passed on
 * and not lost.
 */
package app.panorama.sync3;

import static org.junit.Assert.assertTrue;

import app.callback.ErrorCode;
import app.core.Triple;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.panorama.state2.PanoramaState;
import app.panorama2.PanoInfo;
import app.tour.upload.tasks.CompletableCallback;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The step after the server registered an uploaded photo: saving it and moving the sync on. */
@RunWith(RobolectricTestRunner.class)
public class SaveResultCallbackTest {

  @Test
  public void aSaveThatThrowsAfterTheUploadReachesTheSyncAsAnError() throws Exception {
    PanoramaSyncTask sync = new PanoramaSyncTask(new Tour(), false) {
      @Override
      public void applyItemUpdate(Panorama local, PanoramaState remote) {
        throw new IllegalStateException("storage unavailable");
      }
    };
    CountDownLatch failed = new CountDownLatch(1);
    // Counts down the latch only on onError; success and done are ignored.
    sync.callback = new CompletableCallback<Triple<List<Panorama>, List<Panorama>, List<Panorama>>>() {
      @Override
      public void onSuccess(Triple<List<Panorama>, List<Panorama>, List<Panorama>> result) { }

      @Override
      public void onError(ErrorCode error) {
        failed.countDown();
      }

      @Override
      public void onDone() { }
    };
    PanoInfo registered = new PanoInfo();
    registered.setIdPano("42");

    // SaveResultCallback wraps the UploadResultCallback for the sync and a new panorama; onSuccess
    // leads to the throwing applyItemUpdate.
    new SaveResultCallback(new UploadResultCallback(sync, new Panorama())).onSuccess(registered);

    // Times out after five seconds, so a swallowed exception fails the test.
    assertTrue("the sync must hear of the failed save", failed.await(5, TimeUnit.SECONDS));
  }
}
