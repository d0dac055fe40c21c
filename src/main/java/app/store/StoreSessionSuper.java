package app.store;

/**
 * Base of StoreSession; nothing calls a member of it.
 */
public class StoreSessionSuper {
}
