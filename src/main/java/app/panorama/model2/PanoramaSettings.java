/*
 * Holds the display options for a panorama view, all read once from a PanoramaSettingsBuilder in
 * the constructor. Later changes to the builder's fields do not affect these settings, though any
 * objects they reference are shared with the builder.
 */
package app.panorama.model2;

import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;

public class PanoramaSettings {
    public String path;
    public Panorama source;
    /**
     * Null when the builder's format was never set, as on the completion path of PanoramaLoader.
     */
    public Nadir format;
    public boolean showControls;
    public LayerList layers;
    public float fov;
    public boolean loop;

    public PanoramaSettings(PanoramaSettingsBuilder builder) {
        this.source = builder.getSource();
        this.path = builder.getPath();
        this.format = builder.getFormat();
        this.showControls = builder.isShowControls();
        this.layers = builder.getLayers();
        this.fov = builder.getFov();
        this.loop = builder.isLoop();
    }

    public Nadir getFormat() {
        return format;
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
}
