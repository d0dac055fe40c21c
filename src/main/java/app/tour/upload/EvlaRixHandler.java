/*
 * Runs one tour upload as a chain of Handler messages. MSG_START resets the per-tour state and
 * builds an EvlaRixSteps session. Each step method then attaches a CompletableCallback whose
 * onSuccess stores data locally and whose onDone hands lists to loaders and sends the next step id
 * in arg1, with the same TimedFlag in obj. Every transition goes through sendMessage, so each step
 * body runs in turn on this handler's looper. The five Triple caches and thisPendingIds are
 * shared: a step's onSuccess writes them, and its onDone or a later step reads them. Errors go out
 * as ActionEvents, and an abort halts the steps and waits for the loaders to go idle before
 * reporting.
 */
package app.tour.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.core.Triple;
import app.data.AppComponent;
import app.event2.DataItem;
import app.model.tour.changes.TimedFlag;
import app.panorama.model5.Layer;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import app.panorama.sync3.FrameListReceiver;
import app.panorama.sync3.IdListConsumer;
import app.panorama.sync3.IdListListener;
import app.panorama.sync3.PhotoListReceiver;
import app.panorama.sync3.PhotoOrderReceiver;
import app.panorama.sync3.PhotoSetReceiver;
import app.panorama.sync3.StepsReceiver;
import app.panorama.sync3.TagListReceiver;
import app.panorama.sync3.ThumbnailListReceiver;
import app.panorama.sync3.TileListReceiver;
import app.panorama.sync3.TourEventListener;
import app.panorama.sync3.EvlaRixSteps;
import app.service.loader.AbstractLoader;
import app.service.loader.ResultListener;
import app.service.loader.SecondaryToggle;
import app.api.model.IdHolder;
import app.tour.upload.events.ActionEvent;
import app.tour.upload.events.PendingEvent;
import app.tour.upload.events.ProgressEvent;
import app.tour.upload.events.SnapshotEvent;
import app.tour.upload.events.StatusEvent;
import app.tour.upload.events.EvlaRixListener;
import app.tour.upload.tasks.AttachCallback;
import app.tour.upload.tasks.CompletableCallback;

/**
 * Drives one tour upload as a chain of steps on its looper. Each step's onDone posts the next step
 * id in arg1, with the same TimedFlag in obj. Order: project, groups, layers, dorlaza, panoramas,
 * removed, schedule, connections, then close when active, or pending and maybe finish uploads when
 * not, and at last the snapshot.
 */
public class EvlaRixHandler extends Handler {

  /**
   * Has the same value as MSG_START (0x1E is 30), so sending it also clears the cancelled flag and
   * starts a session.
   */
  public static final int MSG_BEGIN = 0x1E;

  // Step ids and the progress each step adds when it has nothing to sync
  public static final int STEP_PROJECT = 0;
  /**
   * The eight PROGRESS values sum to 100 (5+5+5+10+30+10+20+15). A tour with nothing to sync posts
   * every one of them, while project and removed post theirs on every run.
   */
  public static final int PROGRESS_PROJECT = 0x5;
  public static final int STEP_GROUPS = 1;
  public static final int PROGRESS_GROUPS = 0x5;
  public static final int STEP_LAYERS = 2;
  public static final int PROGRESS_LAYERS = 0x5;
  public static final int STEP_DORLAZA = 3;
  public static final int PROGRESS_DORLAZA = 0xa;
  public static final int STEP_PANORAMAS = 4;
  public static final int PROGRESS_PANORAMAS = 30;
  public static final int STEP_REMOVED = 5;
  public static final int PROGRESS_REMOVED = 0xa;
  public static final int STEP_SCHEDULE = 6;
  public static final int PROGRESS_SCHEDULE = 20;
  public static final int STEP_CONNECTIONS = 7;
  public static final int PROGRESS_CONNECTIONS = 15;
  /**
   * Pending, finish uploads and close post no progress. Connections picks close for an active flag
   * and pending otherwise.
   */
  public static final int STEP_PENDING = 8;
  public static final int STEP_FINISH_UPLOADS = 9;
  public static final int STEP_CLOSE = 10;

