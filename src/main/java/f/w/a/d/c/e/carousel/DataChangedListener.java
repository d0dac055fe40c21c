/*
 * Called by PanoramaCarouselAdapter when submitted items change the leading add item.
 */
package f.w.a.d.c.e.carousel;

public interface DataChangedListener {
    void onDataChanged();
}
