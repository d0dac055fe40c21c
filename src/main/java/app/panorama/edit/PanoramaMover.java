/*
 * Drags an anchor panorama to a new position and carries along the far endpoint of each locked
 * segment by the same latitude and longitude change. init must supply the segments and anchor
 * before moveTo; unlocked segments leave their far endpoint in place, yet every segment's label is
 * repositioned.
 */
package app.panorama.edit;

import com.google.android.gms.maps.model.LatLng;

import app.model.tour.changes.PanoramaRecord;
import app.panorama.model5.PanoramaLocation;
import map.lock.overlay.LockSegment;

import java.util.List;

public class PanoramaMover
{
    public List<LockSegment> panoramas;

    public PanoramaRecord anchor;

    public void init( List<LockSegment> panoramas, PanoramaRecord anchor )
    {
        this.panoramas = panoramas;
        this.anchor = anchor;
    }

    /**
     * The delta is taken before the anchor is overwritten; e.g. moving the anchor from (10, 20) to
     * (10.5, 19) shifts each locked far endpoint by (0.5, -1).
     */
    public void moveTo( LatLng newPosition )
    {
        LatLng oldPosition = anchor.getPanorama().getInfo().toLatLng();

        double latitudeDelta  = newPosition.latitude - oldPosition.latitude;
        double longitudeDelta = newPosition.longitude - oldPosition.longitude;

        anchor.getPanorama().getInfo().setLatitude( newPosition.latitude );
        anchor.getPanorama().getInfo().setLongitude( newPosition.longitude );

        for ( int i = 0, count = panoramas.size(); i < count; i++ )
        {
            // A locked segment drags its other endpoint along with the anchor
            if ( panoramas.get( i ).getEntry().isLocked() ) {
                PanoramaLocation location = panoramas.get( i ).otherEndpoint( anchor.getPanorama() ).getPanorama().getInfo();

                location.setLatitude( location.getLatitude() + latitudeDelta );
                location.setLongitude( location.getLongitude() + longitudeDelta );
            }
            panoramas.get( i ).updateLabelPosition();
        }
    }

    public PanoramaRecord getAnchor()
    {
        return anchor;
    }
}
