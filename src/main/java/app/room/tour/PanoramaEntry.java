/*
 * Holds one row of a joined query in which the columns of a Tour, a PanoramasGroup and a Panorama
 * sit side by side. Room builds each of the three objects from its own share of those columns.
 */
package app.room.tour;

import androidx.room.Embedded;

import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;

public class PanoramaEntry {

    @Embedded
    public Tour tour;

    /**
     * The three embedded objects have no prefix, so their column names must not clash, or Room
     * cannot tell which object a column belongs to.
     */
    @Embedded
    public PanoramasGroup group;

    @Embedded
    public Panorama panorama;

    public PanoramaEntry() {
    }

    public void setTour(Tour tour) {
        this.tour = tour;
    }

    public PanoramasGroup getGroup() {
        return group;
    }

    public Tour getTour() {
        return tour;
    }

    public void setGroup(PanoramasGroup group) {
        this.group = group;
    }

    public Panorama getPanorama() {
        return panorama;
    }

    public void setPanorama(Panorama panorama) {
        this.panorama = panorama;
    }
}
