/*
 * Creates arc render objects through ArrowArcRenderer, keeps them in a local list keyed by their
 * owning FloatProperty, and mirrors each add or remove into the shared registry under the
 * ARROW_ARC key.
 */
package scene.element.model;

import app.vr.pointer.PointerStyle;
import scene.element.ItemRegistry;
import scene.animation.FloatProperty;
import scene.element.render.ArrowArcRenderer;
import scene.arrow.ArcObject;

import java.util.ArrayList;
import java.util.List;

public class ArcModel extends ModelBase {

    public ArrowArcRenderer renderer;
    public List<ArcObject> arcs;

    public ArcModel(ItemRegistry registry, ArrowArcRenderer renderer) {
        super(registry);
        this.renderer = renderer;
        arcs = new ArrayList<>();
    }

    public void addArc(FloatProperty owner) {
        ArcObject arc = renderer.createItem(1, owner);
        // The matrix is updated before registration, and registration notifies listeners with this
        // arc included.
        arc.updateMatrix();
        arcs.add(arc);
        registry.addItem(PointerStyle.ARROW_ARC, arc);
    }

    /**
     * Matches the owner by reference and returns the first such arc, or null when no arc has that
     * owner.
     */
    public ArcObject findArc(FloatProperty owner) {
        int i = 0, size = arcs.size();
        boolean found = false;
        ArcObject result = null;

        while (i < size && !found) {
            result = arcs.get(i);
            if (result.getOwner() == owner) {
                found = true;
            }
            i++;
        }
        return found ? result : null;
    }

    public void removeArc(FloatProperty owner) {
        ArcObject arc = findArc(owner);
        registry.removeItem(PointerStyle.ARROW_ARC, arc);
        arcs.remove(arc);
    }

}
