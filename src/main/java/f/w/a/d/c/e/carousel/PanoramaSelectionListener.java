/*
 * Receives the newly selected panorama; CarouselPresenter stores it as the latest selection.
 */
package f.w.a.d.c.e.carousel;

import app.panorama.model5.Panorama;

public interface PanoramaSelectionListener {
    void onPanoramaSelected(Panorama panoramaData);
}
