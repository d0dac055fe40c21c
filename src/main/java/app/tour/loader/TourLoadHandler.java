package app.tour.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.brivolin.app.services.tiles_generator.TilesGeneratorService;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.data.AppComponent;
import app.event2.DataItem;
import app.event2.PanoramaLookups;
import app.panorama.model5.Layer;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.PendingTourDownload;
import app.panorama.model5.Tour;
import app.panorama.model5.TourLocation;
import app.panorama.model5.User;
import app.scan.image.ScanImageProcessor;
import app.service.loader.AbstractLoader;
import app.service.loader.ModeSetter;
import app.service.loader.ResultListener;
import app.tour.upload.state.AbortEvent;
import app.tour.upload.state.CompletedEvent;
import app.tour.upload.state.CrashedRetryEvent;
import app.tour.upload.state.ImportEventListener;
import app.tour.upload.state.PercentageEvent;
import app.tour.upload.state.UpdateNotificationEvent;
import app.tour.upload.tasks.AttachCallback;
import app.tour.upload.tasks.CompletableCallback;
import app.tour.upload.tasks.ItemCallback;
import app.tour.upload.tasks.ListCallback;
import app.tour.upload.tasks.PanoramaDetailLoadTask;
import app.tour.upload.tasks.PanoramaImageDownloadTask;
import app.tour.upload.tasks.PanoramaLoadTask;
import app.tour.upload.tasks.ReadyCallback;
import app.tour.upload.tasks.ResourceDownloadTask;
import app.tour.upload.tasks.SceneListLoadTask;
import app.tour.upload.tasks.SyncTaskQueue;
import app.tour.upload.tasks.TourDataLoadTask;
import app.tour.upload.tasks.TourPageTask;
import app.tour.upload.tasks.TourCallback;
import app.camera.control.AlbumDtoMapper;
import app.camera.control.EntityMapper;
import app.camera.control.MediaFactory;
import app.camera.control.MediaMapper;
import app.camera.control.PanoramaLinkUtils;
import app.camera.control.PanoramaUtils;
import f.w.a.l.panorama.mask.MaskBlurTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a tour download as a chain of steps on one Looper. Each step's loader, on completion,
 * posts a Message whose arg1 names the next step, so steps never overlap and all fields below are
 * touched only on this handler's thread.
 */
public class TourLoadHandler extends Handler {
    /**
     * ACTION_START and ACTION_START_ALT share the value 20. Only the ACTION_START_ALT case exists
     * in the switch, so posting either starts a tour.
     */
    public static final int ACTION_START = 20;
    public static final int ACTION_START_ALT = 20;

    /**
     * Several constants share a value (2, 5 and 10). A switch may hold each value only once, so
     * only one name per value appears as a case label.
     */
    public static final int STEP_TOUR_HEADER = 0;
    public static final int STEP_ROUTES_LOADED = 1;
    public static final int STEP_TILE_SETS_LOADED = 2;
    public static final int STEP_SCENES = 2;
    public static final int STEP_ROUTES_ALT = 3;
    public static final int STEP_LAYERS = 4;
    public static final int STEP_MARKERS = 5;
    public static final int STEP_MARKERS_ALT = 5;
    public static final int STEP_TILE_BUFFER = 6;
    /**
     * Step order as wired: 0 header, 1 routes, 2 loadTiles, 3 loadTileSets, 4 layers, 5 markers, 6
     * pending tiles, 7 details, 8 build, 9 sync. Each value doubles as the key passed to
     * session.getLoader.
     */
    public static final int STEP_ELABORATING = 7;
    public static final int STEP_GENERATE = 8;
    public static final int STEP_SYNC = 9;
    /**
     * ACTION_FINISH, ACTION_FINISH_PENDING and ACTION_DEFER are all 10, so any of them takes the
     * finish path in handleMessage.
     */
    public static final int ACTION_FINISH = 10;
    public static final int ACTION_FINISH_PENDING = 10;
    public static final int ACTION_RESTART = 11;
    public static final int ACTION_DEFER = 10;
    public static final int PROGRESS_RESET = 0;
    public static final int PROGRESS_HEADER = 5;
    public static final int PROGRESS_MARKERS = 25;
    public static final int PROGRESS_TILE_BUFFER = 25;
    public Context context;
    public ImportEventListener eventSink;
    public User tourStore;
    public AppComponent appContext;
    public PendingTourDownload tourData;
    public Tour tourView;
    public long tourId;
    public SyncTaskQueue session;
    public List<PanoramasGroup> routes;
    public List<Layer> waypoints;
    public List<Panorama> tiles;
    public List<Nadir> layers;
    public List<PanoramaArrowConnection> markers;
    public List<Panorama> pendingTiles;
    /**
     * Once true, the step switch is skipped for every later message. Only the restart path sets it
     * back to false.
     */
    public boolean busy;
    /**
     * Holds the finish or restart action to re-post when the session reports it is ready. -1 means
     * none is waiting.
     */
    public int pendingStep;

