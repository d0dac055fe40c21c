/*
 * Loads a PendingTourDownload for one tour once the loader is marked loading. It waits for the
 * service connection to hand over the importer service and refuses to start while that service has
 * active work. It then asks the page repository for a download record, either directly when remote
 * is set or only after the tour repository reports no purchases for the tour. Every branch ends in
 * a deliver call that carries either a download or an ErrorCode, with the other argument null.
 */
package app.imports;

import android.content.Context;

import com.brivolin.app.services.tour_importer.QuaviVioService;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.callback.SuccessCallback;
import app.page.PageController;
import app.panorama.model5.PendingTourDownload;
import app.panorama.model5.Tour;
import app.service.loader.AbstractLoader;
import app.tour.repository.TourRepositoryBundle;
import app.quavivio.binder.QuaviVioServiceConnection;

public class TourImportTask extends AbstractLoader<PendingTourDownload> {

    /**
     * Connection to the importer service; markLoading registers a callback on it to receive the
     * service.
     */
    public QuaviVioServiceConnection tourRepository;

    public Context context;

    public Tour tourData;

    public TourRepositoryBundle localImporterProvider;

    public PageController remoteImporterProvider;

    /**
     * Chooses the branch in markLoading. When true, the page is looked up by Street View id and
     * temporary custom-tour id. When false, it is looked up by custom tour id after the purchase
     * check.
     */
    public boolean remote;

    public TourImportTask(QuaviVioServiceConnection tourRepository, Context context, Tour tour, TourRepositoryBundle localImporterProvider, PageController remoteImporterProvider, boolean remote) {
        this.tourRepository = tourRepository;
        this.context = context;
        this.tourData = tour;
        this.localImporterProvider = localImporterProvider;
        this.remoteImporterProvider = remoteImporterProvider;
        this.remote = remote;
    }

    @Override
    public void markLoading() {
        // The base loader's state change runs before the service callback is registered, so it
        // comes before any delivery.
        super.markLoading();

        tourRepository.setCallback(new SuccessCallback<QuaviVioService>() {
            @Override
            public void onSuccess(QuaviVioService service) {
                // a new import may only start while the importer is idle
                if (service.getActiveCount() == 0) {
                    if (remote) {
                        remoteImporterProvider.getRepository().loadOrCreatePageInSection(tourData.getStreetViewId(), tourData.getTempIdCustomTourForSw(), tourData.getUserId(), new ResultCallback<PendingTourDownload>() {
                            @Override public void onSuccess(PendingTourDownload download) {
                                deliver(download, null);
                            }

                            @Override public void onError(ErrorCode errorCode) {
                                deliver(null, errorCode);
                            }
                        });
                    } else {
                        localImporterProvider.getTourRepository().hasPurchases(tourData, new ResultCallback<Boolean>() {
                            @Override public void onSuccess(Boolean bResult) {
                                // A true result is reported as ERROR_TOUR_REMOTE_ALREADY_EXIST,
                                // and no page is loaded or created.
                                if (bResult) {
                                   deliver(null, ErrorCode.ERROR_TOUR_REMOTE_ALREADY_EXIST);
                                } else {
                                    remoteImporterProvider.getRepository().loadOrCreatePage(tourData.getCustomTourId(), tourData.getUserId(), new ResultCallback<PendingTourDownload>() {
                                        @Override public void onSuccess(PendingTourDownload download) {
                                            deliver(download, null);
                                        }

                                        @Override public void onError(ErrorCode errorCode) {
                                            deliver(null, errorCode);
                                        }
                                    });
                                }
                            }

                            // A failed purchase check is passed on unchanged as the load's error.
                            @Override public void onError(ErrorCode errorCode) {
                                deliver(null, errorCode);
                            }
                        });
                    }
                } else {
                    // No retry or queueing: a busy service ends this load with
                    // ERROR_TOUR_IMPORTER_BUSY.
                    deliver(null, ErrorCode.ERROR_TOUR_IMPORTER_BUSY);
                }
            }
        });
    }
}
