package app.task2;

/**
 * Base of TaskRunnable; nothing calls a member of it.
 */
public class TaskRunnableSuper {
}
