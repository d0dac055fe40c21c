/*
 * Told of editable-mode changes; CarouselPresenter feeds the flag into its stream.
 */
package f.w.a.d.c.e.carousel;

public interface EditableListener {
    void onVisibilityChanged(boolean editable);
}
