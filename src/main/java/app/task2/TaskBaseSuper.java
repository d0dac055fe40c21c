package app.task2;

/**
 * Base of TaskBase; nothing calls a member of it.
 */
public class TaskBaseSuper {
}
