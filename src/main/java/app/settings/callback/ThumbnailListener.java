/*
 * Called when a thumbnail request finishes, successfully or not, or was already done.
 */
package app.settings.callback;

public interface ThumbnailListener {
    void onThumbnailReady();
}
