/*
 * Creates arrow render objects from AnimatedTransform models, tracks them locally, and keeps the
 * shared registry in step under the ARROW key. As a MatrixListener it forwards each new camera
 * matrix to every tracked arrow. The single add and remove calls each trigger one registry
 * notification. The list variants batch their arrows into one registry call, so listeners are
 * notified once per batch.
 */
package scene.element.model;

import app.vr.pointer.PointerStyle;
import app.panorama.scene.camera.MatrixListener;
import app.render.drawable.RenderObject;
import app.gaze.scene.GazeCallback;
import scene.element.ItemRegistry;
import scene.animation.AnimatedTransform;
import scene.element.render.ArrowRenderer;
import scene.arrow.ArrowObject;

import java.util.ArrayList;
import java.util.List;

public class ArrowModel extends ModelBase implements MatrixListener {

    public ArrowRenderer renderer;
    public List<ArrowObject> arrows;

    public ArrowModel(ItemRegistry registry, ArrowRenderer renderer) {
        super(registry);
        this.renderer = renderer;
        arrows = new ArrayList<>();
    }

    @Override
    public void onRotate(float x, float y) {

    }

    @Override
    public void onMatrixChanged(float[] matrix) {
        // Only arrows in the local list get the matrix; arrows are put there by the same calls
        // that register them.
        int i = 0, size = arrows.size();
        while (i < size) {
            ArrowObject arrow = arrows.get(i);
            arrow.updateMatrix(matrix);
            i++;
        }
    }

    public void removeArrow(AnimatedTransform model) {
        ArrowObject arrow = findArrow(model);
        registry.removeItem(PointerStyle.ARROW, arrow);
        arrows.remove(arrow);
    }

    public void addArrow(AnimatedTransform model, GazeCallback callback) {
        ArrowObject arrow = renderer.createArrow(model);
        // The gaze callback is attached to the arrow's own transform, not to the model passed in.
        arrow.getTransform().setCallback(callback);
        arrows.add(arrow);
        registry.addItem(PointerStyle.ARROW, arrow);
    }

    public void addArrows(List<AnimatedTransform> models, GazeCallback callback) {
        List arrowsToTrack = new ArrayList<>();
        for (int i = 0, size = models.size(); i < size; i++) {
            AnimatedTransform model = models.get(i);
            ArrowObject arrow = renderer.createArrow(model);
            arrow.getTransform().setCallback(callback);
            arrowsToTrack.add(arrow);
        }
        arrows.addAll(arrowsToTrack);
        registry.addItems(PointerStyle.ARROW, arrowsToTrack);
    }

    public void removeArrows(List<AnimatedTransform> models) {
        int size = models.size();
        List<RenderObject> removedArrows = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            AnimatedTransform model = models.get(i);
            ArrowObject arrow = findArrow(model);
            // Models with no tracked arrow are skipped, so the registry and the local list only
            // receive arrows that exist.
            if (arrow != null) {
                removedArrows.add(arrow);
            }
        }
        registry.removeItems(PointerStyle.ARROW, removedArrows);
        arrows.removeAll(removedArrows);
    }

    /**
     * Compares each arrow's model by reference and returns the first match, or null when the model
     * has no arrow.
     */
    public ArrowObject findArrow(AnimatedTransform model) {
        int i = 0, size = arrows.size();
        boolean found = false;
        ArrowObject result = null;

        while (i < size && !found) {
            result = arrows.get(i);
            if (result.getModel() == model) {
                found = true;
            }
            i++;
        }
        return found ? result : null;
    }
}
