/*
 * Panorama property that adds a name, a long timestamp and an enabled flag to the title and icon
 * held by the base class; all are plain mutable fields, and enabled is false until setEnabled is
 * called.
 */
package app.panorama.model3;

public class FlaggedProperty extends PanoramaProperty {
    public String name;
    public long timestamp;
    public boolean enabled;

    public FlaggedProperty(String title, int icon) {
        super(title, icon);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
