/*
 * Holds two Panorama references and an active flag. All three are public, so both the setters and
 * direct writes to the fields change them.
 */
package app.ui.state;

import app.panorama.model5.Panorama;

public class ModeState {

    public Panorama primaryMode, secondaryMode;
    /**
     * This field starts false, so a new ModeState stays inactive until setActive(true) is called.
     */
    public boolean active;

    public Panorama getPrimaryMode() {
        return primaryMode;
    }

    public Panorama getSecondaryMode() {
        return secondaryMode;
    }

    public boolean getActive() {
        return active;
    }

    public void setPrimaryMode(Panorama primaryMode) {
        this.primaryMode = primaryMode;
    }

    public void setSecondaryMode(Panorama secondaryMode) {
        this.secondaryMode = secondaryMode;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
