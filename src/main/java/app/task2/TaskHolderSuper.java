package app.task2;

/**
 * Base of TaskHolder; nothing calls a member of it.
 */
public class TaskHolderSuper {
}
