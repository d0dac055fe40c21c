/*
 * Pairs one export's parameters with the callback told of its outcome; ThumbnailGenerator queues
 * these and matches them by the export params' workId.
 */
package app.camera.thumbnail;

import app.export2.ExportParams;

public class ExportThumbnailParams {
    public ThumbnailGenerator.GenerateThumbnailCallback callback;
    public ExportParams exportParams;

    public ExportThumbnailParams(ExportParams exportParams, ThumbnailGenerator.GenerateThumbnailCallback callback) {
        this.exportParams = exportParams;
        this.callback = callback;
    }

    @Override
    public String toString() {
        return "ExportThumbnailParams{" +
                "mExportParams=" + exportParams +
                ", mGenerateThumbnailCallback=" + callback +
                '}';
    }
}
