/*
 * Receives the Gear 360 SDK's answer to a file detail request made for one GalleryItem. On success
 * it wraps the details in a FileDetailRunnable and passes it to ThreadUtils with a new-thread and
 * an Android-thread scheduler; on failure it reports ERROR_UNDEFINED to the item's callback.
 */
package app.gallery2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.device.data.FileDetailInformation;

import app.callback.ResultCallback;
import app.callback.ThreadUtils;

public class FileDetailListener implements ResponseListener<FileDetailInformation> {

  public final GalleryItem item;

  public final ResultCallback callback;

  public FileDetailListener (GalleryItem item, ResultCallback callback) {
    this.item = item;
    this.callback = callback;
  }

  @Override
  public void onSucceed(FileDetailInformation fileDetailInformation) {
    ThreadUtils.runOnSchedulers(
        new FileDetailRunnable(this, fileDetailInformation),
        ThreadUtils.Scheduler.NEW_THREAD,
        ThreadUtils.Scheduler.ANDROID_THREAD);
  }

  @Override
  public void onFailed(ResponseListener.ErrorCode errorCode, String s) {
    // The SDK error code and message are dropped here.
    callback.onError(app.callback.ErrorCode.ERROR_UNDEFINED);
  }
}
