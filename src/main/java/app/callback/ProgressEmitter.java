/*
 * Untyped result callback that also accepts progress values through emitProgress.
 */
package app.callback;

public interface ProgressEmitter extends ResultCallback {

	void emitProgress(float progress);

}
