/*
 * Gallery item presenters call this when a list-mode long press starts a selection.
 */
package app.settings.callback;

public interface GalleryDataListener {
    void onDataChanged();
}
