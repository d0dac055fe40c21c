/*
 * Gives a TypeOneHandler an AppComponent whose item repository throws from persistItem, and
 * installs a completion callback that counts down a latch on error. It then feeds
 * PhotoUploadCallback a successful upload with id 7. The test passes only if the exception thrown
 * while saving reaches the handler's onError within five seconds.
 */
package app.panorama.sync3;

import static org.junit.Assert.assertTrue;

import app.api.upload.UploadIdentifier;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.data.AppComponent;
import app.panorama.data.ItemRepository;
import app.panorama.data.RepositoryBundle;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.tour.upload.tasks.CompletableCallback;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The step after a photo's mask upload: storing the upload id and saving the photo. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadCallbackTest {

  @Test
  public void aSaveThatThrowsAfterTheUploadReachesTheHandlerAsAnError() throws Exception {
    ItemRepository failingStore = new ItemRepository(null) {
      @Override
      public void persistItem(Panorama panorama, ResultCallback<Panorama> callback) {
        throw new IllegalStateException("storage unavailable");
      }
    };
    TypeOneHandler handler = new TypeOneHandler(new Tour());
    // The handler takes the component through onResult; only the repository bundle is filled, with
    // the failing store in its first slot.
    handler.onResult(new AppComponent(null, null, new RepositoryBundle(failingStore, null, null),
        null, null, null, null, null, null, null, null));
    CountDownLatch failed = new CountDownLatch(1);
    handler.callback = new CompletableCallback<List<Long>>() {
      @Override
      public void onSuccess(List<Long> result) { }

      @Override
      public void onError(ErrorCode error) {
        failed.countDown();
      }

      @Override
      public void onDone() { }
    };
    Panorama photo = new Panorama();
    photo.setDimensions(new BlurRecord());
    UploadIdentifier uploaded = new UploadIdentifier();
    uploaded.setUploadId(7L);

    new PhotoUploadCallback(handler, photo).onSuccess(uploaded);

    // The bounded wait makes an exception that never reaches onError fail the test instead of
    // hanging it.
    assertTrue("the handler must hear of the failed save", failed.await(5, TimeUnit.SECONDS));
  }
}
