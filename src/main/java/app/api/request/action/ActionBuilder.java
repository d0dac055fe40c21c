/*
 * Contract for builders that produce a finished object of type T when build is called.
 */
package app.api.request.action;

public interface ActionBuilder<T> {

    public T build();
}
