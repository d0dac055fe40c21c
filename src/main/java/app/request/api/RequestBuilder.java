/*
 * Generic builder contract whose build() returns the finished object of type T.
 */
package app.request.api;

public interface RequestBuilder<T> {

    T build();

}
