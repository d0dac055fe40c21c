/*
 * Panorama property holding two strings, first and second, alongside the base title and icon; both
 * are null until set and are stored as given.
 */
package app.panorama.model3;

public class StringPairProperty extends PanoramaProperty {
    public String first;
    public String second;

    public StringPairProperty(String title, int icon) {
        super(title, icon);
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
