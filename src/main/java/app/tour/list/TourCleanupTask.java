package app.tour.list;

import android.content.Context;
import android.widget.Toast;

import com.brivolin.app.R;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import com.brivolin.app.services.tour_downloader.DrabeRoService;
import com.brivolin.app.services.tour_uploader.TourUploaderService;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.callback.SuccessCallback;
import app.panorama.data.RepositoryBundle;
import app.panorama.model5.Tour;
import app.service.ServiceConnectionHelper;
import app.service.loader.AbstractLoader;
import app.tiles.generator.TilesGeneratorServiceConnection;
import app.tour.repository.TourRepositoryBundle;
import app.drabero.binder.DrabeRoBinderHolder;
import app.evlarix.binder.TourUploaderBinderHolder;

import java.util.List;

/**
 * {@link AbstractLoader} that removes a list of tours. The flow of this task is as follows:
 * <p>(1) Begin by binding to the 3 required services. Once all have connected, begin the cleanup.</p>
 * <p>(2) For each tour in our list, skip it if it is being downloaded or uploaded. Otherwise ask the
 * repository whether the tour can be removed, and remove it if so.</p>
 * <p>(3) Create a toast describing the results of our processing.</p>
 */
public class TourCleanupTask extends AbstractLoader<Void> {

    // Service connections
    public TilesGeneratorServiceConnection tilesConnection;
    public DrabeRoBinderHolder tourDownloadConnection;
    public TourUploaderBinderHolder evlaRixConnection;

    // Services and processing state
    public DrabeRoService drabeRo;
    public TourUploaderService tourUploader;
    public TilesGeneratorService tilesService;
    public Context context;
    public RepositoryBundle cutManager;
    public TourRepositoryBundle tourSyncManager;
    public List<Tour> tours;
    public int index;
    public int cutCount;
    public int skippedCount;
    public int removedCount;
    public int readyCount;
    /**
     * Number of connection callbacks that must fire before processing starts; it must match the
     * three bindings in markLoading.
     */
    public static final int REQUIRED_SERVICES = 3;

    public TourCleanupTask(List<Tour> tours, Context context, TourRepositoryBundle tourSyncManager, RepositoryBundle cutManager) {
        this.tours = tours;
        this.context = context;
        this.tourSyncManager = tourSyncManager;
        this.cutManager = cutManager;
        index = 0;
        removedCount = 0;
        cutCount = 0;
        skippedCount = 0;
        readyCount = 0;
    }

    /**
     * Deletes the tour's cut records first and only then the tour itself. On either error the
     * chain stops without advancing, so the task never delivers.
     */
    private void cutTour(Tour tour) {
        cutManager.getRepository().deleteItemsByGroup(tour.getId(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                tourSyncManager.getTourRepository().deleteTour(tour, new ResultCallback<Tour>() {
                    @Override
                    public void onSuccess(Tour result) {
                        removedCount++;
                        advanceToNextTour();
                    }

                    @Override
                    public void onError(ErrorCode code) {
                    }
                });
            }

            @Override
            public void onError(ErrorCode code) {
            }
        });
    }

    /**
     * Each tour is processed from the callback of the previous one, so tours are handled one at a
     * time in list order.
     */
    private void advanceToNextTour() {
        index++;
        processNextTour();
    }

    @Override
    public void markLoading() {
        // Every connection callback increments readyCount and checks it, so processing starts from
        // whichever of the three services connects last.
        super.markLoading();

        // Bind to all required services, then begin to process if everything is connected.
        tilesConnection = new TilesGeneratorServiceConnection();
        TilesGeneratorService.bindGenerator(context, tilesConnection);
        tilesConnection.setCallback(new SuccessCallback<TilesGeneratorService>() {
            @Override
            public void onSuccess(TilesGeneratorService result) {
                tilesService = result;
                readyCount++;
                startWhenReady();
            }
        });

        tourDownloadConnection = new DrabeRoBinderHolder();
        DrabeRoService.bind(context, tourDownloadConnection);
        tourDownloadConnection.setCallback(new SuccessCallback<DrabeRoService>() {
            @Override
            public void onSuccess(DrabeRoService result) {
                drabeRo = result;
                readyCount++;
                startWhenReady();
            }
        });

        evlaRixConnection = new TourUploaderBinderHolder();
        TourUploaderService.bindToService(context, evlaRixConnection);
        evlaRixConnection.setCallback(new SuccessCallback<TourUploaderService>() {
            @Override
            public void onSuccess(TourUploaderService result) {
                tourUploader = result;
                readyCount++;
                startWhenReady();
            }
        });
    }
    /**
     * Tours that are downloading or uploading are counted as skipped. For the rest the repository
     * decides, given the tile generator's panorama ids, whether they can be deleted, and those it
     * refuses are counted in cutCount.
     */
    private void processNextTour() {
        if (index < tours.size()) {
            Tour tour = tours.get(index);
            // Relies on all three services being set, which startWhenReady guarantees before the
            // first call.
            if (!(drabeRo.isDownloading(tour.getId()) || tourUploader.isActive(tour.getId()))) {
                tourSyncManager.getTourRepository().isTourAvailable(tour, tilesService.getPanoramaIds(), new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (result) {
                            cutTour(tour);
                        } else {
                            cutCount++;
                            advanceToNextTour();
                        }
                    }

                    @Override
                    public void onError(ErrorCode code) {
                    }
                });
            } else {
                skippedCount++;
                advanceToNextTour();
            }
        } else {
            // Reached once index passes the last tour; an empty list comes straight here, shows no
            // toast and delivers at once.
            if (skippedCount > 0) {
                Toast ignoredToast = es.dmoral.toasty.Toasty
                        .warning(context, context.getString(R.string.cant_delete_Viewmake_sync), Toast.LENGTH_LONG);
                ignoredToast.show();
            }
            if (cutCount > 0) {
                Toast cutToast = es.dmoral.toasty.Toasty.warning(context, context.getString(R.string.cant_delete_viewmake_cut),
                        Toast.LENGTH_LONG);
                cutToast.show();
            }
            if (removedCount > 0) {
                Toast removedToast = es.dmoral.toasty.Toasty.success(context, context.getString(R.string.snackbar_viewmake_removed),
                        Toast.LENGTH_SHORT);
                removedToast.show();
            }
            // Unbinding before delivery lets the connections go even if the receiver of the result
            // discards this task.
            unbindServices();
            deliver(null, null);
        }
    }
    private void startWhenReady() {
        if (readyCount == REQUIRED_SERVICES) {
            processNextTour();
        }
    }
    private void unbindServices() {
        // The null check covers connections that were never created; setBound(false) before
        // unbinding stops a second pass from unbinding twice.
        ServiceConnectionHelper[] connections = {tilesConnection, tourDownloadConnection, evlaRixConnection};

        for (ServiceConnectionHelper conn : connections) {
            if (conn != null && conn.isBound()) {
                conn.setBound(false);
                context.unbindService(conn);
            }
        }
    }
}
