/*
 * Redraw callback; GalleryItem implements it, and ThumbnailLoader calls it after setting an image
 * URI.
 */
package f.w.a.d.p.state;

public interface Refreshable {
    void refresh();
}
