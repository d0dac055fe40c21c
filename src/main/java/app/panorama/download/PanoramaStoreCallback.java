/*
 * Continues a PanoramaUploadTask after an item is saved. Success calls the task's uploadPanorama
 * with the same item and panorama, and failure ends the task with onError(startId).
 */
package app.panorama.download;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.model5.Panorama;

public class PanoramaStoreCallback implements ResultCallback<Panorama> {
    private final MetadataWriteCallback parent;

    public PanoramaStoreCallback(MetadataWriteCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Panorama data) {
        parent.parent.owner.uploadPanorama(
                parent.parent.item, parent.panorama
        );
    }

    @Override
    public void onError(ErrorCode errorCode) {
        parent.parent.owner.listener.onError(parent.parent.owner.startId);
    }
}
