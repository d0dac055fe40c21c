/*
 * Three no-argument callbacks for a panorama card's preview, sync and publish actions.
 */
package app.panorama.listener;

public interface PanoramaCardActions {

    void onPreviewClicked();

    void onSyncClicked();

    void onPublishClicked();

}
