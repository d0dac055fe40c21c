/*
 * Result callback that also receives progress updates as a float.
 */
package app.callback;

public interface ProgressCallback<T> extends ResultCallback<T> {

	void onProgress(float progress);

}
