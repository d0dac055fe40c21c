/*
 * Adds to FilterOption a mutable enabled flag, which is false by default.
 */
package app.panorama.model.filter;

public class ToggleableFilter extends FilterOption {

    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
