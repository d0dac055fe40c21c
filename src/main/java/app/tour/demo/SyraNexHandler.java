/*
 * Builds a demo tour as a chain of steps on one Looper thread, each step a message whose arg1
 * names it. Most steps attach a callback to one loader from a TourLoaderRegistry; its onSuccess
 * stores the result in a field and its onDone posts the message for the next step. After the scene
 * data is fanned out to the listener loaders, the tour, groups, layers, panoramas, arrows and
 * assets load in that order. saveTour then writes the collected entities to the app's stores
 * before FINISH is reported. The outside hears progress only through the EventListener2 events
 * START, CRASH and FINISH.
 */
package app.tour.demo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.panorama.model5.Layer;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import app.data.AppComponent;
import app.syranex.event.Event;
import app.syranex.event.EventListener2;
import app.syranex.load.ArrayPayload;
import app.syranex.load.ArrowConnectionsListener;
import app.syranex.load.ArrowConnectionsLoadTask;
import app.syranex.load.DemoAssetsLoadTask;
import app.syranex.load.GroupsListener;
import app.syranex.load.GroupsLoadTask;
import app.syranex.load.LayersListener;
import app.syranex.load.LayersLoadTask;
import app.syranex.load.ObjectPayload;
import app.syranex.load.PanoramasListener;
import app.syranex.load.PanoramasLoadTask;
import app.syranex.load.PanoramasSetter;
import app.syranex.load.Payload;
import app.syranex.load.SettingsListener;
import app.syranex.load.TourDataLoadTask;
import app.syranex.load.TourLoaderRegistry;
import app.syranex.load.TourSection;
import app.syranex.load.ViewerSettingsLoadTask;
import app.tour.upload.tasks.AttachCallback;
import app.tour.upload.tasks.CompletableCallback;
import app.service.loader.AbstractLoader;
import app.callback.ErrorCode;
import app.event2.PanoramaLookups;
import app.camera.control.AlbumDtoMapper;
import app.camera.control.EntityMapper;
import app.camera.control.MediaMapper;
import app.camera.control.PanoramaLinkUtils;
import app.camera.control.PanoramaUtils;

import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import com.brivolin.app.services.tour_demo_creator.SyraNexCreatorService;

import java.util.HashMap;
import java.util.List;

public class SyraNexHandler extends Handler {
  /**
   * Step codes are consecutive from 0 to 8 in pipeline order and are read from msg.arg1, not
   * msg.what.
   */
  public static final int MSG_INIT = 0;
  public static final int MSG_LOAD_TOUR = MSG_INIT + 1;
  public static final int MSG_LOAD_GROUPS = MSG_LOAD_TOUR + 1;
  public static final int MSG_LOAD_LAYERS = MSG_LOAD_GROUPS + 1;
  public static final int MSG_LOAD_PANORAMAS = MSG_LOAD_LAYERS + 1;
  public static final int MSG_LOAD_ARROWS = MSG_LOAD_PANORAMAS + 1;
  public static final int MSG_LOAD_ASSETS = MSG_LOAD_ARROWS + 1;
  public static final int MSG_SAVE_TOUR = MSG_LOAD_ASSETS + 1;
  public static final int MSG_FINISH = MSG_SAVE_TOUR + 1;

  public SyraNexCreatorService service;
  public EventListener2 callback;
  public Context context;
  public TourLoaderRegistry tourLoader;
  /**
   * Scene sections as returned by the first loader; they are read only inside loadScene's onDone.
   */
  public HashMap<TourSection, Payload> sceneMap;
  public AppComponent appComponent;

  /**
   * Results of the load steps, each set in its step's onSuccess; saveTour needs all five to be
   * non-null.
   */
  public Tour tour;
  public List<PanoramasGroup> groups;
  public List<Panorama> panoramas;
  public List<Layer> layers;
  public List<PanoramaArrowConnection> arrows;

  public SyraNexHandler(Looper looper, Context context, SyraNexCreatorService service, EventListener2 callback, AppComponent appComponent) {
    super(looper);

    this.context = context;
    this.service = service;
    this.callback = callback;
    this.appComponent = appComponent;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);

