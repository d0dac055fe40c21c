/*
 * Fetches the tour's panorama groups and its layers with two requests issued back to back, and
 * delivers both as one Pair. The requests can answer in either order. Each success stores its
 * mapped list and bumps stepsDone, and the second success delivers the Pair. After each answer a
 * dismissed task finishes empty instead. An error from either request delivers the error code.
 */
package app.tour.upload.tasks;

import android.util.Pair;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.AlbumDtoMapper;
import app.camera.control.MediaMapper;
import app.service.loader.ModeAwareLoader;
import app.service.loader.ResultListener;
import app.data.AppComponent;
import app.panorama.model5.Layer;
import app.panorama.group2.PanoramaGroup;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.PendingTourDownload;
import app.panorama.model5.Tour;
import app.tour.TourLevel;

import java.util.List;

/**
 * Loads the panorama groups and the layers of a tour and delivers both once the two requests are done.
 */
public class TourDataLoadTask extends ModeAwareLoader<Pair<List<PanoramasGroup>, List<Layer>>>
    implements TourCallback,
                ResultListener {

    /**
     * Number of requests that have answered successfully in the current run.
     */
    public int stepsDone;

    /**
     * Groups mapped from the first request; part of the delivered Pair.
     */
    public List<PanoramasGroup> tours;

    /**
     * Layers mapped from the second request; part of the delivered Pair.
     */
    public List<Layer> panoramas;

    public Tour tour;

    public AppComponent appComponent;

    public PendingTourDownload download;

    public TourDataLoadTask(PendingTourDownload source) {
        super(source);
        this.download = source;
    }

    @Override
    public void onResult(Tour tour) {
        this.tour = tour;
    }

    @Override
    public void onResult(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    private void onStepDone() {
        stepsDone++;
        // Both requests have answered
        if(stepsDone == 2) {
            deliver(new Pair<>(tours, panoramas), null);
        }
    }

    private void loadTourData() {
        // Reset before the two requests so a repeated run counts its own answers from zero.
        stepsDone = 0;
        appComponent.getGroups().getRemoteSource().fetchGroups(getId(), new ResultCallback<List<PanoramaGroup>>() {
            @Override
            public void onSuccess(List<PanoramaGroup> items) {
                tours = AlbumDtoMapper.toModels(items);
                if(isDismissed()) {
                    finishEmpty();
                } else {
                    onStepDone();
                }
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
        // Issued without waiting for the groups request, so the two run at the same time.
        appComponent.getLayers().getRemoteSource().fetchLayers(getId(), new ResultCallback<List<TourLevel>>() {
            @Override
            public void onSuccess(List<TourLevel> levels) {
                panoramas = MediaMapper.convertList(levels);
                if(isDismissed()) {
                    finishEmpty();
                } else {
                    onStepDone();
                }
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }

    @Override
    public void markLoading() {
        super.markLoading();
        loadTourData();
    }
}
