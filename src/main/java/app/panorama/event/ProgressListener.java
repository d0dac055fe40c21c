/*
 * A callback for progress fractions, for ticks that carry the next tick delay, and for completion.
 */
package app.panorama.event;

public interface ProgressListener {
    void onProgress(float fraction);

    boolean onTick(long nextTickDelay);

    void onComplete();
}
