/*
 * Progress callback for one panorama's blur upload in TypeOneHandler. On success, it passes the
 * returned upload id to PhotoUploadRunnable on the computation scheduler. On failure, or when that
 * runnable throws, it delivers the error through the owning handler.
 */
package app.panorama.sync3;

import app.api.upload.UploadIdentifier;
import app.callback.ErrorCode;
import app.callback.ProgressCallback;
import app.panorama.model5.Panorama;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class PhotoUploadCallback implements ProgressCallback<UploadIdentifier> {

    public final TypeOneHandler outer;
    public final Panorama panorama;

    public PhotoUploadCallback(TypeOneHandler outer, Panorama panorama) {
        this.outer = outer;
        this.panorama = panorama;
    }

    @Override
    public void onSuccess(final UploadIdentifier result) {
        // An exception thrown by the runnable is turned into ERROR_UNDEFINED and passed to
        // onError.
        Completable.fromAction(new PhotoUploadRunnable(this, result)).observeOn(Schedulers.computation()).subscribeOn(Schedulers.computation()).subscribe(() -> { }, error -> onError(ErrorCode.ERROR_UNDEFINED));
    }

    @Override
    public void onProgress(float progress) { }

    @Override
    public void onError(ErrorCode error) {
        outer.deliver(null, error);
    }

}
