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
    public static final int STEP_GROUPS_AND_LAYERS = 1;
    public static final int STEP_PANORAMAS = 2;
    public static final int STEP_SCENES = 2;
    public static final int STEP_PANORAMA_DETAILS = 3;
    public static final int STEP_NADIRS = 4;
    public static final int STEP_MARKERS = 5;
    public static final int STEP_MARKERS_ALT = 5;
    public static final int STEP_PANORAMA_IMAGES = 6;
    /**
     * Step order as wired: 0 header, 1 groups, 2 loadPanoramas, 3 loadPanoramaDetails, 4 nadirs,
     * 5 connections, 6 pending panoramas, 7 details, 8 build, 9 sync. Each value doubles as the key
     * passed to session.getLoader.
     */
    public static final int STEP_ELABORATING = 7;
    public static final int STEP_GENERATE = 8;
    public static final int STEP_SYNC = 9;
    /**
     * ACTION_ABORT, ACTION_FINISH_PENDING and ACTION_DEFER are all 10, so any of them takes the
     * abort path in handleMessage.
     */
    public static final int ACTION_ABORT = 10;
    public static final int ACTION_FINISH_PENDING = 10;
    public static final int ACTION_ABORT_DONE = 11;
    public static final int ACTION_DEFER = 10;
    public static final int PROGRESS_RESET = 0;
    public static final int PROGRESS_HEADER = 5;
    public static final int PROGRESS_MARKERS = 25;
    public static final int PROGRESS_TILE_BUFFER = 25;
    public Context context;
    public ImportEventListener eventSink;
    public User user;
    public AppComponent appComponent;
    public PendingTourDownload tourData;
    public Tour tour;
    public long tourId;
    public SyncTaskQueue session;
    public List<PanoramasGroup> groups;
    public List<Layer> layers;
    public List<Panorama> panoramas;
    public List<Nadir> nadirs;
    public List<PanoramaArrowConnection> connections;
    public List<Panorama> pendingPanoramas;
    /**
     * Once true, the step switch is skipped for every later message. Only the abort-done path sets
     * it back to false.
     */
    public boolean busy;
    /**
     * Holds the abort or abort-done action to re-post when the session reports it is ready. -1
     * means none is waiting.
     */
    public int pendingStep;

    public TourLoadHandler(
            Looper looper,
            Context context,
            ImportEventListener eventSink,
            AppComponent appComponent) {
        super(looper);
        this.context = context;
        this.eventSink = eventSink;
        this.busy = false;
        this.pendingStep = -1;
        this.appComponent = appComponent;
    }

    /**
     * Hands every loaded panorama and nadir to TilesGeneratorService. Both panoramas and nadirs
     * must be non-null here, which the earlier steps guarantee once they complete.
     */
    private void pushTilesToService() {
        for (int i = 0, p = this.panoramas.size(); i < p; i++) {
            TilesGeneratorService.startPanorama(context, panoramas.get(i));
        }

        for (int i = 0, n = this.nadirs.size(); i < n; i++) {
            TilesGeneratorService.startNadir(this.context, this.nadirs.get(i));
        }
    }

    /**
     * Deletes the cache folder of each loaded scene that has one, then posts ACTION_ABORT_DONE.
     * That path stores tourData and reports an abort.
     */
    private void cancelLoad() {
        if (panoramas != null) {
            for (int k = 0, m = panoramas.size(); k < m; k++) {
                Panorama scene = panoramas.get(k);
                if (scene.getFolder() != null) {
                    deleteCacheFolder(scene.getFolder());
                }
            }
        }

        Message message = obtainMessage();
        message.arg1 = ACTION_ABORT_DONE;
        sendMessage(message);
    }

    @Override
    public void handleMessage(final Message msg) {
        // With busy set, no step runs. Only messages 10 and 11 still reach the abort block below.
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

                case STEP_GROUPS_AND_LAYERS: {
                    loadGroupsAndLayers();
                }
                break;

                case STEP_PANORAMA_DETAILS: {
                    loadPanoramaDetails();
                }
                break;

                case STEP_PANORAMAS: {
                    loadPanoramas();
                }
                break;

                case STEP_NADIRS: {
                    eventSink.onEvent(new UpdateNotificationEvent(new DataItem(DataItem.DataType.DATA_NADIR)));
                    loadNadirs();
                }
                break;

                case STEP_MARKERS_ALT: {
                    eventSink.onEvent(new UpdateNotificationEvent(new DataItem(DataItem.DataType.DATA_PROJECT)));
                    loadMarkers();
                }
                break;

                case STEP_PANORAMA_IMAGES: {
                    loadPanoramaImages();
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

        // Abort steps wait until no loader is busy, then the same step is re-sent.
        if (session != null &&
                (msg.arg1 == ACTION_ABORT || msg.arg1 == ACTION_ABORT_DONE)) {
            // Setting busy here blocks any step that is still queued from running while aborting.
            busy = true;

            // Aborting waits for all loaders to go idle. Otherwise it registers a ReadyCallback
            // that re-posts pendingStep, and this block runs again.
            if (!session.isAnyLoading()) {
                if (msg.arg1 == ACTION_ABORT) {
                    cancelLoad();
                } else if (msg.arg1 == ACTION_ABORT_DONE) {
                    restoreTour();
                    // Only the abort-done path clears busy. After ACTION_ABORT, the handler stays
                    // blocked until ACTION_ABORT_DONE arrives.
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
                                Message message = obtainMessage();
                                message.arg1 = pendingStep;
                                sendMessage(message);
                            }
                        });
            }
        }
    }

    /**
     * Step 3. Its result replaces the panoramas list set by step 2, and connections is reset to an
     * empty list before nadirs load.
     */
    private void loadPanoramaDetails() {
        ((PanoramaDetailLoadTask) session.getLoader(
                STEP_PANORAMA_DETAILS)).setCallback(
                new CompletableCallback<List<Panorama>>() {
                    @Override
                    public void onSuccess(List<Panorama> result) {
                        panoramas = result;
                    }

                    @Override
                    public void onDone() {
                        Message message = obtainMessage();
                        connections = new ArrayList<>();
                        message.arg1 = STEP_NADIRS;

                        // When there are no panoramas, the progress that per-tile work would have
                        // added is reported at once, here 20.
                        if (panoramas.size() == 0) {
                            emitProgress(20.0f);
                        }

                        sendMessage(message);
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        emitStep(STEP_PANORAMA_DETAILS);
                    }
                });
    }

    /**
     * Step 0. Every loader that implements TourResultCallback receives the loaded Tour before the
     * groups step is posted.
     */
    private void loadTour() {
        ((TourPageTask) session.getLoader(
                STEP_TOUR_HEADER)).setCallback(
                new CompletableCallback<Tour>() {
                    @Override
                    public void onSuccess(Tour result) {
                        tour = result;
                    }

                    @Override
                    public void onDone() {
                        session.forEachLoaderOfType(
                                new AttachCallback() {
                                    @Override
                                    public void onAttach(AbstractLoader loader) {
                                        ((TourCallback) loader).onResult(tour);
                                    }
                                },
                                TourCallback.class);

                        Message message = obtainMessage();
                        message.arg1 = STEP_GROUPS_AND_LAYERS;
                        sendMessage(message);
                        // Running progress so far: header 5, then groups +10 and panoramas +10.
                        emitProgress(PROGRESS_HEADER);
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
        appComponent.getPages().getRepository().savePage(tourData, new ResultCallback<PendingTourDownload>() {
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
        appComponent.getPages().getRepository().savePage(tourData, new ResultCallback<PendingTourDownload>() {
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
     * Step 7. Copies the stored Street View and custom tour ids onto tour, which buildTour
     * then publishes. Requires tour from step 0.
     */
    private void loadTourDetails() {
        appComponent.getPages().getRepository().loadPageByNumber(this.tourId, new ResultCallback<PendingTourDownload>() {
            @Override
            public void onSuccess(PendingTourDownload result) {
                tour.setStreetViewId(result.getStreetViewId());
                tour.setCustomTourId(result.getCustomTourId());
                tour.setTempIdCustomTourForSw(result.getTempCustomTourId());

                Message message = obtainMessage();
                message.arg1 = STEP_GENERATE;
                sendMessage(message);
            }

            @Override
            public void onError(ErrorCode error) {
                emitStep(STEP_ELABORATING);
            }
        });
    }

    private void loadGroupsAndLayers() {
        ((TourDataLoadTask) session.getLoader(
                STEP_GROUPS_AND_LAYERS)).setCallback(
                new CompletableCallback<Pair<List<PanoramasGroup>, List<Layer>>>() {
                    @Override
                    public void onSuccess(Pair<List<PanoramasGroup>, List<Layer>> result) {
                        // A null pair keeps groups and layers unchanged. They stay null if
                        // never set, and buildTour would then throw on size().
                        if (result != null) {
                            groups = result.first;
                            layers = result.second;
                        }
                    }

                    @Override
                    public void onDone() {
                        Message message = obtainMessage();
                        message.arg1 = STEP_PANORAMAS;
                        sendMessage(message);
                        emitProgress(10.0f);
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        emitStep(STEP_GROUPS_AND_LAYERS);
                    }
                });
    }

    /**
     * Step 5. Any connections result here replaces the empty list set in loadPanoramaDetails.
     */
    private void loadMarkers() {
        ((PanoramaLoadTask) session.getLoader(
                STEP_MARKERS_ALT)).setCallback(
                new CompletableCallback<List<PanoramaArrowConnection>>() {
                    @Override
                    public void onSuccess(List<PanoramaArrowConnection> result) {
                        connections = result;
                    }

                    @Override
                    public void onDone() {
                        Message message = obtainMessage();
                        message.arg1 = STEP_PANORAMA_IMAGES;

                        // connections must be non-null here. The loader either delivered a list or
                        // the empty default from step 3 remains.
                        if (connections.size() == 0) {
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
     * Step 4. nadirs must be delivered, otherwise the size check in onDone throws.
     */
    private void loadNadirs() {
        ((ResourceDownloadTask) session.getLoader(
                STEP_NADIRS)).setCallback(
                new CompletableCallback<List<Nadir>>() {
                    @Override
                    public void onSuccess(List<Nadir> result) {
                        nadirs = result;
                    }

                    @Override
                    public void onDone() {
                        Message message = obtainMessage();
                        message.arg1 = STEP_MARKERS;

                        if (nadirs.size() == 0) {
                            emitProgress(5.0f);
                        }

                        sendMessage(message);
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        emitStep(STEP_NADIRS);
                    }
                });
    }

    /**
     * Step 6. The progress skip checks panoramas rather than pendingPanoramas, so an empty scene
     * list adds 25.
     */
    private void loadPanoramaImages() {
        ((PanoramaImageDownloadTask) session.getLoader(
                STEP_PANORAMA_IMAGES)).setCallback(
                new CompletableCallback<List<Panorama>>() {
                    @Override
                    public void onSuccess(List<Panorama> result) {
                        pendingPanoramas = result;
                    }

                    @Override
                    public void onDone() {
                        if (panoramas.size() == 0) {
                            emitProgress(PROGRESS_MARKERS);
                        }

                        Message message = obtainMessage();
                        message.arg1 = STEP_ELABORATING;
                        sendMessage(message);
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        emitStep(STEP_PANORAMA_IMAGES);
                    }
                });
    }

    /**
     * Step 2. Loaders implementing ListCallback get this list before step 3 replaces panoramas.
     */
    private void loadPanoramas() {
        ((SceneListLoadTask) session.getLoader(
                STEP_PANORAMAS)).setCallback(
                new CompletableCallback<List<Panorama>>() {
                    @Override
                    public void onSuccess(List<Panorama> result) {
                        panoramas = result;
                    }

                    @Override
                    public void onDone() {
                        session.forEachLoaderOfType(
                                new AttachCallback() {
                                    @Override
                                    public void onAttach(AbstractLoader loader) {
                                        ((ListCallback) loader).onItems(panoramas);
                                    }
                                },
                                ListCallback.class);

                        Message message = obtainMessage();
                        message.arg1 = STEP_PANORAMA_DETAILS;
                        emitProgress(10.0f);
                        sendMessage(message);
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        emitStep(STEP_PANORAMAS);
                    }
                });
    }

    private void startTour(final Message msg) {
        // msg.obj must be a boxed Long tour id; any other type throws ClassCastException.
        tourId = (long) msg.obj;
        // Reads from storage synchronously on this handler's thread, unlike the async DAO used in
        // later steps.
        tourData = appComponent.getPages().getRepository().dao.getById(tourId);
        user = appComponent.getUsers().getRecordCache().getById(tourData.getUserId());
        session = new SyncTaskQueue(context, user, tourData);
        // The session is started before loaders are configured. The three passes hand them the app
        // component, the event sink and the tour's source mode.
        session.start();

        session.forEachLoaderOfType(new AttachCallback() {
            @Override
            public void onAttach(AbstractLoader loader) {
                ((ResultListener) loader).onResult(appComponent);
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
     * Deletes the cache folder at the given path.
     */
    private void deleteCacheFolder(String path) {
        ServiceLocator.getCacheService().deleteDirectory(path);
    }

    /**
     * Step 8. Publishes the tour, inserts groups, layers, dorlaza, panoramas and links, writing
     * each generated id back onto its item. The order matters: nadirs get the tour id before
     * upsert, and connections resolve against panoramas only after the panoramas are inserted.
     */
    private void buildTour() {
        // Location is reset to (0, 0) before publishing.
        TourLocation location = new TourLocation(0, 0);
        tour.setLocation(location);
        EntityMapper.publishEntry(context, user, tour, appComponent.getGroups(), appComponent.getTours(), appComponent.getNadirs());

        PanoramaLookups.applyTourId(tour, groups, layers);

        if (groups.size() > 0) {
            AlbumDtoMapper.assignIds(appComponent.getGroups().getDataSource().insertGroups(groups), groups);
        }

        if (layers.size() > 0) {
            MediaMapper.assignIds(appComponent.getLayers().getLayerRepository().dao.insertAll(layers), layers);
        }

        if (nadirs.size() > 0) {
            for (Nadir nadir : nadirs) {
                nadir.setTourId(tour.getId());
            }

            MediaFactory.assignMediaIds(appComponent.getNadirs().getLocalSource().insertAllAndGetIds(nadirs), nadirs);
            ScanImageProcessor processor = new ScanImageProcessor(nadirs);
            processor.run();
        }

        // Links, connection resolution and mask blurring run only when the tour has panoramas.
        // pendingPanoramas must then be non-null.
        if (panoramas.size() > 0) {
            PanoramaLookups.linkEntities(tour, panoramas, groups, layers, nadirs, appComponent.getGroups());
            PanoramaUtils.assignIds(appComponent.getPanoramas().getItemStore().insertItems(panoramas), panoramas);
            PanoramaLookups.resolveEdgeNodes(connections, panoramas);
            PanoramaLinkUtils.assignIds(appComponent.getArrowConnections().getRepository().dao.insertAll(connections), connections);

            if (pendingPanoramas.size() > 0) {
                MaskBlurTask task = new MaskBlurTask(pendingPanoramas);
                task.run();
            }
        }

        Message message = obtainMessage();
        message.arg1 = STEP_SYNC;
        sendMessage(message);
        // Progress 0 resets the indicator just as the sync step is posted.
        emitProgress(PROGRESS_RESET);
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
