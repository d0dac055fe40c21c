/*
 * Adds onDone to ResultCallback; most upload steps send their next message from it.
 */
package app.tour.upload.tasks;

import app.callback.ResultCallback;

public interface CompletableCallback<T> extends ResultCallback<T> {
  void onDone();
}
