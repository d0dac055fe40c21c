/*
 * Holds one link between two panoramas, through a SegmentEntry, together with an enabled flag that
 * setMap checks. It matches itself against ids, panoramas, polylines and labels, and it updates
 * its own overlays: colour, visibility, label position and removal.
 */
package map.lock.overlay;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import app.model.tour.changes.PanoramaRecord;
import app.panorama.model5.Panorama;

import java.util.Arrays;

public class LockSegment
{
    public SegmentEntry entry;
    /**
     * When false, layer changes in the manager skip this segment.
     */
    public boolean enabled;

    public LockSegment(SegmentEntry unlocked) {
        entry = unlocked;
        enabled = true;
    }

    public boolean matchesMarker(Polyline marker) {
        // Polylines are compared by their map id, not by object identity.
        return entry.getMarker().getId().equals(marker.getId());
    }

    public SegmentEntry getEntry() { return entry; }

    /**
     * A new two-element array each call, start first, taken from each panorama's info.
     */
    public LatLng[] getPoints()
    {
        LatLng[] points = new LatLng[2];
        points[0] = entry.getStart().getPanorama().getInfo().toLatLng();
        points[1] = entry.getEnd().getPanorama().getInfo().toLatLng();

        return points;
    }

    // show or hide the polyline

    public void setMarkerLocked(boolean lock) {
        Polyline m = entry.getMarker();
        // A segment without a polyline yet is ignored.
        if(m != null) m.setVisible(lock);
    }

    public void removeOverlays() {
        // Both overlays must exist here, unlike in the null-checked methods.
        entry.getMarker().remove();
        entry.getLabel().remove();
    }

    public boolean toggleLocked()
    {
        entry.setLockedState(!entry.isLocked());
        return entry.isLocked();
    }

    public void updateLabelPosition()
    {
        Polyline marker = entry.getMarker();
        Marker label = entry.getLabel();
        if(marker != null) {
            LatLng[] points = getPoints();
            // The label goes to the arithmetic midpoint, and the line is redrawn between the
            // current endpoints.
            double lat = (points[0].latitude + points[1].latitude) / 2.0;
            double lng = (points[0].longitude + points[1].longitude) / 2.0;
            label.setPosition(new LatLng(lat, lng));
            marker.setPoints(Arrays.asList(points));
        }
    }

    public boolean matchesLabel(Marker label)
    {
        return label.getId().equals(getEntry().getLabel().getId());
    }

    public boolean matchesEndpoints(Panorama curr, Panorama next)
    {
        // True for the pair in either order.
        return entry.getStartId().getId().equals(curr.getId()) && entry.getEndId().getId().equals(next.getId()) ||
                entry.getEndId().getId().equals(curr.getId()) && entry.getStartId().getId().equals(next.getId());
    }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean b) { enabled = b; }

    public void applyLockState(boolean locked) {
        Marker label = this.entry.getLabel();
        // The polyline must exist when the label does, since its visibility is read without a
        // check.
        if (label != null) label.setVisible(locked && this.entry.getMarker().isVisible());
    }

    public boolean matchesIds(long start, long end)
    {
        return entry.getStartId().getId().equals(start) && entry.getEndId().getId().equals(end) ||
                entry.getEndId().getId().equals(start) && entry.getStartId().getId().equals(end);
    }

    public PanoramaRecord otherEndpoint(Panorama currentId) {
        // If the start differs from the current panorama, start is returned, even when the current
        // panorama touches neither end. Null only when both ends equal it.
        PanoramaRecord nextId = !entry.getStartId().getId().equals(currentId.getId()) ? entry.getStart() :
                !entry.getEndId().getId().equals(currentId.getId()) ? entry.getEnd() : null;

        return nextId;
    }

    public boolean touches(Panorama curr)
    {
        return entry.getStartId().getId().equals(curr.getId()) ||
                entry.getEndId().getId().equals(curr.getId());
    }

    public void setColor(boolean b)
    {
        Polyline marker = entry.getMarker();
        if(marker != null) {
            // Blue when b is true, red otherwise.
            if(b) marker.setColor(LockOverlayManager.COLOR_BLUE);
            else marker.setColor(LockOverlayManager.COLOR_RED);
        }
    }

}
