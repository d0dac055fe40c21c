/*
 * Merges several operations into one delegate call: acquire or setCount sets how many results to
 * wait for, and each onSuccess or onError counts one down.
 */
package app.callback;

public abstract class CountingCallback implements ResultCallback {

	public abstract void onAllDone();

	public boolean failed;
	public int pending;
	public boolean countSet;
	public ResultCallback<Void> delegate;

	public CountingCallback(ResultCallback<Void> delegate) {
		this.delegate = delegate;

		pending = 0;
		failed = false;
		countSet = false;
	}

	@Override
	public void onSuccess(Object o) {
		tryComplete(false);
	}

	public ResultCallback acquire() {
		if (!countSet)
			++pending;

		return this;
	}

	@Override
	public void onError(ErrorCode error) {
		tryComplete(true);
	}

	private void tryComplete(boolean hasError) {
		failed |= hasError;
		--pending;

		// E.g. setCount(2), then one error and one success, gives onError(null) on the second;
		// further results push pending below zero and fire nothing.
		if (pending == 0) {
			if (failed)
				delegate.onError(null);
			else
				delegate.onSuccess(null);
		}
	}

	public void setCount(int count) {
		pending = count;
		countSet = true;
	}
}
