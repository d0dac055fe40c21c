/*
 * Runs a tour download as a chain of numbered steps, all handled on one Looper thread. MSG_PREPARE
 * clears earlier state, reads the stored tour and its user, and builds the PanoramaTaskSet. Each
 * loading step then fetches its loader by its own message code, stores the loader's result in a
 * shared field, and sends the next code from onDone with the same TimedFlag. Codes 0 to 11 run in
 * order, commitProject writes everything to the DAOs, and code 13 starts tile generation and posts
 * FinishedEvent. Abort codes set busy, which stops further steps, and clean up only once no loader
 * is running.
 */
package app.project.load;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.brivolin.app.services.tiles_generator.TilesGeneratorService;

import app.core.AppUtils;
import app.core.Triple;
import app.callback.ErrorCode;
import app.service.loader.AbstractLoader;
import app.service.loader.ResultListener;
import app.service.loader.SecondaryToggle;
import app.camera.control.AlbumDtoMapper;
import app.camera.control.MediaFactory;
import app.camera.control.MediaMapper;
import app.camera.control.PanoramaLinkUtils;
import app.camera.control.PanoramaUtils;
import app.event2.DataItem;
import app.event2.PanoramaLookups;
import f.w.a.l.panorama.mask.MaskBlurTask;
import app.scan.image.ScanImageProcessor;
import app.api.ServiceLocator;
import app.panorama.model5.Layer;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import app.panorama.model5.TourLocation;
import app.panorama.model5.User;
import app.model.tour.changes.TimedFlag;
import app.data.AppComponent;
import app.drabero.event.AbortedEvent;
import app.drabero.event.CrashedRetryEvent;
import app.drabero.event.FinishedEvent;
import app.drabero.event.NotificationUpdateEvent;
import app.drabero.event.PercentageUpdateEvent;
import app.drabero.event.TourDownloadEvent;
import app.drabero.event.TourDownloadListener;
import app.panorama.sync2.ItemsListener;
import app.panorama.sync2.PanoramaItemsListener;
import app.panorama.sync2.PanoramaListConsumer;
import app.panorama.sync2.PanoramaListReceiver;
import app.panorama.sync2.PanoramaResultCallback;
import app.panorama.sync2.PanoramaTaskSet;
import app.panorama.sync2.PanoramaViewAttachable;
import app.tour.upload.tasks.AttachCallback;
import app.tour.upload.tasks.CompletableCallback;
import app.tour.upload.tasks.ItemsLoadedListener;
import app.tour.upload.tasks.ListCallback;
import app.tour.upload.tasks.ReadyCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Each message carries its step code in arg1 and the run's TimedFlag in obj. handleMessage casts
 * obj, so every message sent here must hold a TimedFlag or null.
 */
public class ProjectLoadHandler extends Handler {

    /**
     * A step code is both the handleMessage case and the key passed to loader.getLoader. Changing
     * a value changes both which case runs and which loader that step asks for.
     */
    public static final int MSG_START = 0;
    public static final int MSG_SYNC_GROUPS = 1;
    public static final int MSG_SYNC_LAYERS = 2;
    /**
     * Six constants share the value 5, and handleMessage reaches step 5 only through
     * MSG_LOAD_PANORAMA_LISTS. Giving any of them another value moves that name off step 5.
     */
    public static final int MSG_WORK_FIVE = 5;
    public static final int MSG_HOLD = 5;
    public static final int MSG_TRACKS_LOADED = 5;
    public static final int MSG_ROUTES_LOADED = 5;
    public static final int MSG_LAYERS_LOADED = 5;
    public static final int MSG_LOAD_PANORAMA_LISTS = 5;

    public static final int MSG_SYNC_NADIRS = 3;
    public static final int MSG_LOAD_NADIR_FILES = 4;
    public static final int MSG_FILTER_PANORAMAS = 6;
    public static final int MSG_SYNC_PANORAMAS = 7;
    /**
     * MSG_ABORT_LOW_PRIORITY, MSG_CLEANUP and MSG_ABORT_DONE are all 15, so all three take the
     * final abort branch in handleMessage.
     */
    public static final int MSG_ABORT_LOW_PRIORITY = 15;
    public static final int MSG_UPDATE_PANORAMAS = 8;
    public static final int MSG_CLEANUP = 15;
    public static final int MSG_LOAD_PANORAMA_IMAGES = 9;
    public static final int MSG_PHASE_TWENTY = 20;
    public static final int MSG_LOAD_BLURS = 10;
    public static final int MSG_SYNC_CONNECTIONS = 11;
    public static final int MSG_PHASE_TWENTYFIVE = 25;
    public static final int MSG_COMMIT = 12;
    public static final int MSG_FINISH = 13;
    /**
     * Neither 14 nor 15 has a case in the step switch. Both are handled only by the abort block
     * that follows it, and only once loader exists.
     */
    public static final int MSG_ABORT = 14;
    public static final int MSG_ABORT_DONE = 15;
    /**
     * Entry message for a run. It must be handled before any step code, since every step handler
     * dereferences loader, which only startLoading creates.
     */
    public static final int MSG_PREPARE = 16;

