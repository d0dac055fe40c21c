/*
 * Declares a final subclass of InternalTaskSuper that adds no members of its own.
 */
package app.task.internal;

public final class InternalTask extends InternalTaskSuper {
}
