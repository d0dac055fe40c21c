/*
 * Moves and rotates a connected chain of panoramas as one group around an anchor panorama, writing
 * new coordinates and headings straight into each panorama's location data. initialize must run
 * first: it asks the lock overlay manager for the segments connected to the anchor, collects the
 * anchor plus each endpoint of the first segment group as markers, and looks up one overlay item
 * per marker. moveTo, rotate and rotateAround each change marker positions, then reposition every
 * segment label in both groups, then move each overlay item onto its panorama. The distance and
 * angle caches persist across rotations, so each rotation is measured from the layout first seen,
 * and the optional listener hears of each load or change.
 */
package app.panorama.edit;

import android.util.LongSparseArray;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.SphericalUtil;
import app.api.ServiceLocator;
import app.model.tour.changes.PanoramaRecord;
import panorama.events.ModelEventListener;
import panorama.events.ModelsChangedEvent;
import panorama.events.ModelsLoadedEvent;
import app.panorama.geolocalize.PanoramaCollection;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.panorama.overlay.OverlayItem;
import app.panorama.overlay.OverlayManager;
import map.lock.overlay.LockOverlayManager;
import map.lock.overlay.LockSegment;

import java.util.ArrayList;
import java.util.List;

public class PanoramaChainController
{
    /**
     * Pivot for rotate and reference point for moveTo; initialize puts it first in markers, so
     * index 0 is the anchor.
     */
    public PanoramaRecord anchorMarker;

    /**
     * Panoramas moved by every operation, kept free of duplicates by equals.
     */
    public List<PanoramaRecord> markers;

    /**
     * Parallel to markers by index, one looked-up overlay per marker; null entries are skipped
     * when overlays are moved.
     */
    public List<OverlayItem> overlays;

    /**
     * Segments whose endpoints become markers.
     */
    public List<LockSegment> firstGroup;

    /**
     * Segments reported in the load event and relabelled after each move, but whose endpoints are
     * not added as markers.
     */
    public List<LockSegment> secondGroup;

    /**
     * Keyed by panorama id: heading in degrees from the pivot to that panorama, recorded the first
     * time it is rotated.
     */
    public LongSparseArray<Double> distances;
    /**
     * Keyed by panorama id: heading from the panorama back to the pivot, and the panorama's own
     * heading, both recorded on first rotation; adjustHeading measures turns against them.
     */
    public LongSparseArray<Pair<Double, Float>> anglePairs;

    /**
     * Added to the angle passed to rotate; rotateAround does not use it.
     */
    public float rotationOffset;

    public OverlayManager overlayFactory;
    public LockOverlayManager repository;

    /**
     * Optional; it must be set before initialize to receive the load event.
     */
    public ModelEventListener listener;

    public PanoramaChainController( OverlayManager overlayManager,
                                    LockOverlayManager repository )
    {
        this.overlayFactory = overlayManager;
        this.repository = repository;
    }

    /**
     * Two segments sharing an endpoint would otherwise add that panorama twice and move it twice;
     * the check is a linear search by equals.
     */
    private void addMarker( PanoramaRecord marker )
    {
        if ( markers.contains( marker ) ) {
            return;
        }

        markers.add( marker );
    }

    /**
     * Places each overlay item at the current location of the panorama its own segment state
     * points to, so it must run after positions change.
     */
    private void updateOverlays()
    {
        for ( int i = 0, count = overlays.size(); i < count; i++ )
        {
            OverlayItem overlay = overlays.get( i );
            if ( overlay == null ) {
                continue;
            }

            LatLng position = overlay.getState().getSegment().getPanorama().getInfo().toLatLng();
            overlay.moveTo( position );
        }
    }

    /**
     * Every marker, anchor included, gets the anchor-to-target difference in plain degrees, so the
     * anchor lands on target and the others keep their offsets; e.g. anchor (10, 20) and target
     * (10.5, 19.5) add (0.5, -0.5) to all.
     */
    public void moveTo( LatLng target )
    {
        LatLng anchorPosition = anchorMarker.getPanorama().getInfo().toLatLng();

        double deltaLatitude = target.latitude - anchorPosition.latitude;
        double deltaLongitude = target.longitude - anchorPosition.longitude;

        shiftMarkers( deltaLatitude, deltaLongitude );
        refreshOverlays();

        updateOverlays();
    }

