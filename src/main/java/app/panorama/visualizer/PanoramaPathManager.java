/*
 * Keeps the rotation points of path arcs and mirrors additions and removals into an ArcModel.
 * addPoint wraps the rotation in a FloatProperty and returns it as the handle that removePoint
 * expects. The listener must be set first, because both methods use it without a check.
 */
package app.panorama.visualizer;

import scene.animation.FloatProperty;
import scene.element.model.ArcModel;

import java.util.ArrayList;
import java.util.List;

public class PanoramaPathManager {

    public List<FloatProperty> points = new ArrayList<>();
    public ArcModel listener;

    public FloatProperty addPoint(float rotation) {
        FloatProperty property = new FloatProperty();
        property.setValue(rotation);
        points.add(property);
        listener.addArc(property);
        return property;
    }

    public void removePoint(FloatProperty point) {
        listener.removeArc(point);
        points.remove(point);
    }

    public void setListener(ArcModel listener) {
        this.listener = listener;
    }
}
