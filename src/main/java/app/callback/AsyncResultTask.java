/*
 * Records a background outcome on itself through onSuccess or onError, and complete later forwards
 * it to the wrapped callback; ThreadUtils.runAsync calls run on an io thread and complete on the
 * main thread.
 */
package app.callback;

public abstract class AsyncResultTask<T> implements Runnable, ResultCallback<T> {

	public T result;
	public ErrorCode error;
	public ResultCallback<T> callback;
	public boolean failed;

	public AsyncResultTask(ResultCallback<T> callback)
	{
		this.callback = callback;
		this.failed = false;
	}

	@Override
	public void onSuccess(T result)
	{
		this.result = result;
	}

	public void complete()
	{
		if(failed)
			deliverError();
		else deliverSuccess();
	}

	public void deliverSuccess()
	{
		callback.onSuccess(result);
	}

	public void deliverError()
	{
		callback.onError(error);
	}

	@Override
	public void onError(ErrorCode error)
	{
		this.error = error;
		this.failed = true;
	}
}