    public TourLoadHandler(
            Looper looper,
            Context context,
            ImportEventListener eventSink,
            AppComponent appContext) {
        super(looper);
        this.context = context;
        this.eventSink = eventSink;
        this.busy = false;
        this.pendingStep = -1;
        this.appContext = appContext;
    }

    /**
     * Hands every loaded panorama and nadir to TilesGeneratorService. Both tiles and layers must
     * be non-null here, which the earlier steps guarantee once they complete.
     */
    private void pushTilesToService() {
        for (int i = 0, p = this.tiles.size(); i < p; i++) {
            TilesGeneratorService.startPanorama(context, tiles.get(i));
        }

        for (int i = 0, n = this.layers.size(); i < n; i++) {
            TilesGeneratorService.startNadir(this.context, this.layers.get(i));
        }
    }

    /**
     * Deletes the cache folder of each loaded scene that has one, then posts ACTION_RESTART. That
     * path stores tourData and reports an abort.
     */
    private void advanceAfterTiles() {
        if (tiles != null) {
            for (int k = 0, m = tiles.size(); k < m; k++) {
                Panorama scene = tiles.get(k);
                if (scene.getFolder() != null) {
                    logMessage(scene.getFolder());
                }
            }
        }

        Message message = obtainMessage();
        message.arg1 = ACTION_RESTART;
        sendMessage(message);
    }

    @Override
    public void handleMessage(final Message msg) {
        // With busy set, no step runs. Only messages 10 and 11 still reach the finish block below.
        super.handleMessage(msg);

        // Each step runs its loader and, on success, posts the next step. On failure it emits
        // CrashedRetryEvent carrying its own step number.
        if (!busy) {
            switch (msg.arg1) {
                case STEP_TOUR_HEADER: {
                    eventSink.onEvent(new UpdateNotificationEvent(new DataItem(DataItem.DataType.DATA_PROJECT)));
                    loadTour();
                }
                break;

                case STEP_ROUTES_LOADED: {
                    loadRoutes();
                }
                break;

                case STEP_ROUTES_ALT: {
                    loadTileSets();
                }
                break;

                case STEP_TILE_SETS_LOADED: {
                    loadTiles();
                }
                break;

                case STEP_LAYERS: {
                    eventSink.onEvent(new UpdateNotificationEvent(new DataItem(DataItem.DataType.DATA_NADIR)));
                    loadLayers();
                }
                break;

                case STEP_MARKERS_ALT: {
                    eventSink.onEvent(new UpdateNotificationEvent(new DataItem(DataItem.DataType.DATA_PROJECT)));
                    loadMarkers();
                }
                break;

                case STEP_TILE_BUFFER: {
                    loadPendingTiles();
                }
                break;

                case STEP_ELABORATING: {
                    eventSink.onEvent(new UpdateNotificationEvent(new DataItem(DataItem.DataType.DATA_ELABORATING)));
                    loadTourDetails();
                }
                break;

                case STEP_GENERATE: {
                    buildTour();
                }
                break;

                case STEP_SYNC: {
                    syncTour();
                }
                break;

                case ACTION_START_ALT: {
                    startTour(msg);
                }
                break;
            }
        }

        // Finishing steps wait until no loader is busy, then the same step is re-sent.
        if (session != null &&
                (msg.arg1 == ACTION_FINISH || msg.arg1 == ACTION_RESTART)) {
            // Setting busy here blocks any step that is still queued from running while finishing.
            busy = true;

            // Finishing waits for all loaders to go idle. Otherwise it registers a ReadyCallback
            // that re-posts pendingStep, and this block runs again.
            if (!session.isAnyLoading()) {
                if (msg.arg1 == ACTION_FINISH_PENDING) {
                    advanceAfterTiles();
                } else if (msg.arg1 == ACTION_RESTART) {
                    restoreTour();
                    // Only the restart path clears busy. After finish, the handler stays blocked
                    // until ACTION_RESTART arrives.
                    busy = false;
                }
            } else {
                // Only the most recent waiting action is kept. A second one overwrites this field
                // before the callback fires.
                pendingStep = msg.arg1;
                session.setTask(
                        new ReadyCallback() {
                            @Override
                            public void onReady() {
                                Message util = obtainMessage();
                                util.arg1 = pendingStep;
                                sendMessage(util);
                            }
                        });
            }
        }
    }