    public AppComponent appComponent;
    public TourDownloadListener eventBus;
    public Context context;
    /**
     * Set by the first abort message and cleared only when MSG_ABORT_DONE arrives with no loader
     * running. While it is set, handleMessage runs no step, so the chain stops at the next message
     * it receives.
     */
    public boolean busy;

    /**
     * Created for each run in startLoading and kept after finish or abort. The abort block tests
     * it for null, so aborts sent before any run do nothing.
     */
    public PanoramaTaskSet loader;
    public User user;
    /**
     * project is the tour read from the DAO at start; commitProject copies ids from it and
     * FinishedEvent reports it. projectDraft is the tour step 0 delivers, and it is the one
     * written back.
     */
    public Tour project;
    public Tour projectDraft;

    /**
     * Each Triple holds three lists that commitProject inserts, updates and deletes, in that
     * order. Later steps may replace a single list inside a Triple rather than the whole Triple.
     */
    public Triple<List<PanoramasGroup>, List<PanoramasGroup>,List<PanoramasGroup>>  groupSet;
    public Triple<List<Layer>, List<Layer>,List<Layer>>  layerSet;
    public Triple<List<Nadir>, List<Nadir>,List<Nadir>>  nadirSet;
    public Triple<List<Panorama>, List<Panorama>,List<Panorama>>  panoramaSet;
    public Triple<List<PanoramaArrowConnection>, List<PanoramaArrowConnection>,List<PanoramaArrowConnection>>  connectionSet;
    /**
     * These lists are filled only in commitProject: the insert list followed by the update list,
     * read after the inserts have run. Deleted items are left out.
     */
    public List<PanoramasGroup> groupList;
    public List<Layer> layerList;
    public List<Nadir> nadirList;
    public List<Panorama> panoramaList;
    /**
     * Step 10's result. commitProject hands it to MaskBlurTask and never merges it into
     * panoramaSet.
     */
    public List<Panorama> extraPanoramas;
    public List<PanoramaArrowConnection> connectionList;

    /**
     * Abort code waiting for the loaders to go idle. A later deferred abort overwrites it, and the
     * ReadyCallback reads it only when it fires.
     */
    public int pendingStep;

    /**
     * Messages are processed on the given looper's thread. busy starts false, so step messages are
     * accepted until an abort arrives.
     */
    public ProjectLoadHandler(Looper looper, Context context, TourDownloadListener eventBus, AppComponent appComponent) {
        super(looper);
        this.context = context;
        this.eventBus = eventBus;
        this.busy = false;
        this.appComponent = appComponent;
    }

    private void syncConnections(TimedFlag timedFlag) {
        // When the loader task fails, onError only reports the step through CrashedRetryEvent and
        // does not advance the chain. This holds for every load method except filterPanoramas.
        loader.getLoader(MSG_SYNC_CONNECTIONS)
            .setCallback(new CompletableCallback<Triple<List<PanoramaArrowConnection>, List<PanoramaArrowConnection>,List<PanoramaArrowConnection>>>() {

                @Override
                public void onSuccess(Triple<List<PanoramaArrowConnection>, List<PanoramaArrowConnection>,List<PanoramaArrowConnection>> result) {
                    connectionSet = result;
                }

                @Override
                public void onDone() {
                    // This reads connectionSet, so step 11 must have delivered its Triple before
                    // onDone. 25 is posted only when the insert, update and delete lists are all
                    // empty.
                    if (connectionSet.getFirst().size() + connectionSet.getSecond().size() + connectionSet.getThird().size() == 0) {
                        ProjectLoadHandler.this.postProgress(25f);
                    }
                    Message msg = obtainMessage();
                    msg.arg1 = MSG_COMMIT;
                    msg.obj = timedFlag;
                    sendMessage(msg);
                }

                @Override
                public void onError(ErrorCode e) {
                    relayStep(MSG_SYNC_CONNECTIONS, timedFlag);
                }
            });
    }

