/*
 * Single callback that receives an event as two int codes plus a result object.
 */
package app.media.callback;

public interface EventCallback {
    void onEvent(int what, int extra, Object result);
}
