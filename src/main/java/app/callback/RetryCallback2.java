package app.callback;

import retrofit2.Call;

public abstract class RetryCallback2<T> extends RetrofitCallback<T> {

    public RetryCallback2() {
        retryCount = 0;
    }

    @Override
    public void retry(Call<T> call) {
        // The parent counts the retries and reports a timeout once MAX_RETRIES of them have
        // failed.
        super.retry(call);
    }

}
