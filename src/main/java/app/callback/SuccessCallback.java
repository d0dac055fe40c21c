/*
 * Value receiver with no error path, which ItemList.forEach hands to AppUtils.
 */
package app.callback;

public interface SuccessCallback<T> {

	void onSuccess(T value);

}
