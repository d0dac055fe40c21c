/*
 * Listener for tile generation: readiness, percent progress, finished tiles and finished tasks.
 */
package app.tiles.generator;

import app.panorama.model.render.TimedRenderMode;

public interface TileGeneratorCallback {
  void onReady();
  void onProgress(int percent);
  void onTileDone(long id);
  void onTaskDone(TimedRenderMode task);
}
