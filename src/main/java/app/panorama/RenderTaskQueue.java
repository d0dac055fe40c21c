/*
 * Single-method contract for handing Runnables over to the render thread.
 */
package app.panorama;

/**
 * Runs tasks on the render thread before the next frame is drawn.
 */
public interface RenderTaskQueue {
    void queueTask(Runnable task);
}