  /**
   * Ends the chain. It is reached from close's onSuccess, from finish uploads' onDone, or from
   * pending when it found no ids.
   */
  public static final int MSG_SNAPSHOT = 20;
  /**
   * Besides stopping the steps, an abort runs the idle check at the end of handleMessage, which
   * can resend this code until no loader is loading.
   */
  public static final int MSG_ABORT = 21;
  public static final int MSG_START = 30;
  public static final int MSG_CODE_31 = 31;
  public static final int MSG_CODE_32 = 32;
  public static final int MSG_CODE_33 = 33;
  public static final int MSG_CODE_34 = 34;

  public User thisUser;
  public Context thisContext;
  /**
   * While this is true, handleMessage skips its switch, so queued step messages are consumed
   * without effect. Only codes 21 and 30 change it.
   */
  public boolean thisCancelled;
  /**
   * Loaded by startSession from the local tour store. The project step marks it synched and
   * remote, and the snapshot, pending event and publication read it.
   */
  public Tour thisTour;
  /**
   * Null until the first MSG_START. While it is null, the abort check at the end of handleMessage
   * does nothing.
   */
  public EvlaRixSteps thisSession;
  public AppComponent thisComponent;

  /**
   * Each cache is reset to null by startSession and filled by its step's onSuccess. onDone treats
   * null like three empty lists and sums all three sizes to decide whether the step had nothing to
   * sync.
   */
  public Triple<List<PanoramasGroup>, List<PanoramasGroup>, List<PanoramasGroup>> thisGroupData;
  public Triple<List<Layer>, List<Layer>, List<Layer>> thisLayerData;
  public Triple<List<Nadir>, List<Nadir>, List<Nadir>> thisNadirData;
  public Triple<List<Panorama>, List<Panorama>, List<Panorama>> thisPanoramaData;
  public Triple<List<PanoramaArrowConnection>, List<PanoramaArrowConnection>, List<PanoramaArrowConnection>>
      thisConnectionData;

  public List<Panorama> thisPoints;
  public List<Long> thisMissingMedia;
  /**
   * Receives every event this handler emits: status, progress, action on error, snapshot and
   * pending.
   */
  public EvlaRixListener thisCallback;
  public boolean thisLoading = false;

  /**
   * Holds the code saved when an abort had to wait for loaders. The retry task reads it when it
   * runs, not when it is created. It stays 0 if that never happened.
   */
  public int thisLastCallback;

  /**
   * Only wires dependencies. The tour, user and session stay null until a MSG_START arrives.
   */
  public EvlaRixHandler(Looper looper, Context context, EvlaRixListener eventListener,
      AppComponent appComponent) {
    super(looper);

    thisContext = context;
    thisCallback = eventListener;
    thisCancelled = false;
    thisComponent = appComponent;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);

    // Every message must carry a TimedFlag in obj, or this cast throws. Each step passes the same
    // flag on unchanged to the next one.
    TimedFlag timedEvent = (TimedFlag) msg.obj;

    // Code 21 is the abort from the notification: it stops the steps until the next start.
    if (msg.arg1 == EvlaRixHandler.MSG_ABORT || msg.arg1 == EvlaRixHandler.MSG_START) {
      // Any other code leaves the flag as it is, so after an abort every step message still in the
      // queue does nothing until a start arrives.
      thisCancelled = msg.arg1 == EvlaRixHandler.MSG_ABORT;
    }