    /**
     * Creates fresh lists and empty caches, so earlier rotation state is dropped and the next
     * rotation caches again from the current layout.
     */
    public void initialize( PanoramaRecord anchorMarker )
    {
        this.anchorMarker = anchorMarker;

        this.markers = new ArrayList<>();
        this.overlays = new ArrayList<>();

        this.distances = new LongSparseArray<>();
        this.anglePairs = new LongSparseArray<>();

        Pair<ArrayList<LockSegment>, ArrayList<LockSegment>> map = repository.expandConnected( anchorMarker );
        this.firstGroup = map.first;
        this.secondGroup = map.second;

        int firstGroupCount = firstGroup.size();

        // The anchor goes in before the endpoints, so addMarker skips it when it appears as an
        // endpoint and it stays at index 0.
        markers.add( anchorMarker );

        for ( int i = 0; i < firstGroupCount; i++ )
        {
            LockSegment edge = firstGroup.get( i );

            addMarker( edge.getEntry().getStart() );
            addMarker( edge.getEntry().getEnd() );
        }

        for ( int i = 0, count = markers.size(); i < count; i++ )
        {
            overlays.add(
                    overlayFactory.findItemByData( markers.get( i ).getPanorama() )
                          );
        }

        if ( listener != null )
        {
            // The event gets one list joining both groups plus the overlays and markers; the
            // double brace builds an anonymous ArrayList subclass that fills itself on
            // construction.
            listener.onModelEvent(
                    new ModelsLoadedEvent( new ArrayList<LockSegment>()
                    {{
                        addAll( firstGroup );
                        addAll( secondGroup );
                    }}, overlays, markers )
                                 );
        }
    }

    /**
     * Each marker keeps its current distance from the anchor but is set at its cached
     * anchor-to-marker heading plus rotationOffset, so the angle is absolute against the first
     * cached layout rather than added to the last rotation.
     */
    private void applyRotation( float rotationOffset )
    {
        int count = markers.size();

        Panorama anchor = anchorMarker.getPanorama();
        LatLng anchorPosition = anchor.getInfo().toLatLng();

        for ( int i = 0; i < count; i++ )
        {
            PanoramaRecord node = markers.get( i );
            PanoramaLocation nodeLocation = node.getPanorama().getInfo();

            LatLng nodePosition = nodeLocation.toLatLng();

            // Holds the great-circle distance in metres from the anchor, while distance below
            // holds a heading in degrees, matching computeOffset's distance-then-heading
            // arguments.
            double bearing = SphericalUtil.computeDistanceBetween( anchorPosition, nodePosition );
            double distance = distanceFor( anchor, node.getPanorama(), rotationOffset );

            LatLng rotated = SphericalUtil.computeOffset( anchorPosition, bearing, distance );

            nodeLocation.setLatitude( rotated.latitude );
            nodeLocation.setLongitude( rotated.longitude );

            // Index 0 is the anchor, whose zero distance from itself keeps it in place; its
            // heading is left alone here, unlike in rotateMarkers.
            if ( i > 0 ) {
                adjustHeading( node.getPanorama(), anchor );
            }
        }

        if ( listener != null )
        {
            listener.onModelEvent( new ModelsChangedEvent( markers ) );
        }
    }

    private void shiftMarkers( double deltaLatitude, double deltaLongitude )
    {
        int count = markers.size();

        for ( int i = 0; i < count; i++ )
        {
            PanoramaLocation location = markers.get( i ).getPanorama().getInfo();

            location.setLatitude( location.getLatitude() + deltaLatitude );
            location.setLongitude( location.getLongitude() + deltaLongitude );
        }

        if ( listener != null )
        {
            listener.onModelEvent( new ModelsChangedEvent( markers ) );
        }
    }

    /**
     * With a cached heading of 40, rotationOffset 10 and angle 20, a marker is placed at heading
     * 70 from the anchor; positions change before labels and overlay items follow them.
     */
    public void rotate( float angle )
    {
        applyRotation( angle + rotationOffset );
        refreshOverlays();

        updateOverlays();
    }

