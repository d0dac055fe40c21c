/*
 * Second step after an upload: once the server has created the panorama, the local save in
 * SaveResultTask runs on RxJava's computation scheduler. A reported failure, or an exception
 * thrown inside that task, goes to the sync task's error handler.
 */
package app.panorama.sync3;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama2.PanoInfo;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class SaveResultCallback implements ResultCallback<PanoInfo> {

    public final UploadResultCallback uploadCallback;

    public SaveResultCallback(final UploadResultCallback uploadCallback) {

        this.uploadCallback = uploadCallback;
    }

    /**
     * An exception thrown by the task is reported as ERROR_UNDEFINED, so its own cause is not
     * passed on.
     */
    @Override
    public void onSuccess(final PanoInfo panoInfo) {

        // Wrap the task, schedule it and subscribe
        Completable.fromAction(new SaveResultTask(this, panoInfo))
                .observeOn(Schedulers.computation()).subscribeOn(Schedulers.computation()).subscribe(() -> { }, error -> onError(ErrorCode.ERROR_UNDEFINED));
    }

    @Override
    public void onError(final ErrorCode errorCode) {

        uploadCallback.syncTask.handleError(null, errorCode);
    }
}
