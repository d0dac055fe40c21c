/*
 * Receives download events from ApiClient.executeDownload: start, per-chunk progress, result with
 * its file, finish or error.
 */
package net.melsatia;

import java.io.File;

public interface DownloadCallback {

    void onFail(int code, File bytes);

    void onProgress(long current, long total);

    void onError(Throwable e);

    void onSuccess(int code, File bytes);

    void onFinish();

    void onStart();
}
