/*
 * Pairs a Panorama mode with an enabled flag, which starts false until setEnabled(true) is called.
 */
package app.ui.state;

import app.panorama.model5.Panorama;

public class OptionState {

    public Panorama mode;

    public boolean enabled;


    public Panorama getMode() {
        return mode;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setMode(Panorama mode) {
        this.mode = mode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
