/*
 * Callback through which a loader receives the flag that decides whether deleted items are
 * removed.
 */
package app.panorama.sync3;

public interface BooleanFlagListener {
    void setShouldRemoveDeleted(boolean shouldRemoveDeleted);
}
