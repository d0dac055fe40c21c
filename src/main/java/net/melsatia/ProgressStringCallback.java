/*
 * Receives string-response events from ApiClient.executeUpload, with a progress hook, success,
 * failure, finish and error.
 */
package net.melsatia;

public interface ProgressStringCallback {

    void onSuccess(int code, String body);

    void onProgress(long current, long total);

    void onError(Throwable e);

    void onFail(int code, String body);

    void onFinish();

    void onStart();
}
