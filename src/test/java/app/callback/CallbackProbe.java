/*
 * Collects the first answer given to a ProgressCallback and lets a test wait for it. While
 * waiting, it keeps draining the Robolectric main looper, so callbacks posted there get delivered.
 * Progress is kept apart from the answer and is never waited on.
 */
package app.callback;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.concurrent.atomic.AtomicReference;

/** What an app callback got, the result or the error, waited for while the main looper runs. */
public final class CallbackProbe<T> implements ProgressCallback<T> {
  /**
   * Stands in for a success with a null result, because a null in value means no answer has
   * arrived yet.
   */
  private static final Object NO_BODY = new Object();
  private final AtomicReference<Object> value = new AtomicReference<>();
  public volatile float progress;

  /**
   * compareAndSet from null keeps only the first answer, so a later success or error is dropped
   * and cannot replace it.
   */
  @Override public void onSuccess(T result) { value.compareAndSet(null, result == null ? NO_BODY : result); }
  @Override public void onError(ErrorCode error) { value.compareAndSet(null, error); }
  @Override public void onProgress(float progress) { this.progress = progress; }

  /** The result (null for an answer without a body) or the ErrorCode; fails if nothing came in time. */
  public Object await() throws InterruptedException {
    // Runs at most 1500 rounds of idling the main looper and sleeping 10 ms, roughly 15 seconds,
    // and stops as soon as an answer is stored.
    for (int i = 0; i < 1500 && value.get() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    Object v = value.get();
    if (v == null) {
      throw new AssertionError("no answer from the callback");
    }
    // Turns the sentinel back into null, so a Void success reads as null and only a missing answer
    // throws.
    return v == NO_BODY ? null : v;
  }

  /** The result; fails with the error code if one came instead. */
  @SuppressWarnings("unchecked")
  public T result() throws InterruptedException {
    Object v = await();
    if (v instanceof ErrorCode) {
      throw new AssertionError("expected a result, got " + v);
    }
    return (T) v;
  }
}
