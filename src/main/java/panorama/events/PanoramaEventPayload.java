package panorama.events;

import app.model.tour.changes.PanoramaRecord;
import f.m.a.e.n.r.w_2;

/**
 * Groups a marker with start and end records, each stored as given.
 */
public class PanoramaEventPayload {

    public final w_2 marker;
    public final PanoramaRecord start;
    public final PanoramaRecord end;

    public PanoramaEventPayload(w_2 markerToGeolocalize, PanoramaRecord start, PanoramaRecord end) {
        this.marker = markerToGeolocalize;
        this.start = start;
        this.end = end;
    }

    public PanoramaRecord getMarker() {
        return start;
    }

    public w_2 getStart() {
        return marker;
    }

    public PanoramaRecord getEnd() {
        return end;
    }
}
