/*
 * Fluent builder for LayerList. Each setter returns this, and build passes the builder itself to
 * the LayerList constructor, which reads both fields.
 */
package app.panorama.model2;

import app.panorama.model5.Panorama;

import java.util.List;

public class LayerListBuilder {
    public List<Panorama> layers;
    /**
     * Layers are enabled unless setEnabled(false) is called. The layers field stays null unless
     * setLayers is called.
     */
    public boolean enabled = true;

    public LayerListBuilder setLayers(List<Panorama> layers) {
        this.layers = layers;
        return this;
    }

    public List<Panorama> getLayers() {
        return layers;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public LayerListBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public LayerList build() {
        return new LayerList(this);
    }
}
