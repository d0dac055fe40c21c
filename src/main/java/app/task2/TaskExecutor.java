/*
 * Declares a final subclass of TaskExecutorSuper that adds no members of its own.
 */
package app.task2;

public final class TaskExecutor extends TaskExecutorSuper {
}
