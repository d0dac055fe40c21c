/*
 * Declares a final subclass of StoreSessionSuper that adds no members of its own.
 */
package app.store;

public final class StoreSession extends StoreSessionSuper {
}
