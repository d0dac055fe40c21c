/*
 * Runs tile generation on a Looper thread, one TimedRenderMode per message. handleMessage picks
 * the panorama, blur or nadir path from the mode and uses the timestamp as the item id. Each path
 * checks its source file through the cache service, creates output folders and calls
 * decodeWithFallback. That method drives the StitchController with a strategy name chosen by the
 * turbo preference. Controller progress comes back through onProgress to the callback, which also
 * hears onReady before and onTaskDone after every message.
 */
package app.tiles.generator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;

import app.api.ServiceLocator;
import app.panorama.model5.Panorama;
import app.panorama.model.render.TimedRenderMode;
import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;
import f.w.a.stitch.ProgressListener;
import f.w.a.stitch.StitchController;

import com.brivolin.app.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Generates tiles for the queued panorama, blur and nadir tasks
 */

public class TileGeneratorHandler extends Handler implements ProgressListener {
  public RepositoryBundle projectRepository;
  public NadirSources dataStore;
  public TileGeneratorCallback callback;
  public Context appContext;
  public StitchController tileDecoder;
  public TimedRenderMode currentTask;
  public SharedPreferences preferences;

  public static final int[][] tileSizes = new int[][]{
      {8192, 4096},
      {4096, 2048},
      {2048, 1024},
      {1024, 512}};

  public TileGeneratorHandler(Looper looper, TileGeneratorCallback callback, RepositoryBundle projectRepository, NadirSources dataStore, Context context) {
    super(looper);

    this.projectRepository = projectRepository;
    this.dataStore = dataStore;
    this.callback = callback;
    this.appContext = context;
    this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    // The handler itself is the controller's progress listener, so decoder progress reaches
    // onProgress and then the callback.
    this.tileDecoder = new StitchController(this);
  }

  /**
   * Starts decoding with turboStrategy when turbo is set, otherwise with strategy. If the turbo
   * attempt throws, it recurses once with turbo false, so recursion is at most two deep; a throw
   * in non-turbo mode is sent to Crashlytics and yields false. Example: turbo is true and start
   * throws, so start runs again with strategy and turbo false; if that also throws the result is
   * false, and only the second exception is recorded.
   */
  private boolean decodeWithFallback(String videoPath, String outpath, String strategy, String turboStrategy, boolean turbo) {
    boolean isSuccess = true;
    String currentStrategy;

    if (turbo) {
      currentStrategy = turboStrategy;
    } else {
      currentStrategy = strategy;
    }

    try {
      tileDecoder.start(videoPath, outpath, currentStrategy, turbo);
    } catch (Exception ex) {
      if (turbo) {
        return decodeWithFallback(videoPath, outpath, strategy, turboStrategy, false);
      }

      FirebaseCrashlytics.getInstance().recordException(ex);

      isSuccess = false;
    }

    return isSuccess;
  }

  private void generateNadirTiles(long id) {
    // Nadir tiles go to the cache service's nadir tiles path for the nadir's folder; the decode
    // result is not checked here.
    String nadirFolder = dataStore.getLocalSource().findById(id).getFolder();
    String nadirTilesFolder = ServiceLocator.getCacheService().getTilesNadirPath(nadirFolder);
    ServiceLocator.getCacheService().createDirectory(nadirTilesFolder);
    ServiceLocator.getCacheService().createNadirTilesDir(nadirFolder);

    boolean turbo = isTurboMode();
    String videoPath = ServiceLocator.getCacheService().getNadirPath(nadirFolder);
    decodeWithFallback(videoPath, nadirTilesFolder, "TILE_DECODER_NADIR_STRATEGY", "TILE_DECODER_NADIR_TURBO_STRATEGY", turbo);
  }

  private boolean isTurboMode() {
    return preferences.getBoolean(appContext.getString(R.string.pref_settings_elaboration_turbo_mode_key), false);
  }