    // Dispatches on arg1. Codes without a case, including 21, fall to the default branch.
    if (!thisCancelled) {
      switch (msg.arg1) {
        case EvlaRixHandler.STEP_PROJECT: {
          // Project and connections both report DATA_PROJECT status and nadirs report DATA_NADIR;
          // the other steps send no status event.
          thisCallback.onEvent(new StatusEvent(new DataItem(DataItem.DataType.DATA_PROJECT)));

          openSession(timedEvent);
        }

        break;
        case EvlaRixHandler.STEP_GROUPS: {
          syncGroups(timedEvent);

          break;
        }

        case EvlaRixHandler.STEP_LAYERS: {
          syncLayers(timedEvent);

          break;
        }

        case EvlaRixHandler.STEP_DORLAZA: {
          this.thisCallback.onEvent(new StatusEvent(new DataItem(DataItem.DataType.DATA_NADIR)));

          syncNadirs(timedEvent);

          break;
        }

        case EvlaRixHandler.STEP_PANORAMAS: {
          syncPanoramas(timedEvent);

          break;
        }

        case EvlaRixHandler.STEP_CONNECTIONS: {
          this.thisCallback.onEvent(new StatusEvent(new DataItem(DataItem.DataType.DATA_PROJECT)));

          syncConnections(timedEvent);

          break;
        }

        case EvlaRixHandler.STEP_PENDING: {
          loadPending(timedEvent);

          break;
        }

        case EvlaRixHandler.STEP_FINISH_UPLOADS: {
          finishUploads(timedEvent);

          break;
        }

        case EvlaRixHandler.STEP_CLOSE: {
          completeSession(timedEvent);

          break;
        }

        case EvlaRixHandler.STEP_REMOVED: {
          deleteRemoved(timedEvent);

          break;
        }

        case EvlaRixHandler.STEP_SCHEDULE: {
          scheduleEventSync(timedEvent);
        }

        break;

        case EvlaRixHandler.MSG_SNAPSHOT: {
          // The snapshot carries the tour loaded at start together with the flag. No further
          // message follows it.
          thisCallback.onEvent(new SnapshotEvent(thisTour, timedEvent));

          break;
        }

        case EvlaRixHandler.MSG_START: {
          // Start is still reached after an abort, because the flag was cleared above before this
          // check.
          startSession(timedEvent);

          break;
        }

        default: {
          break;
        }
      }
    }

