/*
 * Generic builder contract whose single method produces a finished instance of T.
 */
package app.action;

public interface ActionBuilder<T> {
    T build();
}
