/*
 * Turns an AutoStitcher offset calculation into an RxJava stream. Both outcomes are logged first.
 * Then, if the owner has no result or its result has seamless mode enabled, the owner's processing
 * is finished and the subscriber receives nothing. Otherwise success emits the new offset string
 * and completes, while failure ends the stream with a ProcessException carrying code -30004.
 */
package app.stitch.core;

import media.stitch.AutoStitcher;
import rx.Subscriber;

public class OffsetCallback implements AutoStitcher.Callback2 {
    public final PhotoProcessor owner;
    public final Subscriber emitter;

    public OffsetCallback(PhotoProcessor owner, Subscriber emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void onError(String message) {
        PhotoProcessor.getLog().error("get optimized offset for image, but calculate offset fail: " + message);
        // Without a pending result the processing is finished instead of reporting the error
        if (PhotoProcessor.getResult(this.owner) == null || PhotoProcessor.ProcessResult.isSeamlessEnabled(PhotoProcessor.getResult(this.owner))) {
            PhotoProcessor.finishProcessing(this.owner);
            return;
        }

        this.emitter.onError(new PhotoProcessor.ProcessException(-30004, message));
    }

    @Override
    public void onSuccess(String offset, double matcherTime, float score) {
        PhotoProcessor.getLog().d("get optimized offset for image, new offset: " + offset + ", matcherTime: " + matcherTime + ", score:" + score);
        // This is the same short-circuit as onError, which also applies when seamless mode is on.
        // The matcher time and score are only logged and never passed on.
        if (PhotoProcessor.getResult(this.owner) == null || PhotoProcessor.ProcessResult.isSeamlessEnabled(PhotoProcessor.getResult(this.owner))) {
            PhotoProcessor.finishProcessing(this.owner);
            return;
        }

        this.emitter.onNext(offset);
        this.emitter.onCompleted();
    }
}
