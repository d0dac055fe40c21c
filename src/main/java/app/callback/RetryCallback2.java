package app.callback;

import retrofit2.Call;

public abstract class RetryCallback2<T> extends RetrofitCallback<T> {

    public RetryCallback2() {
        retryCount = 3;
    }

    @Override
    public void retry(Call<T> call) {
        // The count is set back to 3 after the parent's retry, so every retry starts with the full
        // budget again.
        super.retry(call);
        retryCount = 3;
    }

}
