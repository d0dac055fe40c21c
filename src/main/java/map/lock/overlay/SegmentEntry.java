/*
 * Holds the data behind one segment: the connection whose flag is the lock state, the start and
 * end records, and the label, polyline and polyline options once they have been created. Lock
 * reads and writes go straight to the connection.
 */
package map.lock.overlay;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import app.model.tour.changes.PanoramaRecord;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;

public class SegmentEntry
{
    public PanoramaArrowConnection item;
    public PanoramaRecord start;
    public PanoramaRecord end;
    public Marker label;
    public Polyline marker;
    /**
     * The options from drawPolyline, kept apart from the live Polyline in marker.
     */
    public PolylineOptions polyline;

    // constructor

    public SegmentEntry(PanoramaArrowConnection seg, PanoramaRecord first, PanoramaRecord second)
    {
        item = seg;
        start = first;
        end = second;
    }

    // getters and setters

    public void setItem(PanoramaArrowConnection item) { this.item = item; }

    public PanoramaRecord getStart() { return start; }

    public Marker getLabel() { return label; }

    public PanoramaArrowConnection getItem() { return item; }

    public Polyline getMarker() { return marker; }

    public PolylineOptions getPolyline() { return polyline; }

    /**
     * Returns the end record's panorama, not a number.
     */
    public Panorama getEndId() { return end.getPanorama(); }

    public PanoramaRecord getEnd() { return end; }

    /**
     * Reads the connection's flag, so the item must be set.
     */
    public boolean isLocked() { return item.isLocked(); }

    public Panorama getStartId() {
        return start.getPanorama();
    }

    public void setEnd(PanoramaRecord second) {
        end = second;
    }

    public void setStart(PanoramaRecord first) {
        start = first;
    }

    public void setPolyline(PolylineOptions p) { polyline = p; }

    public void setMarker(Polyline marker) { this.marker = marker; }

    public void setLabel(Marker label) { this.label = label; }

    public void setLockedState(boolean lock) { item.setLocked(lock); }
}
