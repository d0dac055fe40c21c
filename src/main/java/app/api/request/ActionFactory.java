/*
 * Turns a request action of type E into a result of type T.
 */
package app.api.request;

import app.api.request.action.RequestAction;

public interface ActionFactory<T, E extends RequestAction> {

    public T create(E action);
}