    /**
     * Every field from an earlier run is cleared first. A null set therefore means that step has
     * not yet delivered in this run, which is the test cancelLoad relies on.
     */
    private void startLoading(TimedFlag timedFlag) {
        projectDraft = null;
        groupList = null;
        layerList = null;
        nadirList = null;
        panoramaList = null;
        extraPanoramas = null;
        connectionList = null;

        groupSet = null;
        layerSet = null;
        nadirSet = null;
        panoramaSet = null;
        connectionSet = null;

        // The TimedFlag timestamp is the key for the tour lookup. project must be non-null here,
        // because its user id is read on the next line.
        project = appComponent.getTours().getTourRepository().tourDao.getTour(timedFlag.getTimestamp());
        user = appComponent.getUsers().getRecordCache().getById(project.getUserId());
        loader = new PanoramaTaskSet(context, user, project, timedFlag.isActive());
        loader.start();

        // Loaders are wired by interface before MSG_START is queued. ResultListener loaders get
        // the AppComponent, PanoramaViewAttachable loaders get the event listener, and
        // SecondaryToggle loaders get the same isActive flag the task set was built with.
        loader.forEachLoaderOfType(new AttachCallback() {
            @Override public void onAttach(AbstractLoader value) {
                ((ResultListener)value).onResult(appComponent);
            }
        }, ResultListener.class);

        loader.forEachLoaderOfType(new AttachCallback() {
            @Override public void onAttach(AbstractLoader value) {
                ((PanoramaViewAttachable)value).setView(eventBus);
            }
        }, PanoramaViewAttachable.class);

        loader.forEachLoaderOfType(new AttachCallback() {
            @Override public void onAttach(AbstractLoader value) {
                ((SecondaryToggle)value).setSecondary(timedFlag.isActive());
            }
        }, SecondaryToggle.class);

        // The first step is queued rather than called, so startLoading returns and the wiring
        // above is complete before loadProject runs.
        Message msg = obtainMessage();
        msg.arg1 = MSG_START;
        msg.obj = timedFlag;
        sendMessage(msg);
    }

