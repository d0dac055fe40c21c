/*
 * Takes its layer list and enabled flag from a LayerListBuilder. The list reference is shared with
 * the builder, not copied.
 */
package app.panorama.model2;

import app.panorama.model5.Panorama;

import java.util.List;

public class LayerList {
    public List<Panorama> layers;
    public boolean enabled;

    public LayerList(LayerListBuilder builder) {
        this.layers = builder.getLayers();
        this.enabled = builder.isEnabled();
    }

    public boolean isEnabled() {
        return enabled;
    }
}
