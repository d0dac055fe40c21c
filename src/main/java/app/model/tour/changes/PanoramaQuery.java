/*
 * Groups a Tour, a filter choice and a Panorama as mutable fields; the field named panorama holds
 * a Tour, while the Panorama is kept in info.
 */
package app.model.tour.changes;

import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.panorama.model.filter.PanoramaFilter;

public class PanoramaQuery {
    public Tour panorama;
    public PanoramaFilter filter;
    public Panorama info;

    public Panorama getInfo() {
        return info;
    }

    public PanoramaFilter getFilter() {
        return filter;
    }

    public Tour getPanorama() {
        return panorama;
    }

    public void setInfo(Panorama info) {
        this.info = info;
    }

    public void setFilter(PanoramaFilter filter) {
        this.filter = filter;
    }

    public void setPanorama(Tour panorama) {
        this.panorama = panorama;
    }
}
