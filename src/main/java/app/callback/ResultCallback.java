/*
 * Reports one operation's outcome: a typed result on success or an ErrorCode on failure.
 */
package app.callback;

public interface ResultCallback<T>
{
	void onSuccess(T result);
	void onError(ErrorCode error);
}
