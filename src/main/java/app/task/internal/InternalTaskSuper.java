package app.task.internal;

/**
 * Base of InternalTask; nothing calls a member of it.
 */
public class InternalTaskSuper {
}
