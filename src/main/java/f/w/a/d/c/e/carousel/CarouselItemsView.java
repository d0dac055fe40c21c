/*
 * Receives each rebuilt carousel item list from CarouselPresenter on the Android main thread.
 */
package f.w.a.d.c.e.carousel;

import app.ui.state.GalleryState;

import java.util.List;

public interface CarouselItemsView {
    void onItemsChanged(List<GalleryState> items);
}
