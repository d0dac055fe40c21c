/*
 * Bundles a Polyline with two PanoramaRecord values, start and end, into one payload that
 * ResultListener receives.
 */
package panorama.events;

import app.model.tour.changes.PanoramaRecord;
import com.google.android.gms.maps.model.Polyline;

public class PanoramaEventPayload {

    public final Polyline marker;
    public final PanoramaRecord start;
    public final PanoramaRecord end;

    /**
     * The Polyline argument is stored in the field marker, while start and end are stored in
     * fields of the same names.
     */
    public PanoramaEventPayload(Polyline markerToGeolocalize, PanoramaRecord start, PanoramaRecord end) {
        this.marker = markerToGeolocalize;
        this.start = start;
        this.end = end;
    }

    public PanoramaRecord getMarker() {
        return start;
    }

    public Polyline getStart() {
        return marker;
    }

    public PanoramaRecord getEnd() {
        return end;
    }
}
