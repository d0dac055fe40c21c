/*
 * Syncs the layers of a tour. prepareRemove loads the stored layers as the old side. prepareUpdate
 * fetches the remote levels, maps them to layers as the new side, and then hands off to the base
 * diff. Added layers are stamped with the tour id, and updated layers take the id and tour id from
 * their source. onResult must supply appComponent before either prepare step, since both
 * dereference it.
 */
package app.panorama.sync2;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.MediaMapper;
import app.service.loader.ResultListener;
import app.service.loader.SimpleSourceDiffer;
import app.data.AppComponent;
import app.panorama.model5.Layer;
import app.panorama.model5.Tour;
import app.tour.TourLevel;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Action;

import java.util.List;

public class PhotoDownloadTask extends SimpleSourceDiffer<Layer> implements ResultListener {

    public AppComponent appComponent;
    public Tour tour;

    public PhotoDownloadTask(Tour tour) {
        super(tour);
        this.tour = tour;
    }

    @Override
    public void prepareRemove() {
        oldItems = appComponent.getLayers().getDataSource().getLayerList(tour.getId());
    }

    @Override
    public void prepareUpdate() {
        appComponent.getLayers().getRemoteSource().fetchLayers(getId(), new ResultCallback<List<TourLevel>>() {
            @Override
            public void onSuccess(List<TourLevel> remotes) {
                newItems = MediaMapper.convertList(remotes);
                // The base diff runs on an RxJava computation thread rather than on the callback's
                // thread, and newItems is already set when it starts.
                Completable.fromAction(new Action() {
                    @Override
                    public void run() throws Exception {
                        PhotoDownloadTask.super.prepareUpdate();
                    }
                }).observeOn(Schedulers.computation()).subscribeOn(Schedulers.computation()).subscribe();
            }

            @Override
            public void onError(ErrorCode error) {
                // A failed fetch skips the diff and delivers the error with no result.
                deliver(null, error);
            }
        });
    }

    @Override
    public void onItemAdded(Layer item) {
        item.setTourId(tour.getId());
    }

    @Override
    public void onItemUpdated(Layer source, Layer destination) {
        destination.setId(source.getId());
        destination.setTourId(source.getTourId());
    }

    @Override
    public void onResult(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