    /**
     * Step 3. Its result replaces the tiles list set by step 2, and markers is reset to an empty
     * list before layers load.
     */
    private void loadTileSets() {
        ((PanoramaDetailLoadTask) session.getLoader(
                STEP_ROUTES_ALT)).setCallback(
                new CompletableCallback<List<Panorama>>() {
                    @Override
                    public void onSuccess(List<Panorama> result) {
                        tiles = result;
                    }

                    @Override
                    public void onDone() {
                        Message message = obtainMessage();
                        markers = new ArrayList<>();
                        message.arg1 = STEP_LAYERS;

                        // When there are no tiles, the progress that per-tile work would have
                        // added is reported at once, here 20.
                        if (tiles.size() == 0) {
                            emitProgress(20.0f);
                        }

                        sendMessage(message);
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        emitStep(STEP_ROUTES_ALT);
                    }
                });
    }

    /**
     * Step 0. Every loader that implements TourResultCallback receives the loaded Tour before the
     * routes step is posted.
     */
    private void loadTour() {
        ((TourPageTask) session.getLoader(
                STEP_TOUR_HEADER)).setCallback(
                new CompletableCallback<Tour>() {
                    @Override
                    public void onSuccess(Tour result) {
                        tourView = result;
                    }

                    @Override
                    public void onDone() {
                        session.forEachLoaderOfType(
                                new AttachCallback() {
                                    @Override
                                    public void onAttach(AbstractLoader loader) {
                                        ((TourCallback) loader).onResult(tourView);
                                    }
                                },
                                TourCallback.class);

                        Message util = obtainMessage();
                        util.arg1 = STEP_ROUTES_LOADED;
                        sendMessage(util);
                        // Running progress so far: header 5, then routes +10 and tiles +10.
                        emitProgress(5.0f);
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        emitStep(STEP_TOUR_HEADER);
                    }
                });
    }

    /**
     * Final step. The spawned tile jobs and CompletedEvent follow only a successful store of
     * tourData. A failed store emits no event.
     */
    private void syncTour() {
        appContext.getPages().getRepository().savePage(tourData, new ResultCallback<PendingTourDownload>() {
            @Override
            public void onSuccess(PendingTourDownload result) {
                pushTilesToService();
                eventSink.onEvent(new CompletedEvent(result));
            }

            @Override
            public void onError(ErrorCode error) {
            }
        });
    }

    /**
     * Stores tourData, then reports AbortEvent for tourId. A failed store emits no event.
     */
    private void restoreTour() {
        appContext.getPages().getRepository().savePage(tourData, new ResultCallback<PendingTourDownload>() {
            @Override
            public void onSuccess(PendingTourDownload result) {
                eventSink.onEvent(new AbortEvent(tourId));
            }

            @Override
            public void onError(ErrorCode error) {
            }
        });
    }

    /**
     * Step 7. Copies the stored Street View and custom tour ids onto tourView, which buildTour
     * then publishes. Requires tourView from step 0.
     */
    private void loadTourDetails() {
        appContext.getPages().getRepository().loadPageByNumber(this.tourId, new ResultCallback<PendingTourDownload>() {
            @Override
            public void onSuccess(PendingTourDownload result) {
                tourView.setStreetViewId(result.getStreetViewId());
                tourView.setCustomTourId(result.getCustomTourId());
                tourView.setTempIdCustomTourForSw(result.getTempCustomTourId());

                Message util = obtainMessage();
                util.arg1 = STEP_GENERATE;
                sendMessage(util);
            }

            @Override
            public void onError(ErrorCode error) {
                emitStep(STEP_ELABORATING);
            }
        });
    }