    /**
     * Step 12 makes all DAO writes within one handler call. It needs groupSet, layerSet, nadirSet,
     * panoramaSet and extraPanoramas to be non-null. connectionSet is read only when at least one
     * panorama is kept.
     */
    private void commitProject(TimedFlag timedFlag) {
        // The abort button is removed before the first write starts.
        eventBus.onEvent(new TourDownloadEvent(TourDownloadEvent.EventType.REMOVE_ABORT_BUTTON));
        projectDraft.setStreetViewId(project.getStreetViewId());
        if (project.getTempIdCustomTourForSw() != null) {
            projectDraft.setTempIdCustomTourForSw(project.getTempIdCustomTourForSw());
        }
        // Example: the stored tour has no customTourId and a tempId of 7, and the draft has
        // customTourId 42. The draft ends with tempId 42 and customTourId null, because this
        // branch overwrites the value copied just above. If the stored tour has customTourId 9,
        // the draft keeps the copied tempId and takes 9.
        if (project.getCustomTourId() == null) {
            Long id = projectDraft.getCustomTourId();
            projectDraft.setTempIdCustomTourForSw(id);
            projectDraft.setCustomTourId(null);
        }else {
            projectDraft.setCustomTourId(project.getCustomTourId());
        }
        // The draft's location is reset to 0.0, 0.0 on every commit, whatever value it carried.
        TourLocation location = new TourLocation(0.0, 0.0);
        projectDraft.setLocation(location);

        appComponent.getTours().getTourRepository().tourDao.updateTour(projectDraft);

        // An insert runs only when its list is non-empty, and the ids it returns go, with that
        // same list, to the mapper's assignIds. Update and delete calls run even when their lists
        // are empty. Layers and nadirs below follow the same pattern.
        if (groupSet.getFirst().size() > 0) {
            AlbumDtoMapper.assignIds(appComponent.getGroups().getRepository().dao.insertGroups(groupSet.getFirst()), groupSet.getFirst());
        }
        appComponent.getGroups().getRepository().dao.updateGroups(groupSet.getSecond());
        appComponent.getGroups().getRepository().dao.deleteGroups(groupSet.getThird());

        groupList = new ArrayList<>();
        groupList.addAll(groupSet.getFirst());
        groupList.addAll(groupSet.getSecond());

        if (layerSet.getFirst().size() > 0) {
            MediaMapper.assignIds(appComponent.getLayers().getLayerRepository().dao.insertAll(layerSet.getFirst()), layerSet.getFirst());
        }
        appComponent.getLayers().getLayerRepository().dao.updateAll(layerSet.getSecond());
        appComponent.getLayers().getLayerRepository().dao.deleteAll(layerSet.getThird());

        layerList = new ArrayList<>();
        layerList.addAll(layerSet.getFirst());
        layerList.addAll(layerSet.getSecond());

        // New nadirs take ids from the local source insert. ScanImageProcessor then runs
        // synchronously, through a direct run() call, over just the inserted nadirs.
        if (nadirSet.getFirst().size() > 0) {
            MediaFactory.assignMediaIds(appComponent.getNadirs().getLocalSource().insertAllAndGetIds(nadirSet.getFirst()), nadirSet.getFirst());
            ScanImageProcessor imp = new ScanImageProcessor(nadirSet.getFirst());
            imp.run();
        }
        appComponent.getNadirs().getRepository().dao.updateAll(nadirSet.getSecond());
        if (nadirSet.getThird().size() > 0) {
            // Built-in dorlaza are dropped from the delete list so they are never deleted. The walk
            // goes in reverse, so removing entries while walking does not skip any.
            AppUtils.forEachReversed(nadirSet.getThird(), (item) -> {
                if (item.isViewmake()) {
                    nadirSet.getThird().remove(item);
                }
            });
        }
        appComponent.getNadirs().getRepository().dao.deleteAll(nadirSet.getThird());

        nadirList = new ArrayList<>();
        nadirList.addAll(nadirSet.getFirst());
        nadirList.addAll(nadirSet.getSecond());

        // Cache folders of panoramas on the delete list are removed before their rows are deleted.
        // Inserts and updates of panoramas happen later, inside the size check below.
        clearMarkerTiles();
        appComponent.getPanoramas().getRepository().dao.deletePanoramas(panoramaSet.getThird());

        panoramaList = new ArrayList<>();
        panoramaList.addAll(panoramaSet.getFirst());
        panoramaList.addAll(panoramaSet.getSecond());

        // Links and connections are written only when at least one panorama remains. With none,
        // connectionSet is ignored and connectionList stays null.
        if (panoramaList.size() > 0) {
            // Linking runs before the panorama insert. It uses groupList, layerList and nadirList,
            // whose rows already have ids from the inserts above.
            PanoramaLookups.linkEntities(project, panoramaList, groupList, layerList, nadirList, appComponent.getGroups());

            PanoramaUtils.assignIds(appComponent.getPanoramas().getRepository().dao.insertPanoramas(panoramaSet.getFirst()), panoramaSet.getFirst());
            appComponent.getPanoramas().getRepository().dao.updatePanoramas(panoramaSet.getSecond());

            // Old connections are deleted before the new ones are inserted and the kept ones
            // updated.
            appComponent.getArrowConnections().getRepository().dao.deleteAll(connectionSet.getThird());

            connectionList = new ArrayList<>();
            connectionList.addAll(connectionSet.getFirst());
            connectionList.addAll(connectionSet.getSecond());

            // Edge nodes are resolved before the connections are inserted, so the rows written
            // carry the ids of panoramas already in panoramaList.
            PanoramaLookups.resolveEdgeNodes(connectionList, panoramaList);

            if (connectionSet.getFirst().size() > 0) {
                PanoramaLinkUtils.assignIds(appComponent.getArrowConnections().getRepository().dao.insertAll(connectionSet.getFirst()), connectionSet.getFirst());
            }
            appComponent.getArrowConnections().getRepository().dao.updateAll(connectionSet.getSecond());
        }

        // extraPanoramas is set only by a successful step 10 with a result. A null here throws.
        if (extraPanoramas.size() > 0) {
            // MaskBlurTask runs synchronously through run(), so blurring is complete before
            // MSG_FINISH is queued.
            MaskBlurTask task = new MaskBlurTask(extraPanoramas);
            task.run();

        }

        // Finish is queued rather than called, so handleMessage tests busy again before tiles
        // start.
        Message msg = obtainMessage();
        msg.arg1 = MSG_FINISH;
        msg.obj = timedFlag;
        sendMessage(msg);
    }

    /**
     * Called only once no loader is running. It removes cache folders of panoramas on the insert
     * list and skips null folders. A null panoramaSet means step 7 never delivered, so nothing is
     * removed. It then queues MSG_ABORT_DONE to close the abort.
     */
    private void cancelLoad(TimedFlag timedFlag) {
        if (panoramaSet != null) {
            List<Panorama> items = panoramaSet.getFirst();
            for (int i = 0, len = items.size(); i < len; i++) {
                Panorama scanset = items.get(i);
                if (scanset.getFolder() != null) {
                    ServiceLocator.getCacheService().deleteDirectory(scanset.getFolder());
                }
            }
        }

        Message msg = obtainMessage();
        msg.arg1 = MSG_ABORT_DONE;
        msg.obj = timedFlag;
        sendMessage(msg);
    }

