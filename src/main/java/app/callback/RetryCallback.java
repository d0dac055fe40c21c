/*
 * Same response handling as RetrofitCallback, but only UnknownHostException and
 * SocketTimeoutException trigger a retry; any other failure reports ERROR_UNDEFINED at once.
 */
package app.callback;

import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetryCallback<T> implements Callback<T>, NetworkCallback<T>
{
	public static final int MAX_RETRIES = 3;
	public int retryCount = 0;

	/**
	 * retryCount lives on the instance, so every retry of a call shares it: three clones are
	 * enqueued, and the fourth failure reports ERROR_CONNECTION_TIMED_OUT and sets the count back
	 * to zero.
	 */
	private void retry(Call<T> call)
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
		if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
			retry(call);
		} else if (t instanceof ProtocolException) {
			// protocol errors are not retried
			onNetworkError(ErrorCode.ERROR_UNDEFINED);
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
