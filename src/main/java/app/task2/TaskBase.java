/*
 * Declares a final subclass of TaskBaseSuper that adds no members of its own.
 */
package app.task2;

public final class TaskBase extends TaskBaseSuper {
}
