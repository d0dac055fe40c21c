/*
 * Callback that a Task invokes when its work for a start call is done.
 */
package app.task;

public interface CompletionListener {

    void onFinish();
}
