/*
 * Panorama property with its own title field; the constructor passes its title only to the base
 * class, so getTitle returns null until setTitle is called.
 */
package app.panorama.model3;

public class TextProperty extends PanoramaProperty {
    public String title;

    public TextProperty(String title, int icon) {
        super(title, icon);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
