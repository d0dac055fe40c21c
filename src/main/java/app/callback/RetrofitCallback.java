/*
 * Adapts a Retrofit Callback to NetworkCallback: 2xx responses go to onHttpSuccess, others to
 * onHttpError, and failed transports either retry or report an ErrorCode.
 */
package app.callback;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also retries on connect failures and TimeoutException. Protocol errors report ERROR_UNDEFINED,
 * as in RetryCallback.
 */
public abstract class RetrofitCallback<T> implements Callback<T>, NetworkCallback<T>
{
	public static final int MAX_RETRIES = 3;
	public int retryCount = 0;

	/**
	 * Retries by enqueueing a clone, since a Retrofit Call runs only once. With MAX_RETRIES at 3 a
	 * call gets four attempts; then onNetworkError(ERROR_CONNECTION_TIMED_OUT) fires and the
	 * counter returns to zero.
	 */
	public void retry(Call<T> call)
	{
		if (retryCount < MAX_RETRIES) {
			retryCount++;
			call.clone().enqueue(this);
		} else {
			onNetworkError(ErrorCode.ERROR_CONNECTION_TIMED_OUT);
			retryCount = 0;
		}
	}

	@Override
	public void onFailure(Call<T> call, Throwable t)
	{
		if (t instanceof UnknownHostException || t instanceof SocketTimeoutException
				|| t instanceof TimeoutException || t instanceof ConnectException) {
			retry(call);
		} else {
			onNetworkError(ErrorCode.ERROR_UNDEFINED);
		}
	}

	@Override
	public void onResponse(Call<T> call, Response<T> response)
	{
		if (response.isSuccessful()) {
			onHttpSuccess(response.code(), response.body());
		} else {
			onHttpError(response.code());
		}
	}
}
