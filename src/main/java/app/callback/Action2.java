/*
 * Base Runnable that holds an optional callback and ThreadPolicy and reports results to that
 * callback, directly or, when a policy is set, through ThreadUtils.runOnSchedulers.
 */
package app.callback;

import android.util.Log;

public abstract class Action2 implements Runnable
{
	public ThreadPolicy policy;
	public ResultCallback callback;

	public Action2() {}

	public Action2(ResultCallback callback) {
		this.callback = callback;
	}

	public Action2(ThreadPolicy policy) {
		this.policy = policy;
	}

	public Action2(ResultCallback callback, ThreadPolicy policy) {
		this.callback = callback;
		this.policy = policy;
	}

	public ResultCallback getCallback() {
		return callback;
	}

	public void notifyError(ErrorCode error) {
		if (callback != null) {
			if (policy != null) {
				final ErrorCode result = error;
				// The helper gets the callback but no policy, so its own notifyError goes straight
				// to callback.onError instead of scheduling again.
				ThreadUtils.runOnSchedulers(new Action2(callback) {
					@Override
					public void run() {
						notifyError(result);
					}
				}, policy.getSubscribeOn(), policy.getObserveOn());
			} else {
				callback.onError(error);
			}
		}
	}

	public void notifyResult(Object result)
	{
		// With no callback a null result is dropped silently; only a non-null one logs a warning.
		if (callback != null) {
			if (policy != null) {
				final Object copy = result;
				ThreadUtils.runOnSchedulers(new Action2(callback) {
					@Override
					public void run() {
						callback.onSuccess(copy);
					}
				}, policy.getSubscribeOn(), policy.getObserveOn());
			} else {
				callback.onSuccess(result);
			}

		} else if(result != null) {
			Log.w("TEST", "A value was passed through method but callback was not defined");
		}
	}

}
