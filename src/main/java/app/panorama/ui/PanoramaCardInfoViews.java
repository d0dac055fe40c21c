/*
 * Holds the views of a panorama card's info layout, looked up once from a root view. Callers reach
 * the creation date and count text, the preview, sync and publish buttons and the free-publish
 * icon through getters instead of repeated findViewById calls. A field is null when root has no
 * view with the matching id.
 */
package app.panorama.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivolin.app.R;

public class PanoramaCardInfoViews {

    public View root;
    public TextView creationDateView;
    public TextView panoramasCountView;
    public ImageButton showPreviewButton;
    public ImageButton syncButton;
    public ImageButton publishButton;
    public ImageView freePublishIcon;


    /**
     * Each id is searched only under root, so views elsewhere in the hierarchy are not found. The
     * fields are public, so callers can overwrite them after construction.
     */
    public PanoramaCardInfoViews(View root) {
        this.root = root;
        creationDateView = root.findViewById(R.id.tv_viewmake_creation_date);
        panoramasCountView = root.findViewById(R.id.tv_viewmake_panoramas_count);
        showPreviewButton = root.findViewById(R.id.btn_info_viewmake_show_preview);
        syncButton = root.findViewById(R.id.btn_viewmake_sync);
        publishButton = root.findViewById(R.id.btn_viewmake_publish_on_google);
        freePublishIcon = root.findViewById(R.id.iv_card_info_viewmake_free_publish);
    }


    public TextView getCreationDateView() {
        return creationDateView;
    }

    public TextView getPanoramasCountView() {
        return panoramasCountView;
    }

    public View getRoot() {
        return root;
    }

    public ImageButton getShowPreviewButton() {
        return showPreviewButton;
    }

    public ImageButton getSyncButton() {
        return syncButton;
    }

    // Second accessor for the same sync button.
    public ImageButton getViewmakeSyncButton() {
        return syncButton;
    }

    public ImageButton getPublishButton() {
        return publishButton;
    }

    public ImageView getFreePublishIcon() {
        return freePublishIcon;
    }
}
