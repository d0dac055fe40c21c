/*
 * Declares a final subclass of TaskHolderSuper that adds no members of its own.
 */
package app.task2;

public final class TaskHolder extends TaskHolderSuper {
}
