/*
 * Last step of the upload chain: stores the server-assigned pano id on the local panorama, then
 * has the sync task save it together with a new Panorama filled from the returned PanoInfo.
 */
package app.panorama.sync3;

import app.camera.control.PanoramaUtils;
import app.panorama.model5.Panorama;
import app.panorama2.PanoInfo;

import io.reactivex.functions.Action;

public class SaveResultTask implements Action {

    public final SaveResultCallback owner;
    public final PanoInfo info;

    public SaveResultTask(final SaveResultCallback owner, final PanoInfo info) {

        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() throws Exception {

        owner.uploadCallback.panorama.setPanoId(info.getIdPano());

        PanoramaSyncTask.savePanorama(owner.uploadCallback.syncTask, owner.uploadCallback.panorama, PanoramaUtils.fillFromDto(info, new Panorama()));
    }
}