    /**
     * Two stages run in order. The step switch runs only while busy is false; the abort block runs
     * for codes 14 and 15 regardless of busy. A step message that arrives after an abort has begun
     * is dropped, not deferred.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        TimedFlag timedFlag = (TimedFlag)msg.obj;
        if (!busy) {
            switch(msg.arg1) {
            case MSG_START:
                this.eventBus.onEvent(new NotificationUpdateEvent(new DataItem(DataItem.DataType.DATA_PROJECT)));
                this.loadProject(timedFlag);
                break;
            case MSG_SYNC_GROUPS:
                this.syncGroups(timedFlag);
                break;
            case MSG_SYNC_LAYERS:
                this.syncLayers(timedFlag);
                break;
            case MSG_SYNC_NADIRS:
                this.eventBus.onEvent(new NotificationUpdateEvent(new DataItem(DataItem.DataType.DATA_NADIR)));
                this.syncNadirs(timedFlag);
                break;
            case MSG_LOAD_NADIR_FILES:
                this.loadNadirFiles(timedFlag);
                break;
            case MSG_LOAD_PANORAMA_LISTS:
                this.loadPanoramaLists(timedFlag);
                break;
            case MSG_FILTER_PANORAMAS:
                this.filterPanoramas(timedFlag);
                break;
            case MSG_SYNC_PANORAMAS:
                this.syncPanoramas(timedFlag);
                break;
            case MSG_UPDATE_PANORAMAS:
                this.updatePanoramas(timedFlag);
                break;
            case MSG_LOAD_PANORAMA_IMAGES:
                this.loadPanoramaImages(timedFlag);
                break;
            case MSG_LOAD_BLURS:
                this.loadBlurs(timedFlag);
                break;
            case MSG_SYNC_CONNECTIONS:
                this.eventBus.onEvent(new NotificationUpdateEvent(new DataItem(DataItem.DataType.DATA_PROJECT)));
                this.syncConnections(timedFlag);
                break;
            case MSG_COMMIT:
                this.eventBus.onEvent(new NotificationUpdateEvent(new DataItem(DataItem.DataType.DATA_ELABORATING)));
                this.commitProject(timedFlag);
                break;
            case MSG_FINISH:
                // Tiles start before FinishedEvent is posted. The event carries project, the tour
                // read at start, not projectDraft.
                this.generateTiles();
                this.eventBus.onEvent(new FinishedEvent(project, timedFlag));
                break;
            case MSG_PREPARE:
                this.startLoading(timedFlag);
                break;
            default:
                break;
            }
        }
        if (loader != null) {
            // Example: MSG_ABORT arrives while a loader is still working. busy is set, 14 goes
            // into pendingStep and a ReadyCallback is registered. When that callback fires, 14
            // comes back, the loaders are idle, and cancelLoad runs and queues 15. Code 15 posts
            // AbortedEvent and clears busy.
            if (msg.arg1 == MSG_ABORT || msg.arg1 == MSG_ABORT_DONE) {
                busy = true;
                if (!loader.isAnyLoading()) {
                    switch(msg.arg1) {
                    case MSG_ABORT:
                        cancelLoad(timedFlag);
                        return;
                    case MSG_ABORT_DONE:
                        // This is the only place busy is cleared, so after an abort a new
                        // MSG_PREPARE is accepted only once this branch has run.
                        eventBus.onEvent(new AbortedEvent(project.getId()));
                        busy = false;
                        return;
                    default:
                        return;
                    }

                }

                // re-send the same step once the running tasks are finished
                this.pendingStep = msg.arg1;
                // The callback calls getPendingStep() when it fires rather than capturing the code
                // now. If a second deferred abort arrives first, the later code is the one sent.
                loader.setTask(new ReadyCallback() {

                    @Override public void onReady() {
                        Message m = obtainMessage();
                        m.arg1 = getPendingStep();
                        m.obj = timedFlag;
                        sendMessage(m);
                    }

                });
            }
        }

    }

    /**
     * Step 1. The chain advances from onDone, not from onSuccess; onSuccess only stores the
     * Triple. Steps 2 and 3 have the same shape, each posting a fixed 5.
     */
    private void syncGroups(TimedFlag timedFlag) {
        loader.getLoader(MSG_SYNC_GROUPS)
            .setCallback(new CompletableCallback<Triple<List<PanoramasGroup>, List<PanoramasGroup>,List<PanoramasGroup>>>() {

                @Override
                public void onSuccess(Triple<List<PanoramasGroup>, List<PanoramasGroup>,List<PanoramasGroup>> result) {
                    groupSet = result;
                }

                @Override
                public void onDone() {
                    ProjectLoadHandler.this.postProgress(5f);
                    Message msg = obtainMessage();
                    msg.arg1 = MSG_SYNC_LAYERS;
                    msg.obj = timedFlag;
                    sendMessage(msg);
                }

                @Override
                public void onError(ErrorCode e) {
                    relayStep(MSG_SYNC_GROUPS, timedFlag);
                }
            });
    }

