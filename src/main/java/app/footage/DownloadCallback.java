/*
 * Notified by DownloadCache.downloadAsync once a download attempt ends, with no result passed.
 */
package app.footage;

public interface DownloadCallback {
    void callback();
}
