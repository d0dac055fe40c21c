/*
 * Reports whether a tour is busy syncing. The task waits for both the downloader and the uploader
 * service through the binder holders' callbacks, counting arrivals in state. When both have
 * arrived, it delivers true if the downloader is downloading the tour or the uploader is active
 * for it, and false otherwise. markLoading registers the callbacks and resets the count.
 */
package app.panorama.list2;

import com.brivolin.app.services.tour_downloader.DrabeRoService;
import com.brivolin.app.services.tour_uploader.TourUploaderService;

import app.drabero.binder.DrabeRoBinderHolder;
import app.evlarix.binder.TourUploaderBinderHolder;
import app.callback.SuccessCallback;
import app.service.loader.AbstractLoader;

public class TourSyncStatusTask extends AbstractLoader<Boolean> {

  private DrabeRoBinderHolder downloadSource;
  private TourUploaderBinderHolder uploadSource;
  private DrabeRoService downloaderService;
  private TourUploaderService uploaderService;
  private long tourId;
  private int state;
  /**
   * Number of services that must report in before a result is delivered.
   */
  private static final int STATE_READY = 2;

  public TourSyncStatusTask(long tourId, DrabeRoBinderHolder downloadSource, TourUploaderBinderHolder uploadSource) {
    this.tourId = tourId;
    this.downloadSource = downloadSource;
    this.uploadSource = uploadSource;
  }

  @Override public void markLoading() {
    super.markLoading();
    // The count is reset, so both services have to report again for this load.
    state = 0;
    downloadSource.setCallback(new SuccessCallback<DrabeRoService>() {
      @Override public void onSuccess(DrabeRoService result) {
        downloaderService = result;
        state++;
        checkReady();
      }
    });
    uploadSource.setCallback(new SuccessCallback<TourUploaderService>() {
      @Override public void onSuccess(TourUploaderService result) {
        uploaderService = result;
        state++;
        checkReady();
      }
    });
  }

  // The result is computed only once both services have been obtained.
  private void checkReady() {
    if (state == STATE_READY) {
      notifyResult();
    }
  }

  private void notifyResult(){
    // Either service being busy makes the result true; the error argument is always null.
    boolean result = downloaderService.isDownloading(tourId) || uploaderService.isActive(tourId);
    deliver(result, null);
  }
}
