package app.task2;

/**
 * Base of TaskResult; nothing calls a member of it.
 */
public class TaskResultSuper {
}
