package app.stitch.core;

import rx.Subscriber;

/**
 * Listens to a shared exporter and reacts only to events whose id equals targetCode; events for
 * other tasks are ignored.
 */
public class HdrInspectionCallback implements MediaExporter.ExportTask.Callback {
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
            // Cancel and error both map to code -30013 and differ only in message.
            this.emitter.onError(this.owner.new ProcessException(-30013, "hdr insp to jpg export cancel", null));
        }

    }

    @Override
    public void onProgress(int id, int progress) {
    }

    @Override
    public void onUpdate(int id, String outputPath, long value) {
    }

    @Override
    public void onError(int id, int errorCode) {
        if (this.targetCode == id) {
            this.emitter.onError(this.owner.new ProcessException(-30013, "hdr insp to jpg export error", null));
        }

    }

    @Override
    public void onComplete(int id, String outputPath) {
        if (this.targetCode == id) {
            // Emits the exporter's output path, then completes, and logs only after the emitter
            // has been completed.
            this.emitter.onNext(outputPath);
            this.emitter.b();
            PhotoProcessor.getLog().d("insp to jpg complete");
        }

    }
}
