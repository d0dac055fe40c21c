package app.panorama.list2;

import android.content.Context;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.panorama.model5.Panorama;
import app.service.loader.AbstractLoader;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Action;

/**
 * Loads the display address for one panorama and delivers it once, from a background task whose result
 * is observed on another scheduler.
 */
public class AddressLoader extends AbstractLoader<String> {

  private Panorama panorama;
  private Context context;

  public AddressLoader(Panorama panorama, Context context){
    this.panorama = panorama;
    this.context = context;
  }

  @Override
  public void markLoading() {
    super.markLoading();
    // Uses the cached panorama path unless a copy carrying the panorama XMP has to be written.
    Completable.fromAction(new Action() {
      @Override public void run() throws Exception {
        String address = ServiceLocator.getCacheService().getPanoramaPath(panorama.getFolder());
        // The XMP copy's path replaces the cached one whenever the image lacks the panorama XMP;
        // otherwise the cache path stands.
        if (!ServiceLocator.getOrderService().hasPanoramaXmp(panorama)) {
          address = ServiceLocator.getOrderService().writeXmpCopy(panorama, context);
        }
        deliver(address, null);
      }
    }).subscribeOn(Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> { }, error -> deliver(null, ErrorCode.ERROR_UNDEFINED));
  }

}
