/*
 * Adapts export-manager callbacks to an RxJava Subscriber for an iFrame grab. Unlike
 * HdrInspectionCallback, it checks no job id, so any completion, cancel or error it receives ends
 * the stream. Failures end it with a ProcessException carrying code -30011.
 */
package app.stitch.core;

import rx.Subscriber;

public class IFrameExportCallback implements app.export2.ExportManager.ExportCallback {
    public final String path;
    public final PhotoProcessor owner;
    public final Subscriber emitter;

    public IFrameExportCallback(PhotoProcessor owner, Subscriber emitter, String path) {
        this.owner = owner;
        this.emitter = emitter;
        this.path = path;
    }

    @Override
    public void onProgress(int id, int progress) {
    }

    @Override
    public void onFileReady(int id, String outputPath, long value) {
    }

    @Override
    public void onComplete(int id, String outputPath) {
        PhotoProcessor.getLog().d("get video iFrame success");
        // Emits the path given at construction, not the outputPath the manager reports, so the
        // caller has to know the destination in advance.
        this.emitter.onNext(this.path);
        // Completion follows the single onNext; progress and update are ignored, and a
        // cancelled export terminates the emitter with an error.
        this.emitter.onCompleted();
    }

    @Override
    public void onCancel(int id) {
        this.emitter.onError(new PhotoProcessor.ProcessException(-30011, "get iFrame cancel"));
    }

    @Override
    public void onError(int id, int errorCode) {
        this.emitter.onError(new PhotoProcessor.ProcessException(-30011, "get iFrame error"));
    }
}
