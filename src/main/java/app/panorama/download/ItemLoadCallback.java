/*
 * Receives the download result for one item of a PanoramaUploadTask. It reports progress, then on
 * success builds a Panorama and starts thumbnail generation, which continues in
 * MetadataWriteCallback.
 */
package app.panorama.download;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.callback.ProgressCallback;
import app.camera.control.SessionMapper;
import app.panorama.model5.Panorama;
import app.panorama.model5.PendingDownload;

import java.io.File;

public class ItemLoadCallback implements ProgressCallback<File> {
    public final PanoramaUploadTask owner;
    public final PendingDownload item;
    public final int index;

    public ItemLoadCallback(PanoramaUploadTask owner, PendingDownload item, int i) {
        this.owner = owner;
        this.item = item;
        this.index = i;
    }

    @Override
    public void onProgress(float value) {
        // Each finished item adds 100 to owner.progress. For example, 3 items with one done and
        // the current download at 50 give (100 + 50) / 3 = 50.
        owner.listener.onProgress((owner.progress + (int) value) / owner.items.size());
    }

    @Override
    public void onSuccess(File data) {
        owner.progress += 100;
        // Prepare panorama
        Panorama panorama = new Panorama();
        SessionMapper.applyRecord(item, panorama);

        // Make its thumbnail
        ServiceLocator.getCacheService()
                .generateThumbnail(
                        owner.context,
                        owner.cacheDir,
                        new MetadataWriteCallback(this, panorama)
                );
    }

    @Override
    public void onError(ErrorCode errorCode) {
        // failures lives on the owner and loadItem does not reset it, so the third failure over
        // the whole task ends it; earlier failures retry the same index.
        owner.failures++;
        if (owner.failures == 3) owner.listener.onError(owner.startId);
        else owner.loadItem(index);
    }
}
