/*
 * Keeps pending render targets in insertion order and finds them by the pair of timestamp and
 * render mode.
 */
package app.tiles.generator;

import app.panorama.model.render.RenderTarget;
import app.panorama.model.render.TimedRenderMode;
import app.core.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TileTaskList {
  public List<RenderTarget> tasks;

  public TileTaskList() {
    this.tasks = new ArrayList<>();
  }

  public void addTask(RenderTarget renderTarget) {
    tasks.add(renderTarget);
  }

  /**
   * Removes the entry at the index indexOfTask reports, or returns null and leaves the list
   * unchanged when that index is -1.
   */
  public RenderTarget removeTask(long id, TimedRenderMode.RenderMode type) {
    int index = indexOfTask(id, type);
    if (index != -1) {
      return tasks.remove(index);
    }

    return null;
  }

  public int indexOfTask(long id, TimedRenderMode.RenderMode type) {
    return AppUtils.indexOfMatch(tasks, task ->
        task.getTimedMode().getTimestamp() == id &&
            task.getTimedMode().getMode().equals(type));
  }

  public boolean isEmpty() {
    return this.tasks.size() == 0;
  }

  /**
   * Returns the backing list itself, so changes made by the caller alter this queue.
   */
  public List<RenderTarget> getTasks() {
    return tasks;
  }

  /**
   * Collects the timestamp of every target whose mode equals type; an empty list means none match.
   */
  public List<Long> findIdsByType(TimedRenderMode.RenderMode type) {
    List<Long> ids = new ArrayList<>();

    AppUtils.forEach(tasks, renderTarget -> {
      TimedRenderMode task = renderTarget.getTimedMode();

      if (task.getMode().equals(type)) {
        ids.add(task.getTimestamp());
      }
    });

    return ids;
  }
}