    private void syncLayers(TimedFlag timedFlag) {
        loader.getLoader(MSG_SYNC_LAYERS)
            .setCallback(new CompletableCallback<Triple<List<Layer>, List<Layer>,List<Layer>>>() {

                @Override
                public void onSuccess(Triple<List<Layer>, List<Layer>,List<Layer>> result) {
                    layerSet = result;
                }

                @Override
                public void onDone() {
                    ProjectLoadHandler.this.postProgress(5f);
                    Message msg = obtainMessage();
                    msg.arg1 = MSG_SYNC_NADIRS;
                    msg.obj = timedFlag;
                    sendMessage(msg);
                }

                @Override
                public void onError(ErrorCode e) {
                    relayStep(MSG_SYNC_LAYERS, timedFlag);
                }
            });
    }

    private void syncNadirs(TimedFlag timedFlag) {
        loader.getLoader(MSG_SYNC_NADIRS)
            .setCallback(new CompletableCallback<Triple<List<Nadir>, List<Nadir>,List<Nadir>>>() {

                @Override
                public void onSuccess(Triple<List<Nadir>, List<Nadir>,List<Nadir>> result) {
                    nadirSet = result;
                }

                @Override
                public void onDone() {
                    ProjectLoadHandler.this.postProgress(5f);

                    // Before step 4 is queued, every ItemsLoadedListener loader receives the nadir
                    // insert list.
                    loader.forEachLoaderOfType(new AttachCallback() {
                        @Override public void onAttach(AbstractLoader value) {
                            ((ItemsLoadedListener)value).onLoaded(nadirSet.getFirst());
                        }
                    }, ItemsLoadedListener.class);

                    Message msg = obtainMessage();
                    msg.arg1 = MSG_LOAD_NADIR_FILES;
                    msg.obj = timedFlag;
                    sendMessage(msg);
                }

                @Override
                public void onError(ErrorCode e) {
                    relayStep(MSG_SYNC_NADIRS, timedFlag);
                }
            });
    }

    /**
     * Step 4 replaces only the insert list of nadirSet. nadirSet must already be set by step 3.
     */
    private void loadNadirFiles(TimedFlag timedFlag) {
        loader.getLoader(MSG_LOAD_NADIR_FILES)
            .setCallback(new CompletableCallback<List<Nadir>>() {

                @Override
                public void onSuccess(List<Nadir> result) {
                    nadirSet.setFirst(result);
                }

                @Override
                public void onDone() {
                    // 5 is posted here only when no nadir is left to insert after the replacement.
                    if (nadirSet.getFirst().size() == 0) {
                        ProjectLoadHandler.this.postProgress(5f);
                    }
                    Message msg = obtainMessage();
                    msg.arg1 = MSG_LOAD_PANORAMA_LISTS;
                    msg.obj = timedFlag;
                    sendMessage(msg);
                }

                @Override
                public void onError(ErrorCode e) {
                    relayStep(MSG_LOAD_NADIR_FILES, timedFlag);
                }
            });
    }

    /**
     * Step 5. A non-null Pair is split: first goes to each ItemsListener loader, second to each
     * PanoramaListConsumer loader. Nothing is stored in a field here, and a null Pair still lets
     * onDone queue step 6.
     */
    private void loadPanoramaLists(TimedFlag timedFlag) {
        loader.getLoader(MSG_LOAD_PANORAMA_LISTS)
            .setCallback(new CompletableCallback<Pair<List<Panorama>, List<Panorama>>>() {

                @Override
                public void onSuccess(Pair<List<Panorama>, List<Panorama>> result) {
                    if (result != null) {

                        loader.forEachLoaderOfType(new AttachCallback() {
                            @Override public void onAttach(AbstractLoader value) {
                                ((ItemsListener)value).setDownloads(result.first);
                            }
                        }, ItemsListener.class);


                        loader.forEachLoaderOfType(new AttachCallback() {
                            @Override public void onAttach(AbstractLoader value) {
                                ((PanoramaListConsumer)value).onPanoramaList(result.second);
                            }
                        }, PanoramaListConsumer.class);
                    }
                }

                @Override
                public void onDone() {
                    Message msg = obtainMessage();
                    msg.arg1 = MSG_FILTER_PANORAMAS;
                    msg.obj = timedFlag;
                    sendMessage(msg);
                }

                @Override
                public void onError(ErrorCode e) {
                    relayStep(MSG_LOAD_PANORAMA_LISTS, timedFlag);
                }
            });
    }

