/*
 * Holds an EditAction and two Panorama references. The empty constructor sets nothing, so all
 * three are set later through the setters or the public fields.
 */
package app.ui.state;

import app.panorama.model5.Panorama;

public class EditState {

    /**
     * This field has no initializer, so it starts as null, not NONE. Code that reads it must
     * handle null as well as the three enum values.
     */
    public EditAction action;

    public Panorama primaryMode, secondaryMode;

    public enum EditAction { CREATE, EDIT, NONE }

    public EditState(){

    }

    public void setAction(EditAction action) {
        this.action = action;
    }

    public EditAction getAction() {
        return action;
    }

    public Panorama getPrimaryMode() {
        return primaryMode;
    }

    public Panorama getSecondaryMode() {
        return secondaryMode;
    }

    public void setPrimaryMode(Panorama primaryMode) {
        this.primaryMode = primaryMode;
    }

    public void setSecondaryMode(Panorama secondaryMode) {
        this.secondaryMode = secondaryMode;
    }

}
