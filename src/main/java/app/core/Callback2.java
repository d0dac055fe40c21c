package app.core;

/**
 * Told whether a filtered list has items to show (onListNotEmpty) or none (onListEmpty).
 */
public interface Callback2 {
    void onListNotEmpty();

    void onListEmpty();
}
