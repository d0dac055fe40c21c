/*
 * Runs a tour export on this handler's looper as a chain of messages, one per step. A message
 * whose arg1 is MSG_START carries the tour id as a Long in obj. It creates a fresh result JSON and
 * ExportTaskList, gives the AppComponent to every ResultListener loader, and posts MSG_TOUR. Each
 * step method attaches a callback to the loader stored at its own step code. onSuccess merges the
 * loader's key and value into result, onDone posts the next step code, and onError reports CRASH.
 * After the arrows step the assembled JSON goes to every TourJsonReceiver, and the zip step's
 * onDone posts MSG_FINISH.
 */
package app.tour.export;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.brivolin.app.services.tour_demo_exporter.SyraNexExporterService;

import app.callback.ErrorCode;
import app.data.AppComponent;
import app.service.loader.AbstractLoader;
import app.service.loader.ResultListener;
import app.tour.export.state.ExportEvent;
import app.tour.export.state.StateListener;
import app.tour.export.task.ArrowConnectionsTask;
import app.tour.export.task.ExportTaskList;
import app.tour.export.task.GroupsTask;
import app.tour.export.task.LayersTask;
import app.tour.export.task.PanoramasTask;
import app.tour.export.task.TourJsonReceiver;
import app.tour.export.task.TourTask;
import app.tour.export.task.ZipTask;
import app.tour.upload.tasks.AttachCallback;
import app.tour.upload.tasks.CompletableCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TourExportHandler extends Handler {

  /**
   * Negative so it never matches a loader index in ExportTaskList, which starts at 0.
   */
  public static final int MSG_START = -1;

  /**
   * Each step code equals the index under which ExportTaskList stores that step's loader, so
   * getLoader(MSG_X) returns the matching task; renumbering one side requires renumbering the
   * other.
   */
  public static final int MSG_TOUR = 0, MSG_GROUPS = 1, MSG_LAYERS = 2, MSG_PANORAMAS = 3, MSG_ARROWS = 4, MSG_ZIP = 5;
  /**
   * One past the last loader index; it has no loader and only raises the FINISH event.
   */
  public static final int MSG_FINISH = 6;

  public SyraNexExporterService service;
  public StateListener listener;
  /**
   * Accumulates the top-level keys "tour", "groups", "layers", "panoramas" and
   * "panoramaArrowConnections"; it is replaced on each MSG_START.
   */
  public JSONObject result;
  public long tourId;
  public ExportTaskList tasks;
  public AppComponent appComponent;


  public TourExportHandler(Looper looper, SyraNexExporterService service, StateListener stateListener, AppComponent appComponent) {
    super(looper);
    this.service = service;
    this.listener = stateListener;
    this.appComponent = appComponent;
  }

  /**
   * Each step has the same shape: take the loader at this step's index, merge its pair into result
   * on success, and post the next step code when done.
   */
  private void loadGroups() {
    GroupsTask tourLoader = (GroupsTask) tasks.getLoader(MSG_GROUPS);
    tourLoader.setCallback(new CompletableCallback<Pair<String, JSONArray>>() {
      @Override
      public void onDone() {
        Message msg = obtainMessage();
        msg.arg1 = MSG_LAYERS;
        sendMessage(msg);
      }

      @Override
      public void onSuccess(Pair<String, JSONArray> value) {
        try {
          // A failed put is only logged, so that section is then missing from result.
          result.put(value.first, value.second);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(ErrorCode code) {
        notifyCrash();
      }
    });
  }

  private void loadLayers() {
    LayersTask tourLoader = (LayersTask) tasks.getLoader(MSG_LAYERS);
    tourLoader.setCallback(new CompletableCallback<Pair<String, JSONArray>>() {
      @Override
      public void onDone() {
        Message msg = obtainMessage();
        msg.arg1 = MSG_PANORAMAS;
        sendMessage(msg);
      }

      @Override
      public void onSuccess(Pair<String, JSONArray> value) {
        try {
          result.put(value.first, value.second);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(ErrorCode code) {
        notifyCrash();
      }
    });
  }

  private void loadPanoramas() {
    PanoramasTask tourLoader = (PanoramasTask) tasks.getLoader(MSG_PANORAMAS);
    tourLoader.setCallback(new CompletableCallback<Pair<String, JSONArray>>() {
      @Override
      public void onDone() {
        Message msg = obtainMessage();
        msg.arg1 = MSG_ARROWS;
        sendMessage(msg);
      }

      @Override
      public void onSuccess(Pair<String, JSONArray> value) {
        try {
          result.put(value.first, value.second);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(ErrorCode code) {
        notifyCrash();
      }
    });
  }

  private void loadTour() {
    // This local variable hides the tasks field, so the field has to be reached as this.tasks.
    TourTask tasks = (TourTask) this.tasks.getLoader(MSG_TOUR);
    tasks.setCallback(new CompletableCallback<Pair<String, JSONObject>>() {
      @Override
      public void onDone() {
        Message msg = obtainMessage();
        msg.arg1 = MSG_GROUPS;
        sendMessage(msg);
      }

      @Override
      public void onSuccess(Pair<String, JSONObject> value) {
        try {
          result.put(value.first, value.second);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(ErrorCode code) {
        notifyCrash();
      }

    });
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // Dispatch reads arg1, not what, so every message posted here sets arg1; an obtained message
    // whose arg1 is left unset carries 0 and would run the tour step.
    switch (msg.arg1) {
      case MSG_START:
        listener.onEvent(new ExportEvent(ExportEvent.EventType.STARTED));
        result = new JSONObject();
        // obj must be a boxed Long; any other type fails this cast, and a null obj fails the
        // unboxing.
        tourId = (long) msg.obj;
        tasks = new ExportTaskList(tourId);
        tasks.start();
        // The tasks read appComponent inside markLoading, so it is handed to every ResultListener
        // here, before MSG_TOUR starts the chain.
        tasks.forEachLoaderOfType(new AttachCallback() {
          @Override
          public void onAttach(AbstractLoader loader) {
            ((ResultListener) loader).onResult(appComponent);
          }
        }, ResultListener.class);
        // The first step is posted rather than called, so it runs on a later pass of the looper
        // after STARTED has been reported.
        Message start = obtainMessage();
        start.arg1 = MSG_TOUR;
        sendMessage(start);
        break;

      case MSG_TOUR:
        loadTour();
        break;

      case MSG_GROUPS:
        this.loadGroups();
        break;

      case MSG_LAYERS:
        this.loadLayers();
        break;

      case MSG_PANORAMAS:
        this.loadPanoramas();
        break;

      case MSG_ARROWS:
        this.loadArrows();
        break;

      case MSG_ZIP:
        this.zipDemo();
        break;

      case MSG_FINISH:
        this.notifyFinish();
        break;

    }
  }

  private void zipDemo() {
    ZipTask task = (ZipTask) this.tasks.getLoader(MSG_ZIP);
    // The zip task has no value to merge, so onSuccess does nothing and only onDone moves on to
    // MSG_FINISH.
    task.setCallback(new CompletableCallback<Void>() {
      @Override
      public void onDone() {
        Message msg = obtainMessage();
        msg.arg1 = MSG_FINISH;
        sendMessage(msg);
      }

      @Override
      public void onSuccess(Void value) {

      }

      @Override
      public void onError(ErrorCode code) {
        notifyCrash();
      }
    });
  }

  /**
   * Only reports the event; no message is posted and no state is reset here.
   */
  private void notifyCrash() {
    listener.onEvent(new ExportEvent(ExportEvent.EventType.CRASH));
  }

  private void notifyFinish() {
    listener.onEvent(new ExportEvent(ExportEvent.EventType.FINISH));
  }

  private void loadArrows() {
    ArrowConnectionsTask task = (ArrowConnectionsTask) this.tasks.getLoader(MSG_ARROWS);
    task.setCallback(new CompletableCallback<Pair<String, JSONArray>>() {
      @Override
      public void onDone() {
        // At this point result holds all five sections, and the same object, not a copy, is passed
        // to each TourJsonReceiver such as ZipTask before MSG_ZIP is posted.
        tasks.forEachLoaderOfType(new AttachCallback() {
          @Override
          public void onAttach(AbstractLoader loader) {
            ((TourJsonReceiver) loader).acceptTourJson(result);
          }
        }, TourJsonReceiver.class);
        Message msg = obtainMessage();
        msg.arg1 = MSG_ZIP;
        sendMessage(msg);
      }

      @Override
      public void onSuccess(Pair<String, JSONArray> value) {
        try {
          result.put(value.first, value.second);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(ErrorCode code) {
        notifyCrash();
      }
    });
  }
}
