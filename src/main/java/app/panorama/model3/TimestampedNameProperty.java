/*
 * Panorama property storing a name and a long timestamp beside the base title and icon; both are
 * plain mutable fields, with the name null and the timestamp zero until set.
 */
package app.panorama.model3;

public class TimestampedNameProperty extends PanoramaProperty {
    public String name;
    public long timestamp;

    public TimestampedNameProperty(String title, int icon) {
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
