/*
 * Bridges export-manager callbacks for one export job into an RxJava Subscriber. Only events whose
 * id equals targetCode are forwarded, so events for other jobs on the same manager are ignored. A
 * matching completion emits the output path and then completes the stream, while a matching cancel
 * or error ends it with a ProcessException carrying code -30013. Progress and file-ready events
 * are dropped.
 */
package app.stitch.core;

import rx.Subscriber;

public class HdrInspectionCallback implements app.export2.ExportManager.ExportCallback {
    public final PhotoProcessor owner;
    public final int targetCode;
    public final Subscriber emitter;

    public HdrInspectionCallback(PhotoProcessor owner, int targetCode, Subscriber emitter) {
        this.owner = owner;
        this.targetCode = targetCode;
        this.emitter = emitter;
    }

    @Override
    public void onCancel(int id) {
        if (this.targetCode == id) {
            this.emitter.onError(new PhotoProcessor.ProcessException(-30013, "hdr insp to jpg export cancel"));
        }

    }

    @Override
    public void onProgress(int id, int progress) {
    }

    @Override
    public void onFileReady(int id, String outputPath, long value) {
    }

    @Override
    public void onError(int id, int errorCode) {
        if (this.targetCode == id) {
            this.emitter.onError(new PhotoProcessor.ProcessException(-30013, "hdr insp to jpg export error"));
        }

    }

    @Override
    public void onComplete(int id, String outputPath) {
        if (this.targetCode == id) {
            // The path must go out before onCompleted, since an RxJava subscriber ignores items
            // that arrive after completion.
            this.emitter.onNext(outputPath);
            this.emitter.onCompleted();
            PhotoProcessor.getLog().d("insp to jpg complete");
        }

    }
}
