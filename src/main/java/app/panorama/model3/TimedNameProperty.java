/*
 * Panorama property holding a name and a long timestamp next to the base title and icon; the name
 * starts null and the timestamp zero until set.
 */
package app.panorama.model3;

public class TimedNameProperty extends PanoramaProperty {
    public String name;
    public long timestamp;

    public TimedNameProperty(String title, int icon) {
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
}
