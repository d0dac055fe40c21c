/*
 * Starts the save chain after a photo upload. When the upload completes, it asks the panorama data
 * source to create a panorama under the sync task's id, using a photo reference built from the
 * upload id and the description, and passes SaveResultCallback on. Failures go to the sync task's
 * error handler.
 */
package app.panorama.sync3;

import app.callback.ErrorCode;
import app.callback.ProgressCallback;
import app.camera.control.PanoramaUtils;
import app.panorama.model5.Panorama;
import app.panorama2.UploadResult;

public class UploadResultCallback implements ProgressCallback<UploadResult> {

    public final PanoramaSyncTask syncTask;
    /**
     * The local panorama that SaveResultTask later gives the server id and saves.
     */
    public final Panorama panorama;

    public UploadResultCallback(final PanoramaSyncTask syncTask, final Panorama panorama) {

        this.syncTask = syncTask;
        this.panorama = panorama;
    }

    @Override
    public void onProgress(final float status) {


    }

    @Override
    public void onSuccess(final UploadResult result) {

        PanoramaSyncTask.getService(syncTask)
                .getPanoramas()
                .getDataSource()
                .createPanorama(syncTask.getId(),
                        PanoramaUtils.createPhotoRef(result.getUploadId(), panorama.getDescription()),
                        new SaveResultCallback(this));
    }

    @Override
    public void onError(final ErrorCode errorCode) {

        syncTask.handleError(null, errorCode);
    }
}
