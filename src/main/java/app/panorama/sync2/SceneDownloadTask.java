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
import m.d.c_2;
import m.d.e1.b_2;
import m.d.x0.a_2;

import java.util.List;

/**
 * Syncs the tour's panorama groups: the local groups are compared with those fetched remotely.
 */
public class SceneDownloadTask extends SimpleSourceDiffer<PanoramasGroup> implements ResultListener {

    public AppComponent storage;
    public Tour tour;

    public SceneDownloadTask(Tour tour) {
        super(tour);
        this.tour = tour;
    }

    @Override
    public void prepareRemove() {
        source = storage.getLogger().getLocal().getGroupsByTour(tour.getId());
    }

    @Override
    public void prepareUpdate() {
        storage.getLogger().getRemote().fetchGroups(getId(), new ResultCallback<List<PanoramaGroup>>() {
            @Override
            public void onSuccess(List<PanoramaGroup> remotes) {
                pending = AlbumDtoMapper.toModels(remotes);
                // Runs the base diff on a scheduler instead of the network callback thread.
                c_2.g(new a_2() {
                    @Override
                    public void run() throws Exception {
                        SceneDownloadTask.super.prepareUpdate();
                    }
                }).a(b_2.a()).b(b_2.a()).l();
            }

            @Override
            public void onError(ErrorCode error) {
                deliver(null, error);
            }
        });
    }

    @Override
    public void apply(PanoramasGroup item) {
        // Remote groups carry no tour id of their own, so each one is stamped with this tour.
        item.setTourId(tour.getId());
    }

    @Override
    public void copyFields(PanoramasGroup source, PanoramasGroup destination) {
        destination.setId(source.getId());
        destination.setTourId(source.getTourId());
    }

    @Override
    public void onResult(AppComponent storage) {
        this.storage = storage;
    }
}