    private void loadRoutes() {
        ((TourDataLoadTask) session.getLoader(
                STEP_ROUTES_LOADED)).setCallback(
                new CompletableCallback<Pair<List<PanoramasGroup>, List<Layer>>>() {
                    @Override
                    public void onSuccess(Pair<List<PanoramasGroup>, List<Layer>> result) {
                        // A null pair keeps routes and waypoints unchanged. They stay null if
                        // never set, and buildTour would then throw on size().
                        if (result != null) {
                            routes = result.first;
                            waypoints = result.second;
                        }
                    }

                    @Override
                    public void onDone() {
                        Message message = obtainMessage();
                        message.arg1 = STEP_TILE_SETS_LOADED;
                        sendMessage(message);
                        emitProgress(10.0f);
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        emitStep(STEP_ROUTES_LOADED);
                    }
                });
    }

    /**
     * Step 5. Any markers result here replaces the empty list set in loadTileSets.
     */
    private void loadMarkers() {
        ((PanoramaLoadTask) session.getLoader(
                STEP_MARKERS_ALT)).setCallback(
                new CompletableCallback<List<PanoramaArrowConnection>>() {
                    @Override
                    public void onSuccess(List<PanoramaArrowConnection> result) {
                        markers = result;
                    }

                    @Override
                    public void onDone() {
                        Message message = obtainMessage();
                        message.arg1 = STEP_TILE_BUFFER;

                        // markers must be non-null here. The loader either delivered a list or the
                        // empty default from step 3 remains.
                        if (markers.size() == 0) {
                            emitProgress(PROGRESS_TILE_BUFFER);
                        }

                        sendMessage(message);
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        emitStep(STEP_MARKERS_ALT);
                    }
                });
    }

    /**
     * Step 4. layers must be delivered, otherwise the size check in onDone throws.
     */
    private void loadLayers() {
        ((ResourceDownloadTask) session.getLoader(
                STEP_LAYERS)).setCallback(
                new CompletableCallback<List<Nadir>>() {
                    @Override
                    public void onSuccess(List<Nadir> result) {
                        layers = result;
                    }

                    @Override
                    public void onDone() {
                        Message message = obtainMessage();
                        message.arg1 = STEP_MARKERS;

                        if (layers.size() == 0) {
                            emitProgress(5.0f);
                        }

                        sendMessage(message);
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        emitStep(STEP_LAYERS);
                    }
                });
    }

    /**
     * Step 6. The progress skip checks tiles rather than pendingTiles, so an empty scene list adds
     * 25.
     */
    private void loadPendingTiles() {
        ((PanoramaImageDownloadTask) session.getLoader(
                STEP_TILE_BUFFER)).setCallback(
                new CompletableCallback<List<Panorama>>() {
                    @Override
                    public void onSuccess(List<Panorama> result) {
                        pendingTiles = result;
                    }

                    @Override
                    public void onDone() {
                        if (tiles.size() == 0) {
                            emitProgress(PROGRESS_MARKERS);
                        }

                        Message util = obtainMessage();
                        util.arg1 = STEP_ELABORATING;
                        sendMessage(util);
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        emitStep(STEP_TILE_BUFFER);
                    }
                });
    }

    /**
     * Step 2. Loaders implementing ListCallback get this list before step 3 replaces tiles.
     */
    private void loadTiles() {
        ((SceneListLoadTask) session.getLoader(
                STEP_TILE_SETS_LOADED)).setCallback(
                new CompletableCallback<List<Panorama>>() {
                    @Override
                    public void onSuccess(List<Panorama> result) {
                        tiles = result;
                    }

                    @Override
                    public void onDone() {
                        session.forEachLoaderOfType(
                                new AttachCallback() {
                                    @Override
                                    public void onAttach(AbstractLoader loader) {
                                        ((ListCallback) loader).onItems(tiles);
                                    }
                                },
                                ListCallback.class);

                        Message util = obtainMessage();
                        util.arg1 = STEP_ROUTES_ALT;
                        emitProgress(10.0f);
                        sendMessage(util);
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        emitStep(STEP_TILE_SETS_LOADED);
                    }
                });
    }