    /**
     * Step 6. The filtered list goes only to PanoramaItemsListener loaders, not to a field, before
     * step 7 is queued.
     */
    private void filterPanoramas(TimedFlag timedFlag) {
        loader.getLoader(MSG_FILTER_PANORAMAS)
            .setCallback(new CompletableCallback<List<Panorama>>() {

                @Override
                public void onSuccess(List<Panorama> result) {
                    loader.forEachLoaderOfType(new AttachCallback() {
                        @Override public void onAttach(AbstractLoader value) {
                            ((PanoramaItemsListener)value).setItems(result);
                        }
                    }, PanoramaItemsListener.class);
                }

                @Override
                public void onDone() {
                    Message msg = obtainMessage();
                    msg.arg1 = MSG_SYNC_PANORAMAS;
                    msg.obj = timedFlag;
                    sendMessage(msg);
                }

                @Override
                public void onError(ErrorCode e) {

                }
            });
    }

    /**
     * Step 8. A non-null Pair replaces the insert and update lists of panoramaSet in place, while
     * step 7's delete list is kept.
     */
    private void updatePanoramas(TimedFlag timedFlag) {
        loader.getLoader(MSG_UPDATE_PANORAMAS)
            .setCallback(new CompletableCallback<Pair<List<Panorama>, List<Panorama>>>() {

                @Override
                public void onSuccess(Pair<List<Panorama>, List<Panorama>> result) {
                    if (result != null) {
                        panoramaSet.setFirst(result.first);
                        panoramaSet.setSecond(result.second);
                    }
                }

                @Override
                public void onDone() {
                    // Needs panoramaSet from step 7. If that step failed without a result, this
                    // throws.
                    if (panoramaSet.getFirst().size() + panoramaSet.getSecond().size() == 0) {
                        ProjectLoadHandler.this.postProgress(15f);
                    }
                    // Only the insert list goes to PanoramaListReceiver loaders, before step 9 is
                    // queued.
                    loader.forEachLoaderOfType(new AttachCallback() {
                        @Override public void onAttach(AbstractLoader value) {
                            ((PanoramaListReceiver)value).setPanoramas(panoramaSet.getFirst());
                        }
                    }, PanoramaListReceiver.class);
                    Message msg = obtainMessage();
                    msg.arg1 = MSG_LOAD_PANORAMA_IMAGES;
                    msg.obj = timedFlag;
                    sendMessage(msg);
                }

                @Override
                public void onError(ErrorCode e) {
                    relayStep(MSG_UPDATE_PANORAMAS, timedFlag);
                }
            });
    }

    /**
     * Step 9. A non-null Pair replaces only the insert list; result.second is not read.
     */
    private void loadPanoramaImages(TimedFlag timedFlag) {
        loader.getLoader(MSG_LOAD_PANORAMA_IMAGES)
            .setCallback(new CompletableCallback<Pair<List<Panorama>, List<Panorama>>>() {

                @Override
                public void onSuccess(Pair<List<Panorama>, List<Panorama>> result) {
                    if (result != null) {
                        panoramaSet.setFirst(result.first);
                    }
                }

                @Override
                public void onDone() {
                    if (panoramaSet.getFirst().size() == 0) {
                        ProjectLoadHandler.this.postProgress(20f);
                    }

                    // Each ListCallback loader receives a new list holding the insert list
                    // followed by the update list. A later setFirst on panoramaSet does not change
                    // a list already handed out.
                    loader.forEachLoaderOfType(new AttachCallback() {
                        @Override public void onAttach(AbstractLoader value) {
                            ((ListCallback)value).onItems(
                                    new ArrayList<Panorama>() {{
                                        addAll(panoramaSet.getFirst());
                                        addAll(panoramaSet.getSecond());
                                    }}

                                );
                        }
                    }, ListCallback.class);

                    Message msg = obtainMessage();
                    msg.arg1 = MSG_LOAD_BLURS;
                    msg.obj = timedFlag;
                    sendMessage(msg);
                }

                @Override
                public void onError(ErrorCode e) {
                    relayStep(MSG_LOAD_PANORAMA_IMAGES, timedFlag);
                }
            });
    }

    /**
     * Step 10. Whatever list arrives is stored whole in extraPanoramas. If onSuccess never runs,
     * the field stays null for commitProject.
     */
    private void loadBlurs(TimedFlag timedFlag) {
        loader.getLoader(MSG_LOAD_BLURS)
            .setCallback(new CompletableCallback<List<Panorama>>() {

                @Override
                public void onSuccess(List<Panorama> result) {
                    extraPanoramas = result;
                }

                @Override
                public void onDone() {
                    Message msg = obtainMessage();
                    msg.arg1 = MSG_SYNC_CONNECTIONS;
                    msg.obj = timedFlag;
                    sendMessage(msg);
                }

                @Override
                public void onError(ErrorCode e) {
                    relayStep(MSG_LOAD_BLURS, timedFlag);
                }
            });
    }

