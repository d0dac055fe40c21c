/*
 * Tracks a LoadStage alongside the Panorama it concerns.
 */
package app.ui.state;

import app.panorama.model5.Panorama;

public class LoadState {

    /**
     * The stage is null until setStage is called, because nothing assigns NONE automatically.
     */
    public LoadStage stage;

    public Panorama mode;

    public enum LoadStage { STARTING, VISUALIZED, NONE}

    public LoadStage getStage() {
        return stage;
    }

    public Panorama getMode() {
        return mode;
    }

    public void setStage(LoadStage stage) {
        this.stage = stage;
    }

    public void setMode(Panorama mode) {
        this.mode = mode;
    }
}
