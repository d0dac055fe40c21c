/*
 * Receives string-response events from ApiClient.executeRequest: start, success or failure with
 * code and body, finish, or error.
 */
package net.melsatia;

public interface StringCallback {

    void onSuccess(int code, String body);

    void onError(Throwable e);

    void onFail(int code, String body);

    void onFinish();

    void onStart();
}