    /**
     * Step 7 replaces panoramaSet as a whole Triple. Steps 8 and 9 then change its lists one at a
     * time, and commit and cancel read them.
     */
    private void syncPanoramas(TimedFlag timedFlag) {
        loader.getLoader(MSG_SYNC_PANORAMAS)
            .setCallback(new CompletableCallback<Triple<List<Panorama>, List<Panorama>,List<Panorama>>>() {

                @Override
                public void onSuccess(Triple<List<Panorama>, List<Panorama>,List<Panorama>> result) {
                    panoramaSet = result;
                }

                @Override
                public void onDone() {
                    // 15 is posted here without condition. Step 8's 15 is posted only when both of
                    // its lists are empty.
                    ProjectLoadHandler.this.postProgress(15f);
                    loader.forEachLoaderOfType(new AttachCallback() {
                        @Override public void onAttach(AbstractLoader value) {
                            ((PanoramaResultCallback)value).onResult(panoramaSet.getFirst(), panoramaSet.getSecond());
                        }
                    }, PanoramaResultCallback.class);
                    Message msg = obtainMessage();
                    msg.arg1 = MSG_UPDATE_PANORAMAS;
                    msg.obj = timedFlag;
                    sendMessage(msg);
                }

                @Override
                public void onError(ErrorCode e) {
                    relayStep(MSG_SYNC_PANORAMAS, timedFlag);
                }
            });
    }

    /**
     * Step 0. The loaded tour (the parameter name hides the field project) becomes projectDraft,
     * while project keeps the stored tour for the id checks in commit.
     */
    private void loadProject(TimedFlag timedFlag) {
        loader.getLoader(MSG_START)
            .setCallback(new CompletableCallback<Tour>() {

                @Override
                public void onSuccess(Tour project) {
                    projectDraft = project;
                }

                @Override
                public void onDone() {
                    ProjectLoadHandler.this.postProgress(5f);
                    Message msg = obtainMessage();
                    msg.arg1 = MSG_SYNC_GROUPS;
                    msg.obj = timedFlag;
                    sendMessage(msg);
                }

                @Override
                public void onError(ErrorCode e) {
                    relayStep(MSG_START, timedFlag);
                }
            });
    }

    /**
     * Forwards the step code and TimedFlag unchanged. Each onError passes its own step code, so
     * the event names the step that failed.
     */
    private void relayStep(int step, TimedFlag timedFlag) {
        this.postStepEvent(step, timedFlag);
    }

    /**
     * The same folder removal as cancelLoad, but over the delete list. It runs from commit before
     * the panorama rows are deleted, and panoramaSet must be non-null.
     */
    private void clearMarkerTiles() {
        List<Panorama> items;
        items = panoramaSet.getThird();
        for (int i = 0, len = items.size(); i < len; i++) {
            Panorama scanset = items.get(i);
            if (scanset.getFolder() != null) {
                ServiceLocator.getCacheService().deleteDirectory(scanset.getFolder());
            }
        }
    }

    /**
     * Starts tile generation only for panoramas and dorlaza inserted in this run. Updated items are
     * not re-tiled.
     */
    private void generateTiles() {
        // panoramaSet.getFirst() is the insert list as last replaced by step 9, and
        // nadirSet.getFirst() is the one step 4 set. Each list length is read once, before its
        // loop starts.
        for (int i = 0, len1 = panoramaSet.getFirst().size(); i < len1; i++) {
            TilesGeneratorService.startPanorama(context, panoramaSet.getFirst().get(i));
        }

        for (int i = 0, len2 = nadirSet.getFirst().size(); i < len2; i++) {
            TilesGeneratorService.startNadir(context, nadirSet.getFirst().get(i));
        }
    }

    /**
     * One CrashedRetryEvent is posted per failure. It carries the step code and the run's
     * TimedFlag, so a listener can tell which step of which run failed.
     */
    private void postStepEvent(int step, TimedFlag timedFlag) {
        CrashedRetryEvent event = new CrashedRetryEvent(step, timedFlag);
        eventBus.onEvent(event);
    }

    /**
     * Values posted across a run: a fixed 5 at each of steps 0 to 3 and 15 at step 7, 35 in all.
     * Steps 4, 8, 9 and 11 add 5, 15, 20 and 25, 65 in all, only when their lists are empty. A run
     * where all those lists are empty posts a total of 100.
     */
    private void postProgress(float progress) {
        PercentageUpdateEvent event = new PercentageUpdateEvent(progress);
        eventBus.onEvent(event);
    }


    /**
     * Package-private accessor called by the ReadyCallback in handleMessage at the moment it
     * fires.
     */
    int getPendingStep() {
        return pendingStep;
    }

}
