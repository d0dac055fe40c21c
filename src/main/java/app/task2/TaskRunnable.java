/*
 * Declares a final subclass of TaskRunnableSuper that adds no members of its own.
 */
package app.task2;

public final class TaskRunnable extends TaskRunnableSuper {
}
