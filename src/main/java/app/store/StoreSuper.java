package app.store;

/**
 * Base of StoreHolder; nothing calls a member of it.
 */
public class StoreSuper {
}