    // Report completion only once no loader is running, otherwise retry when they are done
    if (thisSession != null && msg.arg1 == EvlaRixHandler.MSG_ABORT) {
      if (!thisSession.isAnyLoading()) {
        // Publication is started only for an active flag, but the pending event goes out either
        // way.
        if (timedEvent.isActive()) {
          reportSessionStatus();
        }

        thisCallback.onEvent(new PendingEvent(thisTour.getId()));
      }
      else {
        // The Runnable handed to setTask resends code 21 with the same flag. Each resend passes
        // through this block again, so reporting waits until isAnyLoading returns false.
        thisLastCallback = msg.arg1;

        thisSession.setTask(() -> {
          Message message = obtainMessage();
          message.arg1 = thisLastCallback;
          message.obj = timedEvent;

          sendMessage(message);
        });
      }
    }
  }

  private void startSession(final TimedFlag timedEvent) {
    // The tour is looked up by the flag's getTimestamp value, and the user comes from the record
    // cache by that tour's user id.
    thisTour = thisComponent.getTours().getTourLocalDataSource().getTourById(timedEvent.getTimestamp());
    thisUser = thisComponent.getUsers().getRecordCache().getById(thisTour.getUserId().longValue());
    // Clearing every cache keeps a previous tour's data or pending ids out of this run's onDone
    // checks.
    thisPendingIds = null;
    thisGroupData = null;
    thisLayerData = null;
    thisNadirData = null;
    thisPanoramaData = null;
    thisConnectionData = null;
    thisMissingMedia = new ArrayList<>();
    thisPoints = null;
    thisLoading = false;
    // The session is built from the new tour and the active flag and started. Only then are its
    // loaders given the component, listener, active flag and session; step callbacks are attached
    // later, one per step message.
    thisSession = new EvlaRixSteps(thisTour, timedEvent.isActive());
    thisSession.start();
    // Each lambda casts the loader it receives to the class named in the same call, so the two
    // must agree.
    thisSession.forEachLoaderOfType(it -> ((ResultListener) it).onResult(thisComponent), ResultListener.class);
    thisSession.forEachLoaderOfType(it -> ((TourEventListener) it).setListener(thisCallback),
        TourEventListener.class);
    thisSession.forEachLoaderOfType(it -> ((SecondaryToggle) it).setSecondary(timedEvent.isActive()),
        SecondaryToggle.class);
    thisSession.forEachLoaderOfType(it -> ((StepsReceiver) it).setSteps(thisSession), StepsReceiver.class);

    // Project runs from its own queued message, like every later step, rather than being called
    // directly.
    Message message = obtainMessage();
    message.arg1 = EvlaRixHandler.STEP_PROJECT;
    message.obj = timedEvent;

    sendMessage(message);
  }

  private void openSession(final TimedFlag timedEvent) {
    // onSuccess marks the tour synched and remote and saves it through the tour DAO. onError only
    // posts an ActionEvent and sends no message, so the chain moves on only from onDone, which
    // adds 5 and sends STEP_GROUPS.
    thisSession.getStep(STEP_PROJECT).setCallback(new CompletableCallback<Void>() {
      @Override
      public void onSuccess(Void aNull) {
        Tour tourDataModel = thisTour;
        tourDataModel.setSynched(true);
        tourDataModel.setRemote(true);
        thisComponent.getTours().getTourRepository().tourDao.updateTour(thisTour);
      }

      @Override
      public void onError(ErrorCode appFlowError) {
        EvlaRixHandler.postActionOf(EvlaRixHandler.this, EvlaRixHandler.STEP_PROJECT, timedEvent);
      }

      @Override
      public void onDone() {
        EvlaRixHandler.postProgressOf(EvlaRixHandler.this, EvlaRixHandler.PROGRESS_PROJECT);
        Message message = obtainMessage();
        message.arg1 = EvlaRixHandler.STEP_GROUPS;
        message.obj = timedEvent;

        sendMessage(message);
      }
    });
  }

  private void syncGroups(final TimedFlag timedEvent) {
    this.thisSession.getStep(EvlaRixHandler.STEP_GROUPS).setCallback(new CompletableCallback<Triple<List<PanoramasGroup>, List<PanoramasGroup>, List<PanoramasGroup>>>() {
      @Override
      public void onSuccess(Triple<List<PanoramasGroup>, List<PanoramasGroup>, List<PanoramasGroup>>
          result) {
        // A null result leaves thisGroupData as it was, which is null after startSession.
        if (result != null) {
          // Only the first list is written to the local group store.
          thisComponent.getGroups().getDataSource().updateGroups(result.getFirst());

          thisGroupData = result;
        }
      }

      @Override
      public void onError(ErrorCode appFlowError) {
        postActionOf(EvlaRixHandler.this, EvlaRixHandler.STEP_GROUPS, timedEvent);
      }

      @Override
      public void onDone() {
        // No data to sync
        if (thisGroupData == null || thisGroupData.getFirst().size() + thisGroupData.getSecond().size() + thisGroupData.getThird().size() == 0) {
          // Example: null data or three empty lists add PROGRESS_GROUPS (5), while one group in
          // any list adds nothing here.
          EvlaRixHandler.postProgressOf(EvlaRixHandler.this, EvlaRixHandler.PROGRESS_GROUPS);
        }

        // Each TagListReceiver loader gets a fresh list joining the first and second lists, or an
        // empty list when there is no data. The third list is not passed on.
        thisSession.forEachLoaderOfType(new AttachCallback() {
          @Override
          public void onAttach(AbstractLoader it) {
            List<PanoramasGroup> tagList = new ArrayList<>();
            if (thisGroupData != null) {
              tagList.addAll(thisGroupData.getFirst());
              tagList.addAll(thisGroupData.getSecond());
            }

            ((TagListReceiver) it).onTagsReceived(tagList);
          }
        }, TagListReceiver.class);

        Message message = obtainMessage();
        message.arg1 = EvlaRixHandler.STEP_LAYERS;
        message.obj = timedEvent;

        sendMessage(message);
      }
    });
  }

  // Nadir list
  private void syncNadirs(final TimedFlag timedEvent) {
    this.thisSession.getStep(EvlaRixHandler.STEP_DORLAZA).setCallback(new CompletableCallback<Triple<List<Nadir>, List<Nadir>, List<Nadir>>>() {
      @Override
      public void onSuccess(Triple<List<Nadir>, List<Nadir>, List<Nadir>> result) {
        if (result != null) {
          // Only the first list is saved, through the nadir DAO's updateAll. A null result leaves
          // thisNadirData unchanged.
          thisComponent.getNadirs().getRepository().dao.updateAll(result.getFirst());

          thisNadirData = result;
        }
      }

      @Override
      public void onError(ErrorCode appFlowError) {
        EvlaRixHandler.postActionOf(EvlaRixHandler.this, EvlaRixHandler.STEP_DORLAZA, timedEvent);
      }

      @Override
      public void onDone() {
        if (thisNadirData == null || thisNadirData.getFirst().size() + thisNadirData.getSecond().size() + thisNadirData.getThird().size() ==
            0) {
          EvlaRixHandler.postProgressOf(EvlaRixHandler.this, EvlaRixHandler.PROGRESS_DORLAZA);
        }

        // Nadir data fans out three ways: PhotoOrderReceiver gets first plus second,
        // PhotoListReceiver the first list alone, and PhotoSetReceiver the third. Each gets an
        // empty list when no data arrived.
        thisSession.forEachLoaderOfType(new AttachCallback() {
          @Override
          public void onAttach(AbstractLoader it) {
            List<Nadir> mediaList = new ArrayList<Nadir>();
            if (thisNadirData != null) {
              mediaList.addAll(thisNadirData.getFirst());
              mediaList.addAll(thisNadirData.getSecond());
            }

            ((PhotoOrderReceiver) it).onPhotoOrderReceived(mediaList);
          }
        }, PhotoOrderReceiver.class);

        thisSession.forEachLoaderOfType(new AttachCallback() {
          @Override
          public void onAttach(AbstractLoader it) {
            ((PhotoListReceiver)it).onDorlazaReceived(thisNadirData == null ? new ArrayList<Nadir>() : thisNadirData.getFirst());
          }
        }, PhotoListReceiver.class);

        thisSession.forEachLoaderOfType(new AttachCallback() {
          @Override
          public void onAttach(AbstractLoader it) {
            ((PhotoSetReceiver)it).onPhotoSetReceived(thisNadirData == null ? new ArrayList<Nadir>() : thisNadirData.getThird());
          }
        }, PhotoSetReceiver.class);

        Message message = obtainMessage();
        message.arg1 = EvlaRixHandler.STEP_PANORAMAS;
        message.obj = timedEvent;

        sendMessage(message);
      }
    });
  }

  // Layer list
  private void syncLayers(final TimedFlag timedEvent) {
    // Steps run in numeric order here: layers come after groups and before dorlaza.
    this.thisSession.getStep(EvlaRixHandler.STEP_LAYERS).setCallback(
        new CompletableCallback<Triple<List<Layer>, List<Layer>, List<Layer>>>() {
      @Override
      public void onSuccess(Triple<List<Layer>, List<Layer>, List<Layer>> result) {
        if (result != null) {
          // Only the first list is written to the layer data source.
          thisComponent.getLayers().getDataSource().updateLayers(result.getFirst());

          thisLayerData = result;
        }
      }

      @Override
      public void onError(ErrorCode appFlowError) {
        EvlaRixHandler.postActionOf(EvlaRixHandler.this, EvlaRixHandler.STEP_LAYERS, timedEvent);
      }

      @Override
      public void onDone() {
        if (thisLayerData == null || thisLayerData.getFirst().size() + thisLayerData.getSecond().size() + thisLayerData.getThird().size() ==
            0) {
          EvlaRixHandler.postProgressOf(EvlaRixHandler.this, EvlaRixHandler.PROGRESS_LAYERS);
        }

        // Each FrameListReceiver loader gets its own new list holding the first and second lists;
        // the third is left out.
        thisSession.forEachLoaderOfType(new AttachCallback() {
          @Override
          public void onAttach(AbstractLoader it) {
            List<Layer> stopList = new ArrayList<Layer>();
            if (thisLayerData != null) {
              stopList.addAll(thisLayerData.getFirst());
              stopList.addAll(thisLayerData.getSecond());
            }

            ((FrameListReceiver)it).onFramesReceived(stopList);
          }
        }, FrameListReceiver.class);

        Message message = obtainMessage();
        // Next is STEP_DORLAZA (3), which keeps the chain in numeric order.
        message.arg1 = STEP_DORLAZA;
        message.obj = timedEvent;

        sendMessage(message);
      }
    });
  }

  // Panorama list
  private void syncPanoramas(final TimedFlag timedEvent) {
    thisSession.getStep(EvlaRixHandler.STEP_PANORAMAS).setCallback(new CompletableCallback<Triple<List<Panorama>, List<Panorama>, List<Panorama>>>() {
      @Override
      public void onSuccess(Triple<List<Panorama>, List<Panorama>, List<Panorama>> result) {
        if (result != null) {
          // Only the first list is written to the panorama item store.
          thisComponent.getPanoramas().getItemStore().updateItems(result.getFirst());

          thisPanoramaData = result;
        }
      }

      @Override
      public void onError(ErrorCode appFlowError) {
        EvlaRixHandler.postActionOf(EvlaRixHandler.this, EvlaRixHandler.STEP_PANORAMAS, timedEvent);
      }

      @Override
      public void onDone() {
        // Nothing To Sync
        if (thisPanoramaData == null || thisPanoramaData.getFirst().size() + thisPanoramaData.getSecond().size() + thisPanoramaData.getThird().size() ==
            0) {
          // Adds 30, the largest single share of the 100, only when all three lists are empty.
          EvlaRixHandler.postProgressOf(EvlaRixHandler.this, EvlaRixHandler.PROGRESS_PANORAMAS);
        }

        // TileListReceiver gets the first list and ThumbnailListReceiver the second, both as the
        // cached list objects themselves. No receiver gets the third list.
        thisSession.forEachLoaderOfType(new AttachCallback() {
          @Override
          public void onAttach(AbstractLoader it) {
            ((TileListReceiver)it).onTilesReceived(thisPanoramaData == null ? new ArrayList<Panorama>() : thisPanoramaData.getFirst());
          }
        }, TileListReceiver.class);

        thisSession.forEachLoaderOfType(new AttachCallback() {
          @Override
          public void onAttach(AbstractLoader it) {
            ((ThumbnailListReceiver)it).onThumbnailsReceived(thisPanoramaData == null ? new ArrayList<Panorama>() : thisPanoramaData.getSecond());
          }
        }, ThumbnailListReceiver.class);

        Message message = obtainMessage();
        message.arg1 = EvlaRixHandler.STEP_REMOVED;
        message.obj = timedEvent;

        sendMessage(message);
      }
    });
  }

  private void scheduleEventSync(final TimedFlag timedEvent) {
    // The schedule step's own result is ignored. Its progress depends on the panorama data cached
    // two steps earlier.
    this.thisSession.getStep(EvlaRixHandler.STEP_SCHEDULE).setCallback(new CompletableCallback<Object>() {
      @Override
      public void onSuccess(Object o) {
        return;
      }

      @Override
      public void onError(ErrorCode appFlowError) {
        EvlaRixHandler.postActionOf(EvlaRixHandler.this, EvlaRixHandler.STEP_SCHEDULE, timedEvent);
      }

      @Override
      public void onDone() {
        // Unlike the other steps, this test ignores the third list. Example: first 0, second 0,
        // third 3 skips the panorama step's 30 but still adds 20 here.
        if (thisPanoramaData == null || thisPanoramaData.getFirst().size() + thisPanoramaData.getSecond().size() == 0) {
          EvlaRixHandler.postProgressOf(EvlaRixHandler.this, EvlaRixHandler.PROGRESS_SCHEDULE);
        }

        Message message = obtainMessage();
        message.arg1 = EvlaRixHandler.STEP_CONNECTIONS;
        message.obj = timedEvent;

        sendMessage(message);
      }
    });
  }

  // Panorama arrow connection list
  private void syncConnections(final TimedFlag timedEvent) {
    this.thisSession.getStep(EvlaRixHandler.STEP_CONNECTIONS).setCallback(new CompletableCallback<Triple<List<PanoramaArrowConnection>, List<PanoramaArrowConnection>, List<PanoramaArrowConnection>>>() {
      @Override
      public void onSuccess(Triple<List<PanoramaArrowConnection>, List<PanoramaArrowConnection>, List<PanoramaArrowConnection>>
          result) {
        if (result != null) {
          // Only the first list is stored, through updatePhotos on the arrow-connection local
          // store. Connections are not handed to any loader.
          thisComponent.getArrowConnections().getLocalStore().updatePhotos(result.getFirst());

          thisConnectionData = result;
        }
      }

      @Override
      public void onError(ErrorCode appFlowError) {
        EvlaRixHandler.postActionOf(EvlaRixHandler.this, EvlaRixHandler.STEP_CONNECTIONS, timedEvent);
      }

      @Override
      public void onDone() {
        if (thisConnectionData == null || thisConnectionData.getFirst().size() + thisConnectionData.getSecond().size() + thisConnectionData.getThird().size() ==
            0) {
          EvlaRixHandler.postProgressOf(EvlaRixHandler.this, EvlaRixHandler.PROGRESS_CONNECTIONS);
        }

        Message message = obtainMessage();

        // Active uploads close the project directly, others first check pending ids
        if (timedEvent.isActive()) {
          message.arg1 = EvlaRixHandler.STEP_CLOSE;
        }
        else {
          message.arg1 = EvlaRixHandler.STEP_PENDING;
        }

        message.obj = timedEvent;

        sendMessage(message);
      }
    });
  }

  private void deleteRemoved(final TimedFlag timedEvent) {
    this.thisSession.getStep(EvlaRixHandler.STEP_REMOVED).setCallback(new CompletableCallback<List<Long>>() {
      @Override
      public void onSuccess(List<Long> missingMedia) {
        // The returned ids go to each IdListConsumer loader through setUploadedIds. Nothing is
        // stored on the handler.
        thisSession.forEachLoaderOfType(new AttachCallback() {
          @Override
          public void onAttach(AbstractLoader it) {
            ((IdListConsumer)it).setUploadedIds(missingMedia);
          }
        }, IdListConsumer.class);
      }

      @Override
      public void onError(ErrorCode appFlowError) {
        EvlaRixHandler.postActionOf(EvlaRixHandler.this, EvlaRixHandler.STEP_REMOVED, timedEvent);
      }

      @Override
      public void onDone() {
        // Posts 10 unconditionally, unlike the data steps.
        EvlaRixHandler.postProgressOf(EvlaRixHandler.this, EvlaRixHandler.PROGRESS_REMOVED);

        Message message = obtainMessage();
        message.arg1 = EvlaRixHandler.STEP_SCHEDULE;
        message.obj = timedEvent;

        sendMessage(message);
      }
    });
  }

  private void loadPending(final TimedFlag timedEvent) {
    this.thisSession.getLoader(EvlaRixHandler.STEP_PENDING).setCallback(new CompletableCallback<List<Long>>() {
      @Override
      public void onSuccess(List<Long> presentMedia) {
        // onDone calls size() on this list. startSession cleared it, so it has to arrive here or
        // through setPendingIds before onDone runs.
        thisPendingIds = presentMedia;
      }

      @Override
      public void onError(ErrorCode appFlowError) {
        EvlaRixHandler.postActionOf(EvlaRixHandler.this, EvlaRixHandler.STEP_PENDING, timedEvent);
      }

      @Override
      public void onDone() {
        // Each IdListListener loader gets the same list object that is held in thisPendingIds.
        thisSession.forEachLoaderOfType(new AttachCallback() {
          @Override
          public void onAttach(AbstractLoader it) {
            ((IdListListener)it).setIds(thisPendingIds);
          }
        }, IdListListener.class);

        Message message = obtainMessage();

        // Example: two pending ids send STEP_FINISH_UPLOADS, while zero go straight to
        // MSG_SNAPSHOT.
        if (thisPendingIds.size() > 0) {
          message.arg1 = EvlaRixHandler.STEP_FINISH_UPLOADS;
        }
        else {
          message.arg1 = MSG_SNAPSHOT;
        }

        message.obj = timedEvent;

        sendMessage(message);
      }
    });
  }

  /**
   * Reset in startSession along with the Triple caches. Read by loadPending's onDone and by the
   * static accessors.
   */
  public List<Long> thisPendingIds;

  private void finishUploads(final TimedFlag timedEvent) {
    // Ignores its result, posts no progress and always ends at the snapshot from onDone.
    this.thisSession.getLoader(EvlaRixHandler.STEP_FINISH_UPLOADS).setCallback(new CompletableCallback<Void>() {
      @Override
      public void onSuccess(Void aNull) {
        return;
      }

      @Override
      public void onError(ErrorCode appFlowError) {
        EvlaRixHandler.postActionOf(EvlaRixHandler.this, EvlaRixHandler.STEP_FINISH_UPLOADS, timedEvent);
      }

      @Override
      public void onDone() {
        Message message = obtainMessage();
        message.arg1 = MSG_SNAPSHOT;
        message.obj = timedEvent;

        sendMessage(message);
      }
    });
  }

  private void completeSession(final TimedFlag timedEvent) {
    // Here the snapshot is sent from onSuccess and onDone does nothing. On error only the
    // ActionEvent goes out and no next message is sent.
    this.thisSession.getLoader(EvlaRixHandler.STEP_CLOSE).setCallback(new CompletableCallback<Void>() {
      @Override
      public void onSuccess(Void aNull) {
        Message message = obtainMessage();
        message.arg1 = MSG_SNAPSHOT;
        message.obj = timedEvent;

        sendMessage(message);
      }

      @Override
      public void onError(ErrorCode appFlowError) {
        EvlaRixHandler.postActionOf(EvlaRixHandler.this, EvlaRixHandler.STEP_CLOSE, timedEvent);
      }

      @Override
      public void onDone() {
        return;
      }
    });
  }

  private void postProgress(float percent) {
    // Callers in this class always pass one of the int PROGRESS constants, widened to float.
    thisCallback.onEvent(new ProgressEvent(percent));
  }

  public static void postProgressOf(EvlaRixHandler handler, float percent) {
    // Lets code outside the class reach the private postProgress.
    handler.postProgress(percent);
  }

  private void postAction(int action, Object data) {
    // The action is the failed step id and the data is that step's TimedFlag, so the event names
    // which step failed and for which run.
    thisCallback.onEvent(new ActionEvent(action, data));
  }

  public static void postActionOf(EvlaRixHandler handler, int action, Object data) {
    handler.postAction(action, data);
  }

  private void reportSessionStatus() {
    // The publication is keyed by the tour's street view id. Success and error are both ignored,
    // so a failure here does not hold back the pending event.
    IdHolder publication = new IdHolder();
    publication.setId(this.thisTour.getStreetViewId());
    this.thisComponent.getStreetView().getDao().startPublication(publication,
        new ResultCallback<Void>() {
          @Override
          public void onSuccess(Void aNull) {
            return;
          }

          @Override
          public void onError(ErrorCode appFlowError) {
            return;
          }
        });
  }

  public static Triple setGroupCache(EvlaRixHandler handler, Triple triple) {
    // Each setter returns its argument, so it can be used inline. The getters below expose the
    // same per-session state raw-typed.
    handler.thisGroupData = triple;

    return triple;
  }

  public static Triple setLayerCache(EvlaRixHandler handler, Triple triple) {
    handler.thisLayerData = triple;

    return triple;
  }

  public static Triple setNadirCache(EvlaRixHandler handler, Triple triple) {
    handler.thisNadirData = triple;

    return triple;
  }

  public static Triple setPanoramaCache(EvlaRixHandler handler, Triple triple) {
    handler.thisPanoramaData = triple;

    return triple;
  }

  public static Triple setConnectionCache(EvlaRixHandler handler, Triple triple) {
    handler.thisConnectionData = triple;

    return triple;
  }

  public static List setPendingIds(EvlaRixHandler handler, List data) {
    handler.thisPendingIds = data;

    return data;
  }

  public static int getLastAction(EvlaRixHandler handler) {
    return handler.thisLastCallback;
  }

  public static Triple getGroupCache(EvlaRixHandler handler) {
    return handler.thisGroupData;
  }

  public static Triple getLayerCache(EvlaRixHandler handler) {
    return handler.thisLayerData;
  }

  public static Triple getNadirCache(EvlaRixHandler handler) {
    return handler.thisNadirData;
  }

  public static Triple getPanoramaCache(EvlaRixHandler handler) {
    return handler.thisPanoramaData;
  }

  public static Triple getConnectionCache(EvlaRixHandler handler) {
    return handler.thisConnectionData;
  }

  public static List getPendingIds(EvlaRixHandler handler) {
    return handler.thisPendingIds;
  }

  public static EvlaRixSteps getSession(EvlaRixHandler handler) {
    return handler.thisSession;
  }

  public static Tour getTour(EvlaRixHandler handler) {
    return handler.thisTour;
  }

  public static AppComponent getComponent(EvlaRixHandler handler) {
    return handler.thisComponent;
  }

}
