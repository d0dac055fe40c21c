/*
 * Retrofit Callback without retries: any transport failure becomes ERROR_UNDEFINED, and responses
 * split on isSuccessful, the 200 to 299 range, into onHttpSuccess or onHttpError.
 */
package app.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class SimpleRetrofitCallback<T> implements NetworkCallback<T>, Callback<T>
{
	@Override
	public void onFailure(Call<T> call, Throwable t) {
		onNetworkError(ErrorCode.ERROR_UNDEFINED);
	}

	@Override
	public void onResponse(Call<T> call, Response<T> response) {

		if (response.isSuccessful()) {
			onHttpSuccess(response.code(), response.body());
		} else {
			onHttpError(response.code());
		}
	}
}