  @Override
  public void handleMessage(Message inputMessage) {
    // Kept in a field so getCurrentTask reports this task, and keeps reporting it after completion
    // until the next message arrives.
    currentTask = (TimedRenderMode) inputMessage.obj;

    callback.onReady();

    // When the controller reports an OpenCV error no tiles are generated, yet onReady and
    // onTaskDone are still sent; modes outside the three cases are skipped silently.
    if (!tileDecoder.hasOpenCvError()) {
      switch (currentTask.getMode()) {
        case PANORAMA:
          generatePanoramaTiles(currentTask.getTimestamp());
          break;
        case BLUR:
          generateBlurTiles(currentTask.getTimestamp());
          break;
        case NADIR:
          generateNadirTiles(currentTask.getTimestamp());
          break;
      }
    }

    callback.onTaskDone(currentTask);

    super.handleMessage(inputMessage);
  }

  /**
   * Call tile decoder to create tiles
   *
   * @param id Panorama id
   */
  private void generatePanoramaTiles(long id) {
    Panorama panorama = projectRepository.getItemStore().findItemByIdLocal(id);
    boolean rawFileExist;

    // A panorama without a folder, or whose source image is missing or fails isValidImage, is
    // deleted from the item store instead of being tiled.
    if (panorama.getFolder() == null) {
      projectRepository.getItemStore().deleteItem(panorama);
      return;
    }

    if (ServiceLocator.getCacheService().fileExists(ServiceLocator.getCacheService().getPanoramaPath(panorama.getFolder()))) {
      rawFileExist = ServiceLocator.getCacheService().isValidImage(ServiceLocator.getCacheService().getPanoramaPath(panorama.getFolder()));
    } else {
      rawFileExist = false;
    }

    if (rawFileExist) {
      String panoramaFolder = panorama.getFolder();
      String panoramaTilesFolder = panoramaFolder + "/tiles";
      ServiceLocator.getCacheService().createDirectory(panoramaTilesFolder);
      ServiceLocator.getCacheService().createTilesDir(panoramaFolder);

      boolean turbo = isTurboMode();
      String outPath = ServiceLocator.getCacheService().getPanoramaPath(panoramaFolder);
      // Normal and turbo use different strategies here, and only a successful decode marks the
      // panorama selected.
      boolean success = decodeWithFallback(outPath, panoramaTilesFolder, "TILE_DECODER_RESIZE_STRATEGY", "TILE_DECODER_PANORAMA_STRATEGY", turbo);

      if (success) {
        projectRepository.getItemStore().setItemSelected(panorama.getId(), true);
      }
    } else {
      projectRepository.getItemStore().deleteItem(panorama);
    }
  }

  private void generateBlurTiles(long id) {
    Panorama panorama = projectRepository.getItemStore().findItemByIdLocal(id);
    boolean rawFileExist;

    // Unlike the panorama path, a missing folder or blurred mask deletes nothing; the task is just
    // skipped.
    if (panorama.getFolder() == null) {
      return;
    }

    if (ServiceLocator.getCacheService().fileExists(ServiceLocator.getCacheService().getBlurredMaskPath(panorama.getFolder()))) {
      rawFileExist = ServiceLocator.getCacheService().isValidImage(ServiceLocator.getCacheService().getBlurredMaskPath(panorama.getFolder()));
    } else {
      rawFileExist = false;
    }

    if (rawFileExist) {
      String panoramaFolder = panorama.getFolder();
      String panoramaTilesFolder = panoramaFolder + "/tiles_blur";
      ServiceLocator.getCacheService().createDirectory(panoramaTilesFolder);
      ServiceLocator.getCacheService().createTilesBlurDir(panoramaFolder);

      boolean turbo = isTurboMode();
      String blurPath = ServiceLocator.getCacheService().getBlurredMaskPath(panoramaFolder);
      // The same resize strategy is passed for both modes, so turbo changes only the flag given to
      // the controller and the retry on failure.
      decodeWithFallback(blurPath, panoramaTilesFolder, "TILE_DECODER_RESIZE_STRATEGY", "TILE_DECODER_RESIZE_STRATEGY", turbo);
    }
  }

  public TimedRenderMode getCurrentTask() {
    return currentTask;
  }

  @Override
  public void onProgress(int percent) {
    callback.onProgress(percent);
  }

  public void cancel() {
    tileDecoder.release();
  }
}