    // An arg1 matching no step code is ignored.
    switch (msg.arg1) {
      case MSG_INIT:
        callback.onEvent(new Event(Event.EventType.START));

        // A new registry is built and started on every MSG_INIT, and loadScene then attaches to
        // its loader at index 0.
        tourLoader = new TourLoaderRegistry(service);
        tourLoader.start();

        loadScene();
        break;
      case MSG_LOAD_TOUR:
        loadTour();
        break;
      case MSG_LOAD_GROUPS:
        loadGroups();
        break;
      case MSG_LOAD_LAYERS:
        loadLayers();
        break;
      case MSG_LOAD_PANORAMAS:
        loadPanoramas();
        break;
      case MSG_LOAD_ARROWS:
        loadArrows();
        break;
      case MSG_LOAD_ASSETS:
        loadAssets();
        break;
      case MSG_SAVE_TOUR:
        saveTour();
        break;
      case MSG_FINISH:
        notifyFinished();
        break;
    }
  }

  private void notifyFinished() {
    callback.onEvent(new Event(Event.EventType.FINISH));
  }

  private void reportCrash() {
    callback.onEvent(new Event(Event.EventType.CRASH));
  }

  private void loadScene() {
    ((TourDataLoadTask) tourLoader.getLoader(0)).setCallback(new CompletableCallback<HashMap<TourSection, Payload>>() {
      @Override
      public void onSuccess(HashMap<TourSection, Payload> object) {
        sceneMap = object;
      }

      @Override
      public void onError(ErrorCode error) {
        reportCrash();
      }

      @Override
      public void onDone() {
        // Uses sceneMap, so this needs onSuccess to have run; after an error the chain stops here.
        if (sceneMap == null) {
          return;
        }
        // Each scene section is passed to every loader implementing the matching listener
        // interface; a section missing from the map reaches the listener as null.
        tourLoader.forEachLoaderOfType(new AttachCallback() {
          @Override
          public void onAttach(AbstractLoader loader) {
            ((SettingsListener) loader).onData((ObjectPayload) sceneMap.get(TourSection.TOUR));
          }
        }, SettingsListener.class);

        tourLoader.forEachLoaderOfType(new AttachCallback() {
          @Override
          public void onAttach(AbstractLoader loader) {
            ((GroupsListener) loader).onData((ArrayPayload) sceneMap.get(TourSection.GROUPS));
          }
        }, GroupsListener.class);

        tourLoader.forEachLoaderOfType(new AttachCallback() {
          @Override
          public void onAttach(AbstractLoader loader) {
            ((LayersListener) loader).onLayersData((ArrayPayload) sceneMap.get(TourSection.LAYERS));
          }
        }, LayersListener.class);

        tourLoader.forEachLoaderOfType(new AttachCallback() {
          @Override
          public void onAttach(AbstractLoader loader) {
            ((PanoramasListener) loader).onPanoramasData((ArrayPayload) sceneMap.get(TourSection.PANORAMAS));
          }
        }, PanoramasListener.class);

        tourLoader.forEachLoaderOfType(new AttachCallback() {
          @Override
          public void onAttach(AbstractLoader loader) {
            ((ArrowConnectionsListener) loader).onArrowConnectionsData((ArrayPayload) sceneMap.get(TourSection.PANORAMAS_ARROW_CONNECTIONS));
          }
        }, ArrowConnectionsListener.class);

        // The next step is posted as a new message on this handler rather than called directly, so
        // it runs on the looper thread after this callback returns.
        Message msg = obtainMessage();
        msg.arg1 = MSG_LOAD_TOUR;
        sendMessage(msg);
      }
    });
  }

  private void loadTour() {
    // The loader at index 1 must be a ViewerSettingsLoadTask; its Tour result is what saveTour
    // later publishes.
    ViewerSettingsLoadTask task = ((ViewerSettingsLoadTask) tourLoader.getLoader(1));
    task.setCallback(new CompletableCallback<Tour>() {
      @Override
      public void onSuccess(Tour object) {
        tour = object;
      }


      @Override
      public void onDone() {
        Message msg = obtainMessage();
        msg.arg1 = MSG_LOAD_GROUPS;
        sendMessage(msg);
      }

      @Override
      public void onError(ErrorCode error) {
        reportCrash();
      }
    });
  }

  private void loadGroups() {
    ((GroupsLoadTask) tourLoader.getLoader(2)).setCallback(new CompletableCallback<List<PanoramasGroup>>() {
      @Override
      public void onSuccess(List<PanoramasGroup> object) {
        groups = object;
      }

      @Override
      public void onError(ErrorCode error) {
        reportCrash();
      }

      @Override
      public void onDone() {
        Message msg = obtainMessage();
        msg.arg1 = MSG_LOAD_LAYERS;
        sendMessage(msg);
      }
    });
  }

  private void loadLayers() {
    ((LayersLoadTask) tourLoader.getLoader(3)).setCallback(new CompletableCallback<List<Layer>>() {
      @Override
      public void onSuccess(List<Layer> object) {
        layers = object;
      }

      @Override
      public void onError(ErrorCode error) {
        reportCrash();
      }


      @Override
      public void onDone() {
        Message msg = obtainMessage();
        msg.arg1 = MSG_LOAD_PANORAMAS;
        sendMessage(msg);
      }
    });
  }

  private void loadPanoramas() {
    ((PanoramasLoadTask) tourLoader.getLoader(4)).setCallback(new CompletableCallback<List<Panorama>>() {
      @Override
      public void onSuccess(List<Panorama> object) {
        panoramas = object;
      }

      @Override
      public void onError(ErrorCode error) {
        reportCrash();
      }

      @Override
      public void onDone() {
        // The panorama list, or null if onSuccess did not run, goes to every PanoramasSetter
        // loader before arrow loading is requested.
        tourLoader.forEachLoaderOfType(new AttachCallback() {
          @Override
          public void onAttach(AbstractLoader loader) {
            ((PanoramasSetter) loader).setPanoramas(panoramas);
          }
        }, PanoramasSetter.class);

        Message msg = obtainMessage();
        msg.arg1 = MSG_LOAD_ARROWS;
        sendMessage(msg);
      }
    });
  }

  private void loadArrows() {
    ((ArrowConnectionsLoadTask) tourLoader.getLoader(5)).setCallback(new CompletableCallback<List<PanoramaArrowConnection>>() {
      @Override
      public void onSuccess(List<PanoramaArrowConnection> object) {
        arrows = object;
      }

      @Override
      public void onError(ErrorCode error) {
        reportCrash();
      }


      @Override
      public void onDone() {
        Message msg = obtainMessage();
        msg.arg1 = MSG_LOAD_ASSETS;
        sendMessage(msg);
      }
    });
  }


  /**
   * Assets load only for their completion; once done, the chain moves on to saving.
   */
  private void loadAssets() {
    ((DemoAssetsLoadTask) tourLoader.getLoader(6)).setCallback(new CompletableCallback<List<Panorama>>() {
      @Override
      public void onSuccess(List<Panorama> object) {
        // The result is not needed, only the completion matters
      }

      @Override
      public void onError(ErrorCode error) {
        reportCrash();
      }


      @Override
      public void onDone() {
        Message msg = obtainMessage();
        msg.arg1 = MSG_SAVE_TOUR;
        sendMessage(msg);
      }
    });
  }

  private void saveTour() {
    // If any load left its field null, saving stops here and no MSG_FINISH is posted, so no FINISH
    // event is sent.
    if (tour == null || groups == null || layers == null || panoramas == null || arrows == null) {
      return;
    }
    // The tour is published for the current user from the record cache, and uploadEntry then
    // yields the Nadir that is passed to TilesGeneratorService.startNadir.
    EntityMapper.publishEntry(context, appComponent.getUsers().getRecordCache().getCurrent(), tour, appComponent.getGroups(), appComponent.getTours(), appComponent.getNadirs());
    Nadir nadir = EntityMapper.uploadEntry(context, tour, appComponent.getNadirs());

    TilesGeneratorService.startNadir(context, nadir);
    // Tour ids are applied to the groups and layers before they are inserted.
    PanoramaLookups.applyTourId(tour, groups, layers);

    if (groups.size() > 0) {
      // An empty group list skips the insert; otherwise assignIds is given the insert's result
      // with the list, and this runs before linkEntities receives the groups.
      AlbumDtoMapper.assignIds(appComponent.getGroups().getDataSource().insertGroups(groups), groups);
    }

    if (layers.size() > 0) {
      MediaMapper.assignIds(appComponent.getLayers().getDataSource().insertLayers(layers), layers);
    }

    if (panoramas.size() > 0) {
      // Linking, the panorama insert, edge resolution and the arrow insert all run only when there
      // is at least one panorama, so this method never stores arrows without panoramas.
      PanoramaLookups.linkEntities(tour, panoramas, groups, layers, null, appComponent.getGroups());

      PanoramaUtils.assignIds(appComponent.getPanoramas().getItemStore().insertItems(panoramas), panoramas);

      // Arrows are resolved against the panorama list after its assignIds call, then inserted
      // themselves.
      PanoramaLookups.resolveEdgeNodes(arrows, panoramas);

      PanoramaLinkUtils.assignIds(appComponent.getArrowConnections().getLocalStore().insertPhotos(arrows), arrows);
    }

    // Reached only after every insert above, so FINISH follows a completed save.
    Message msg = obtainMessage();
    msg.arg1 = MSG_FINISH;
    sendMessage(msg);
  }
}
