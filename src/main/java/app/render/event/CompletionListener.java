/*
 * Callback with no arguments, invoked once some work is done.
 */
package app.render.event;

public interface CompletionListener {
    void onDone();
}
