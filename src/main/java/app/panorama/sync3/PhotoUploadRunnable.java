/*
 * Runs after a successful blur upload. It stores the upload id as the panorama's blur id and then
 * persists the panorama through TypeOneHandler.syncPhotoOf, which moves that handler on to its
 * next photo.
 */
package app.panorama.sync3;

import app.api.upload.UploadIdentifier;

import io.reactivex.functions.Action;

public class PhotoUploadRunnable implements Action {

    public final PhotoUploadCallback callback;
    public final UploadIdentifier identifier;

    public PhotoUploadRunnable(PhotoUploadCallback callback, UploadIdentifier identifier) {
        this.callback = callback;
        this.identifier = identifier;
    }

    @Override
    public void run() throws Exception {
        callback.panorama.getDimensions().setBlurId(identifier.getUploadId());
        TypeOneHandler.syncPhotoOf(callback.outer, callback.panorama);
    }

}
