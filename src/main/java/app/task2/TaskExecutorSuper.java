package app.task2;

/**
 * Base of TaskExecutor; nothing calls a member of it.
 */
public class TaskExecutorSuper {
}
