/*
 * Single callback that reports an export state change as a code and a result.
 */
package app.media.project.export;

public interface ExportListener {
    void onStateChanged(int errorCode, ExportResult result);
}
