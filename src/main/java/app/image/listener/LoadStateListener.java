/*
 * Image load notification in three states: submitted, loaded or failed.
 */
package app.image.listener;

public interface LoadStateListener {

	void onSubmitted();

	void onLoaded();

	void onError();

}
