/*
 * Hooks to prepare a BatchTask, optionally with its QueuedTask, and to finish it.
 */
package app.gl.capture;

public interface TaskProcessor {
    int prepareTask(BatchTask task, TaskContext context);
    int prepareTaskWithEntry(BatchTask task, TaskContext context, QueuedTask queuedTask);
    void finishTask(BatchTask task, TaskContext context);
}
