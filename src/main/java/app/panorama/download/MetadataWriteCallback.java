/*
 * Handles the thumbnail result for one downloaded panorama of a PanoramaUploadTask. On success it
 * saves the panorama under the item's tour through ItemTasks.saveItem and passes the save result
 * to PanoramaStoreCallback.
 */
package app.panorama.download;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.model5.Panorama;
import app.tasks.item.ItemTasks;

public class MetadataWriteCallback implements ResultCallback<Void> {
    public final ItemLoadCallback parent;
    public final Panorama panorama;

    public MetadataWriteCallback(ItemLoadCallback parent, Panorama panorama) {
        this.parent = parent;
        this.panorama = panorama;
    }

    /**
     * Reads the repository and store from the owning task, reached through the parent
     * ItemLoadCallback.
     */
    @Override
    public void onSuccess(Void data) {
        // Store panorama
        ItemTasks.saveItem(
                parent.owner.repository,
                parent.owner.store,
                panorama,
                parent.item.getTourId(),
                new PanoramaStoreCallback(this)
        );
    }

    /**
     * A failure here ends the owning task through its listener's onError.
     */
    @Override
    public void onError(ErrorCode errorCode) {
        parent.owner.listener.onError(parent.owner.startId);
    }
}
