/*
 * Plain holder pairing a row title with an int icon id; both fields are public and mutable.
 */
package app.panorama.model3;

/**
 * Base of the panorama property rows: a title and an icon resource.
 */
public class PanoramaProperty {
    public String title;
    public int icon;

    public PanoramaProperty(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
