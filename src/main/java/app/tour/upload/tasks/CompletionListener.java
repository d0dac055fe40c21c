/*
 * No-argument completion callback, declared by SyncTaskQueue.
 */
package app.tour.upload.tasks;

public interface CompletionListener {
  void onComplete();
}
