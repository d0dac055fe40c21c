/*
 * Declares a final subclass of StoreSuper that adds no members of its own.
 */
package app.store;

public final class StoreHolder extends StoreSuper {
}
