/*
 * Synchronises the tour's panorama groups with the server through PagedSourceDiffer's hooks, using
 * the AppComponent stored by onResult. Local groups of the tour become oldItems. The remote
 * PanoramaGroup list, converted by AlbumDtoMapper, becomes newItems before the superclass
 * continues. Creation, update and removal each make one remote call, report success to the
 * superclass and route failure to deliver with a null value.
 */
package app.panorama.sync3;

import java.util.List;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.AlbumDtoMapper;
import app.data.AppComponent;
import app.panorama.group2.PanoramaGroup;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import app.service.loader.PagedSourceDiffer;
import app.service.loader.ResultListener;

/**
 * Upload step for the tour's groups: local groups are created, updated or removed on the server.
 */
public class TourPreparationStep extends PagedSourceDiffer<PanoramasGroup> implements ResultListener {

    public AppComponent appComponent;

    public TourPreparationStep(Tour tour) {
        super(tour);
    }

    @Override
    public void onResult(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void prepareRemove() {
        // Read synchronously and keyed by the tour's id, while remote calls use getId().
        oldItems = appComponent.getGroups().getDataSource().getGroupList(source.getId());
    }

    @Override
    public void prepareUpdate() {
        appComponent.getGroups().getRemoteSource().fetchGroups(getId(), new ResultCallback<List<PanoramaGroup>>() {
            @Override
            public void onSuccess(List<PanoramaGroup> remotes) {
                // Set only on success; after an error super.prepareUpdate is never reached.
                newItems = AlbumDtoMapper.toModels(remotes);
                TourPreparationStep.super.prepareUpdate();
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }

    /**
     * No-op, like the two hooks below: per-item notices and progress are not acted on.
     */
    @Override
    public void onItemAdded(PanoramasGroup localItem) {
    }

    @Override
    public void onItemUpdated(PanoramasGroup savedItem, PanoramasGroup localItem) {
    }

    @Override
    public void onProgress(int currentIndex, int totalCount) {
    }

    @Override
    public void onAdded(final PanoramasGroup localItem) {
        // The request is built from the local group by toDto. The created group is filled into a
        // fresh PanoramasGroup so applyItemUpdate can pair it with the local one.
        appComponent.getGroups().getRemoteSource().createGroup(getId(), AlbumDtoMapper.toDto(localItem), new ResultCallback<PanoramaGroup>() {
            @Override
            public void onSuccess(PanoramaGroup remote) {
                applyItemUpdate(localItem, AlbumDtoMapper.fillFromDto(remote, new PanoramasGroup()));
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }

    @Override
    public void onUpdated(final PanoramasGroup item) {
        // Addressed by remote id. The response body is unused; only success is passed to the
        // superclass.
        appComponent.getGroups().getRemoteSource().updateGroup(item.getRemoteId(), AlbumDtoMapper.toDto(item), new ResultCallback<PanoramaGroup>() {
            @Override
            public void onSuccess(PanoramaGroup remote) {
                TourPreparationStep.super.onUpdated(item);
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }

    @Override
    public void onRemoved(final PanoramasGroup item) {
        // Deleted by remote id; the superclass hears of it only on success.
        appComponent.getGroups().getRemoteSource().deleteGroup(item.getRemoteId(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                TourPreparationStep.super.onRemoved(item);
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }
}
