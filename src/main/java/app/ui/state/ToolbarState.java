/*
 * Holds a toolbar's Panorama mode and four independent flags: visible, enabled, loading and
 * locked.
 */
package app.ui.state;

import app.panorama.model5.Panorama;

public class ToolbarState {

    public ToolbarState(){

    }

    public Panorama mode;
    /**
     * All four flags start false, so a new ToolbarState is not visible and not enabled until they
     * are set. No setter limits the combinations, so loading and locked can both be true at once.
     */
    public boolean visible, enabled, loading,  locked;

    public Panorama getMode() {
        return mode;
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getLoading() {
        return loading;
    }

    public boolean getLocked() {
        return locked;
    }

    public void setMode(Panorama mode) {
        this.mode = mode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

}
