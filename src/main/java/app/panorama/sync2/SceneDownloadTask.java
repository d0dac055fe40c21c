/*
 * Syncs the panorama groups of a tour. The groups in the local data source form the old side, the
 * remote groups mapped through AlbumDtoMapper form the new side, and the base class diffs the two.
 * appComponent must be set through onResult first, because both prepare steps use it.
 */
package app.panorama.sync2;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.AlbumDtoMapper;
import app.service.loader.ResultListener;
import app.service.loader.SimpleSourceDiffer;
import app.data.AppComponent;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import app.panorama.group2.PanoramaGroup;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Action;

import java.util.List;

public class SceneDownloadTask extends SimpleSourceDiffer<PanoramasGroup> implements ResultListener {

    public AppComponent appComponent;
    public Tour tour;

    public SceneDownloadTask(Tour tour) {
        super(tour);
        this.tour = tour;
    }

    @Override
    public void prepareRemove() {
        oldItems = appComponent.getGroups().getDataSource().getGroupList(tour.getId());
    }

    @Override
    public void prepareUpdate() {
        appComponent.getGroups().getRemoteSource().fetchGroups(getId(), new ResultCallback<List<PanoramaGroup>>() {
            @Override
            public void onSuccess(List<PanoramaGroup> remotes) {
                newItems = AlbumDtoMapper.toModels(remotes);
                // subscribeOn moves the base prepareUpdate onto the computation scheduler, off the
                // thread that delivered the remote result.
                Completable.fromAction(new Action() {
                    @Override
                    public void run() throws Exception {
                        SceneDownloadTask.super.prepareUpdate();
                    }
                }).observeOn(Schedulers.computation()).subscribeOn(Schedulers.computation()).subscribe();
            }

            @Override
            public void onError(ErrorCode error) {
                deliver(null, error);
            }
        });
    }

    @Override
    public void onItemAdded(PanoramasGroup item) {
        // New groups are stamped with the id of this tour.
        item.setTourId(tour.getId());
    }

    @Override
    public void onItemUpdated(PanoramasGroup source, PanoramasGroup destination) {
        // Only the id and tour id are copied from source; every other field of destination is left
        // as it is.
        destination.setId(source.getId());
        destination.setTourId(source.getTourId());
    }

    @Override
    public void onResult(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
