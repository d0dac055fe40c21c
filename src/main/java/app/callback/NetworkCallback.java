/*
 * Splits an HTTP call's outcome into success with status and body, HTTP error status, or transport
 * failure.
 */
package app.callback;

public interface NetworkCallback<T> {
	void onHttpSuccess(int code, T body);
	void onHttpError(int code);
	void onNetworkError(ErrorCode error);
}
