/*
 * RxJava action that TileLoadCallback runs on the computation scheduler: it turns the received
 * LogoInfo into media for the uploader's current tour and applies it to the owner's nadir.
 */
package app.panorama.sync3;

import app.camera.control.MediaFactory;
import app.tour.logo.LogoInfo;

import io.reactivex.functions.Action;

public class LoadTileTask implements Action {

    public final TileLoadCallback owner;
    public final LogoInfo logo;

    public LoadTileTask(final TileLoadCallback owner, final LogoInfo logo) {

        this.owner = owner;
        this.logo = logo;
    }

    @Override
    public void run() throws Exception {

        PhotoUploader.applyLogo(owner.uploader, owner.nadir, MediaFactory.fromRecord(logo, PhotoUploader.getTour(owner.uploader).getId()));
    }
}
