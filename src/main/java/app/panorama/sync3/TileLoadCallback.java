/*
 * Callback for a LogoInfo request tied to one uploader and one nadir. On success it schedules
 * LoadTileTask on RxJava's computation scheduler to apply the logo. On error it reports to the
 * uploader's error handler. Progress values are not used.
 */
package app.panorama.sync3;

import app.callback.ErrorCode;
import app.callback.ProgressCallback;
import app.panorama.model5.Nadir;
import app.tour.logo.LogoInfo;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class TileLoadCallback implements ProgressCallback<LogoInfo> {

    /**
     * Kept so that LoadTileTask can reach both the uploader and the nadir that the logo is applied
     * to.
     */
    public final PhotoUploader uploader;
    public final Nadir nadir;

    public TileLoadCallback(final PhotoUploader uploader, final Nadir nadir) {

        this.uploader = uploader;
        this.nadir = nadir;
    }

    @Override
    public void onSuccess(final LogoInfo info) {

        // Wrap the task, schedule it and subscribe
        Completable.fromAction(new LoadTileTask(this, info))
                .observeOn(Schedulers.computation()).subscribeOn(Schedulers.computation()).subscribe();
    }

    @Override
    public void onError(final ErrorCode errorCode) {

        uploader.handleError(null, errorCode);
    }

    @Override
    public void onProgress(final float status) {

    }
}
