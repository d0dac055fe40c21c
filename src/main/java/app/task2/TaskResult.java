/*
 * Declares a final subclass of TaskResultSuper that adds no members of its own.
 */
package app.task2;

public final class TaskResult extends TaskResultSuper {
}
