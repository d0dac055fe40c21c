/*
 * Fluent builder for PanoramaSettings. Each setter stores one field and returns this, so calls can
 * chain in any order before build. build snapshots the current values into a new PanoramaSettings,
 * so one builder can produce several settings objects.
 */
package app.panorama.model2;

import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;

public class PanoramaSettingsBuilder {

    public String path;
    public Panorama source;
    public Nadir format;
    /**
     * showControls defaults to true. fov starts at 0 and loop at false, while path, source, format
     * and layers are null until set.
     */
    public boolean showControls = true;
    public LayerList layers;
    public float fov;
    public boolean loop;

    public PanoramaSettingsBuilder setSource(Panorama source) {
        this.source = source;
        return this;
    }

    public PanoramaSettingsBuilder setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public Panorama getSource() {
        return source;
    }

    public String getPath() {
        return path;
    }

    public LayerList getLayers() {
        return layers;
    }

    public float getFov() {
        return fov;
    }

    public boolean isShowControls() {
        return showControls;
    }

    public boolean isLoop() {
        return loop;
    }

    public PanoramaSettingsBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    public Nadir getFormat() {
        return format;
    }

    public PanoramaSettingsBuilder setShowControls(boolean showControls) {
        this.showControls = showControls;
        return this;
    }

    public PanoramaSettingsBuilder setFormat(Nadir format) {
        this.format = format;
        return this;
    }

    public PanoramaSettingsBuilder setFov(float fov) {
        this.fov = fov;
        return this;
    }

    public PanoramaSettingsBuilder setLayers(LayerList layers) {
        this.layers = layers;
        return this;
    }

    /**
     * Nothing is checked here, so a null path or source passes straight through into the settings.
     */
    public PanoramaSettings build() {
        return new PanoramaSettings(this);
    }
}