    /**
     * Label positions come from endpoint coordinates, so this must follow any position change.
     */
    private void refreshOverlays()
    {
        for ( int i = 0, count = firstGroup.size(); i < count; i++ )
        {
            firstGroup.get( i ).updateLabelPosition();
        }

        for ( int i = 0, count = secondGroup.size(); i < count; i++ )
        {
            secondGroup.get( i ).updateLabelPosition();
        }
    }

    /**
     * Pivots on the given record instead of the stored anchor, without adding rotationOffset.
     */
    public void rotateAround( float rotationAngle, PanoramaRecord anchorMarker )
    {
        rotateMarkers(rotationAngle, anchorMarker);

        refreshOverlays();

        updateOverlays();
    }

    /**
     * Same placement as applyRotation, but every marker including the pivot has its heading
     * adjusted; cached headings are reused as first recorded, whichever pivot they were taken
     * against.
     */
    private void rotateMarkers( float rotationOffset, PanoramaRecord anchorMarker )
    {
        int count = markers.size();

        Panorama anchor = anchorMarker.getPanorama();
        LatLng anchorPosition = anchor.getInfo().toLatLng();

        for ( int i = 0; i < count; i++ )
        {
            PanoramaRecord node = markers.get( i );
            PanoramaLocation nodeLocation = node.getPanorama().getInfo();

            LatLng nodePosition = nodeLocation.toLatLng();

            double bearing = SphericalUtil.computeDistanceBetween( anchorPosition, nodePosition );
            double distance = distanceFor( anchor, node.getPanorama(), rotationOffset );

            LatLng rotated = SphericalUtil.computeOffset( anchorPosition, bearing, distance );

            nodeLocation.setLatitude( rotated.latitude );
            nodeLocation.setLongitude( rotated.longitude );

            adjustHeading( node.getPanorama(), anchor );
        }

        if ( listener != null )
        {
            listener.onModelEvent( new ModelsChangedEvent( markers ) );
        }
    }

    // The first call per panorama caches its initial values, later rotations build on them
    private double distanceFor( final Panorama rotation,
                                final Panorama panorama,
                                final float rotationAngle )
    {
        // The first parameter is the pivot; the result is the cached pivot-to-panorama heading
        // plus rotationAngle.
        final Double distance = distances.get( panorama.getId() );
        if ( distance == null )
        {
            final double newDistance = SphericalUtil.computeHeading( rotation.getInfo().toLatLng(),
                    panorama.getInfo().toLatLng() );

            distances.put( panorama.getId(), newDistance );

            // The reverse heading is stored with the current panorama heading so adjustHeading can
            // later turn the panorama by how far its view of the pivot has swung.
            final double newBearing = SphericalUtil.computeHeading( panorama.getInfo().toLatLng(),
                    rotation.getInfo().toLatLng() );

            anglePairs.put( panorama.getId(),
                    new Pair<>( newBearing, panorama.getHeading() ) );

            return newDistance + rotationAngle;
        }

        return distance + rotationAngle;
    }

    /**
     * Reads the pair stored by distanceFor, so distanceFor must already have run for this
     * panorama.
     */
    private void adjustHeading( Panorama panorama, Panorama anchor )
    {
        Pair<Double, Float> data = anglePairs.get( panorama.getId() );

        double anchorBearing = SphericalUtil.computeHeading(
                panorama.getInfo().toLatLng(),
                anchor.getInfo().toLatLng()
                                        );

        double deltaBearing = anchorBearing - data.first;
        // The heading turns by as much as the bearing to the anchor has moved since caching, so
        // with a 30 degree bearing shift a heading of 100 becomes 130 before normalising.
        float heading = data.second + ( (float) deltaBearing );

        panorama.setHeading(
                ServiceLocator.getStorageService().normalizeAngle( heading )
                           );
    }

    public List<PanoramaRecord> getMarkers()
    {
        return markers;
    }

    public void setRotationOffset( float rotationOffset )
    {
        this.rotationOffset = rotationOffset;
    }

    /**
     * Matches by panorama id through PanoramaCollection, not by equals as addMarker does.
     */
    public boolean containsMarker( PanoramaRecord marker )
    {
        return PanoramaCollection.findPanoramaInList(
                marker.getPanorama().getId(),
                markers
                                ) != null;
    }

    public PanoramaRecord getAnchor()
    {
        return anchorMarker;
    }

    public void setListener( ModelEventListener listener )
    {
        this.listener = listener;
    }
}
