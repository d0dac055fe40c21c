package app.visualizer.list;

import app.panorama.model5.Panorama;
import scene.animation.AnimatedTransform;

import java.util.List;

/**
 * Notify about data changed
 */
public interface RowsChangedListener {
    /**
     * Data changed
     *
     * @param selected selected item
     * @param rows     updated rows
     */
    void onRowsChanged(Panorama selected, List<AnimatedTransform> rows);
}