    private void startTour(final Message msg) {
        // msg.obj must be a boxed Long tour id; any other type throws ClassCastException.
        tourId = (long) msg.obj;
        // Reads from storage synchronously on this handler's thread, unlike the async DAO used in
        // later steps.
        tourData = appContext.getPages().getRepository().dao.getById(tourId);
        tourStore = appContext.getUsers().getRecordCache().getById(tourData.getUserId());
        session = new SyncTaskQueue(context, tourStore, tourData);
        // The session is started before loaders are configured. The three passes hand them the app
        // component, the event sink and the tour's source mode.
        session.start();

        session.forEachLoaderOfType(new AttachCallback() {
            @Override
            public void onAttach(AbstractLoader loader) {
                ((ResultListener) loader).onResult(appContext);
            }
        }, ResultListener.class);

        session.forEachLoaderOfType(new AttachCallback() {
            @Override
            public void onAttach(AbstractLoader loader) {
                ((ItemCallback) loader).setListener(eventSink);
            }
        }, ItemCallback.class);

        session.forEachLoaderOfType(new AttachCallback() {
            @Override
            public void onAttach(AbstractLoader loader) {
                ((ModeSetter) loader).setMode(tourData.getSource());
            }
        }, ModeSetter.class);

        Message startMessage = obtainMessage();
        startMessage.arg1 = STEP_TOUR_HEADER;
        sendMessage(startMessage);
    }

    /**
     * Despite its name, this deletes the cache folder at the given path.
     */
    private void logMessage(String message) {
        ServiceLocator.getCacheService().deleteDirectory(message);
    }

    /**
     * Step 8. Publishes the tour, inserts routes, waypoints, dorlaza, panoramas and links, writing
     * each generated id back onto its item. The order matters: layers get the tour id before
     * upsert, and markers resolve against tiles only after the tiles are inserted.
     */
    private void buildTour() {
        // Location is reset to (0, 0) before publishing.
        TourLocation location = new TourLocation(0, 0);
        tourView.setLocation(location);
        EntityMapper.publishEntry(context, tourStore, tourView, appContext.getGroups(), appContext.getTours(), appContext.getNadirs());

        PanoramaLookups.applyTourId(tourView, routes, waypoints);

        if (routes.size() > 0) {
            AlbumDtoMapper.assignIds(appContext.getGroups().getDataSource().insertGroups(routes), routes);
        }

        if (waypoints.size() > 0) {
            MediaMapper.assignIds(appContext.getLayers().getLayerRepository().dao.insertAll(waypoints), waypoints);
        }

        if (layers.size() > 0) {
            for (Nadir layer : layers) {
                layer.setTourId(tourView.getId());
            }

            MediaFactory.assignMediaIds(appContext.getNadirs().getLocalSource().insertAllAndGetIds(layers), layers);
            ScanImageProcessor processor = new ScanImageProcessor(layers);
            processor.run();
        }

        // Links, marker resolution and mask blurring run only when the tour has panoramas.
        // pendingTiles must then be non-null.
        if (tiles.size() > 0) {
            PanoramaLookups.linkEntities(tourView, tiles, routes, waypoints, layers, appContext.getGroups());
            PanoramaUtils.assignIds(appContext.getPanoramas().getItemStore().insertItems(tiles), tiles);
            PanoramaLookups.resolveEdgeNodes(markers, tiles);
            PanoramaLinkUtils.assignIds(appContext.getArrowConnections().getRepository().dao.insertAll(markers), markers);

            if (pendingTiles.size() > 0) {
                MaskBlurTask task = new MaskBlurTask(pendingTiles);
                task.run();
            }
        }

        Message message = obtainMessage();
        message.arg1 = STEP_SYNC;
        sendMessage(message);
        // Progress 0 resets the indicator just as the sync step is posted.
        emitProgress(0);
    }

    private void emitProgress(float progress) {
        eventSink.onEvent(new PercentageEvent(progress));
    }

    /**
     * The step number lets the listener retry the failed step by re-posting it.
     */
    private void emitStep(int step) {
        eventSink.onEvent(new CrashedRetryEvent(step));
    }

}
