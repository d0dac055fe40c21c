/*
 * Diffs two panorama lists and copies fields from one matched panorama onto the other. The old
 * side is the list given to setDownloads and the new side is the list given to onPanoramaList, so
 * both setters must run before the differ's prepare steps.
 */
package app.panorama.sync2;

import app.service.loader.ResultListener;
import app.service.loader.SimpleSourceDiffer;
import app.data.AppComponent;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;

import java.util.List;

public class DownloadCopyTask extends SimpleSourceDiffer<Panorama> implements ResultListener, ItemsListener, PanoramaListConsumer {

    public AppComponent appComponent;
    public Tour tour;
    public List<Panorama> downloads, panoramas;

    public DownloadCopyTask(Tour tour) {
        super(tour);
        this.tour = tour;
    }

    @Override
    public void onItemAdded(Panorama item) {

    }

    @Override
    public void prepareRemove() {
        oldItems = downloads;
    }

    @Override
    public void prepareUpdate(){
        newItems = panoramas;
        super.prepareUpdate();
    }

    @Override
    public void onItemUpdated(Panorama source, Panorama destination) {
        // Copies the id, elaborated flag, folder and view info from source to destination; this
        // method leaves every other field of destination unchanged.
        destination.setId(source.getId());
        destination.setElaborated(source.isElaborated());
        destination.setFolder(source.getFolder());
        destination.setViewInfo(source.getViewInfo());
    }

    @Override
    public void onResult(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void setDownloads(List<Panorama> downloads) {
        this.downloads = downloads;
    }

    @Override
    public void onPanoramaList(List<Panorama> panoramas) {
        this.panoramas = panoramas;
    }
}
