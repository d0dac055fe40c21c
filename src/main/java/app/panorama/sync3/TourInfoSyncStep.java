/*
 * First loader of the upload sequence. It sends a summary of the tour to the remote tour
 * repository under this loader's id, copies the thumbnail and viewmake URLs from the response back
 * into the tour, and then delivers a null result. markLoading only starts the call, and completion
 * arrives later through deliver from the callback.
 */
package app.panorama.sync3;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.EntityMapper;
import app.data.AppComponent;
import app.panorama.model.tour.CustomTour;
import app.panorama.model5.Tour;
import app.service.loader.ResultListener;
import app.service.loader.SourceLoader;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Action;

public class TourInfoSyncStep extends SourceLoader<Void> implements ResultListener {

    public Tour tour;
    public AppComponent appComponent;

    public TourInfoSyncStep(Tour tour) {
        super(tour);
        this.tour = tour;
    }

    /**
     * appComponent must have been supplied through onResult before loading starts.
     */
    private void syncTourInfo() {
        appComponent.getTours().getTourRemoteRepository().modifyTour(getId(), EntityMapper.toSummary(tour),
                new ResultCallback<CustomTour>() {
                    @Override
                    public void onSuccess(CustomTour result) {
                        // The tour is changed in place. EvlaRixSteps gives the same tour to the
                        // other loaders, so they see the returned URLs.
                        tour.setThumbnailUrl(result.getThumbnailUrl());
                        tour.setViewmakeUrl(result.getViewmakeUrl());

                        // Success is delivered from the computation scheduler rather than from
                        // inside the repository callback, while an error is delivered directly
                        // from the callback.
                        Completable.fromAction(new Action() {
                            @Override
                            public void run() throws Exception {
                                deliver(null, null);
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
    public void markLoading() {
        super.markLoading();
        syncTourInfo();
    }

    @Override
    public void onResult(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

}
