/*
 * Immutable holder for two Panorama values delivered as one unit; the constructor stores first and
 * second in the order given, and the two getters return them without change.
 */
package panorama.events;

import app.panorama.model5.Panorama;

public class DualPanoramaPair {
    public final Panorama first;
    public final Panorama second;

    public DualPanoramaPair(Panorama first, Panorama second) {
        this.first = first;
        this.second = second;
    }

    public Panorama getSecond() {
        return second;
    }

    public Panorama getFirst() {
        return first;
    }
}
