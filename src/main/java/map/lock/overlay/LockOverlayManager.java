/*
 * Keeps the map overlays that show links between panoramas, one LockSegment each, and lets callers
 * find, remove, lock, recolour and show or hide them. Each segment's SegmentEntry holds the two
 * PanoramaRecord endpoints, the PanoramaArrowConnection that stores the lock flag, a Polyline
 * drawn between the endpoints and a Marker label at its midpoint. Polyline visibility follows the
 * current layer in map: a segment is shown only when both endpoints lie on that layer. The locked
 * flag decides whether labels are shown, and expandConnected walks from one panorama through
 * chains of locked segments. Lookups by id treat a segment as undirected, so either endpoint order
 * matches.
 */
package map.lock.overlay;

import android.util.Pair;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import com.brivolin.app.R;

import app.core.AppUtils;
import app.icon.IconCache;
import app.model.tour.changes.PanoramaRecord;
import app.panorama.model5.Layer;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;

import java.util.ArrayList;
import java.util.List;

public class LockOverlayManager
{
    /**
     * Packed ARGB ints for polylines: red marks the default or unlocked colour, blue the colour
     * set by lockSegment and lockAll.
     */
    public static final int COLOR_RED = -65536;
    public static final int COLOR_BLUE = -16776961;

    /**
     * Supplies the lock and unlock icons for labels.
     */
    public IconCache iconFactory;
    /**
     * Every segment this manager knows of; the lookups scan it in order and return the first
     * match.
     */
    public ArrayList<LockSegment> segments;
    /**
     * Whether labels should be shown; setMap reads it again when the layer changes.
     */
    public boolean locked = false;

    public Layer map; // current map

    // constructor

    public LockOverlayManager(IconCache icons) {
        iconFactory = icons;
        segments = new ArrayList<>();
    }

    public static void onSegmentAdded(LockSegment segment) { }

    // private update visibility

    private boolean updateVisibility(LockSegment segment)
    {
        // Starts out visible, so with no map or a map without an id every segment counts as on the
        // layer.
        boolean inLayer = true;

        Layer fl = segment.getEntry().getStart().getLayer();
        Layer tl = segment.getEntry().getEnd().getLayer();
        // Visible only when both endpoint layers exist and their ids equal the map's id. For
        // example, endpoints on layers with ids 3 and 3 and a map with id 3 stay visible, while 3
        // and 4 are hidden.
        if(map != null && map.getId() != null && (fl == null || tl == null || !fl.getId().equals(this.map.getId()) || !tl.getId().equals(this.map.getId()))) inLayer = false;

        // The polyline is shown or hidden here, and the result lets the caller decide about the
        // label.
        if(inLayer) segment.setMarkerLocked(true);
        else segment.setMarkerLocked(false);

        return inLayer;
    }

    public void addSegment(LockSegment segment) { segments.add(segment); }

    /**
     * The options give a red, 5 px geodesic line from start to end. They are kept on the entry,
     * but the Polyline itself is not set here, so the caller adds it to the map and passes it to
     * setMarker.
     */
    public PolylineOptions drawPolyline(LockSegment segment)
    {
        SegmentEntry entry = segment.getEntry();

        PolylineOptions  polyline = new PolylineOptions();
        polyline.add(segment.getPoints());
        polyline.width(5.0f);
        polyline.color(COLOR_RED);
        polyline.geodesic(true);
        entry.setPolyline(polyline);
        return polyline;
    }

    /**
     * After a panorama moves, this moves the line and label of every segment attached to it.
     */
    public void updateLabelPositions(PanoramaRecord record) { AppUtils.forEach(segmentsTouching(record.getPanorama()), LockSegment::updateLabelPosition); }

    /**
     * Splits the segments touching the panorama: first holds the locked ones, second the unlocked
     * ones.
     */
    private Pair<ArrayList<LockSegment>, ArrayList<LockSegment>> partitionByLock(Panorama item)
    {
        ArrayList<LockSegment> segs = segmentsTouching(item);
        ArrayList<LockSegment> non = new ArrayList<>();

        // The loop runs backwards so that removing index i does not shift entries it has not yet
        // visited.
        for(int i = segs.size() - 1; i >= 0; i--) {
            LockSegment seg = segs.get(i);
            boolean locked = seg.getEntry().isLocked();
            if(!locked) non.add(segs.remove(i));
        }

        return new Pair<>(segs, non);
    }

    public MarkerOptions createLockMarker(LockSegment segment, boolean lockMode)
    {
        // get start and end

        LatLng[] points = segment.getPoints();
        // The plain average of the two endpoints, e.g. (10, 20) and (12, 24) give (11, 22).
        double lat = (points[0].latitude + points[1].latitude) / 2.0;
        double lng = (points[0].longitude + points[1].longitude) / 2.0;

        BitmapDescriptor icon = segment.getEntry().isLocked() ?
                iconFactory.getResourceIcon(R.drawable.ic_lock_black_24dp) :
                iconFactory.getResourceIcon(R.drawable.ic_lock_open_black_24dp);

        MarkerOptions marker = new MarkerOptions();
        // Centres the icon on the midpoint rather than hanging it from its bottom edge.
        marker.anchor(0.5f, 0.5f);
        marker.position(new LatLng(lat, lng));
        marker.icon(icon);

        return marker;

    }

    /**
     * Returns null when no segment links the two ids, in either order.
     */
    public LockSegment findSegment(long firstId, long secondId) {
        LockSegment rc = null;
        boolean done = false;
        LockSegment segment = null;
        for(int i = 0, len = segments.size(); i < len && !done; i++) {
            segment = segments.get(i);
            if(segment.matchesIds(firstId, secondId)) {
                rc = segment;
                done = true;
            }
        }

        return rc;
    }

    private void setLockIcon(LockSegment seg, boolean locked) {
        // The label must already exist, since it is used without a null check.
        Marker label = seg.getEntry().getLabel();
        if(locked) label.setIcon(iconFactory.getResourceIcon(R.drawable.ic_lock_black_24dp));
        else label.setIcon(iconFactory.getResourceIcon(R.drawable.ic_lock_open_black_24dp));

    }

    /**
     * Collects segments attached to start that do not also reach end.
     */
    public ArrayList<LockSegment> findSegmentsBetween(Panorama start, Panorama end) {
        ArrayList<LockSegment> rc = new ArrayList<>();
        for(int i = 0, len = segments.size(); i < len; i++) {
            LockSegment segment = segments.get(i);
            if(!segment.touches(end) && segment.touches(start)) rc.add(segment);
        }

        return rc;
    }

    /**
     * Returns the start and end records of the segment whose polyline has the same id as the one
     * given, or null if none does.
     */
    public PanoramaRecord[] getEndpoints(Polyline marker) {
        PanoramaRecord[] rc = null;
        boolean done = false;
        LockSegment segment = null;
        for(int i = 0, len = segments.size(); i < len && !done; i++) {
            segment = segments.get(i);
            if(segment.matchesMarker(marker)) {
                rc = new PanoramaRecord[]{segment.getEntry().getStart(), segment.getEntry().getEnd()};
                done = true;
            }
        }
        return rc;
    }

    public void removeBetween(Panorama start, Panorama end) { removeSegment(start.getId(), end.getId()); }

    /**
     * The pair must match a stored segment, because the lookup result is used directly; its
     * overlays are removed from the map before it leaves the list.
     */
    public void removeSegment(long startId, long endId)
    {
        LockSegment matched = findSegment(startId, endId);
        matched.removeOverlays();
        segments.remove(matched);
    }

    /**
     * The lock flag lives on the connection, so this changes the model and then the label icon to
     * match.
     */
    public LockSegment setLockedState(LockSegment segment, boolean lock)
    {
        segment.getEntry().setLockedState(lock);
        setLockIcon(segment, lock);

        return segment;
    }

    public void removeSegmentEntry(LockSegment segment)
    {
        segment.removeOverlays();
        segments.remove(segment);
    }

    public LockSegment findSegmentBetween(Panorama start, Panorama end) {
        return findSegment(start.getId(), end.getId());
    }

    public ArrayList<LockSegment> segmentsTouching(Panorama pano)
    {
        ArrayList<LockSegment> rc = new ArrayList<>();
        for(int i = 0, len = segments.size(); i < len; i++) {
            LockSegment segment = segments.get(i);
            if(segment.touches(pano)) rc.add(segment);
        }

        return rc;
    }

    /**
     * Removes overlays first so nothing stays drawn on the map, then drops the segments and
     * returns how many there were.
     */
    public int removeSegmentsAt(Panorama pano)
    {
        ArrayList<LockSegment> matches = segmentsTouching(pano);
        int rc = matches.size();
        for(int i = 0; i < rc; i++) {
            matches.get(i).removeOverlays();
        }

        segments.removeAll(matches);

        return rc;
    }

    public void updateVisibilityAt(PanoramaRecord record)
    {
        ArrayList<LockSegment> matches = segmentsTouching(record.getPanorama());
        for(int i = 0, len = matches.size(); i < len; i++) updateVisibility(matches.get(i));

    }

    /**
     * Starting from one panorama, follows locked segments outward: each locked segment's two
     * endpoints are partitioned again, new locked segments are queued, and new unlocked ones are
     * gathered. The result is the locked chain reachable from the record and the unlocked segments
     * that border it.
     */
    public Pair<ArrayList<LockSegment>, ArrayList<LockSegment>> expandConnected(PanoramaRecord record)
    {
        Pair<ArrayList<LockSegment>, ArrayList<LockSegment>> parts = partitionByLock(record.getPanorama());

        ArrayList<LockSegment> locked = parts.first;
        // The queue starts with the first locked segments, so their endpoints are visited too.
        ArrayList<LockSegment> lockedQueue = new ArrayList<>(locked);
        ArrayList<LockSegment> unlocked = new ArrayList<>(parts.second);

        // follow locked segments through both of their endpoints

        while(lockedQueue.size() > 0) {

            LockSegment seg = lockedQueue.remove(0);
            Pair<ArrayList<LockSegment>, ArrayList<LockSegment>> curr = partitionByLock(seg.getEntry().getStartId());

            // Only segments not yet seen are added and queued, which stops cycles of locked
            // segments from looping forever.
            ArrayList<LockSegment> in = difference(locked, curr.first);
            locked.addAll(in);
            lockedQueue.addAll(in);
            unlocked.addAll(difference(unlocked, curr.second));

            Pair<ArrayList<LockSegment>, ArrayList<LockSegment>> temp = partitionByLock(seg.getEntry().getEndId());
            in = this.difference(locked, temp.first);
            locked.addAll(in);
            lockedQueue.addAll(in);
            unlocked.addAll(difference(unlocked, temp.second));

        }

        return new Pair<>(locked, unlocked);
    }

    public static void unlockAll(ArrayList<LockSegment> segments) {
        // Only recolours the polylines red; the lock flag on the connections is left as is.
        for(int i = 0, len = segments.size(); i < len; i++) segments.get(i).setColor(false);
    }

    /**
     * Gives -1 when no segment in the list links the two ids in either order.
     */
    public static int indexOfSegment(List<LockSegment> segments, long start, long end) {
        int rc = -1;

        boolean done = false;
        LockSegment segment;
        for(int i = 0, len = segments.size(); i < len && !done; i++) {
            segment = segments.get(i);
            if(segment.matchesIds(start, end)) {
                rc = i;
                done = true;
            }
        }

        return rc;
    }

    /**
     * Returns the items of l2 not in l1, in l2's order; note the argument order.
     */
    private ArrayList<LockSegment> difference(List<LockSegment> l1, List<LockSegment> l2)
    {
        ArrayList<LockSegment> rc = new ArrayList<>();
        for(int i = 0, len = l2.size(); i < len; i++) {
            LockSegment seg = l2.get(i);
            if(!l1.contains(seg)) rc.add(seg);
        }

        return rc;
    }

    /**
     * Besides finding the segment, a match flips its lock state and updates its icon, so each call
     * toggles. Returns null and changes nothing when no label matches.
     */
    public LockSegment findByLabel(Marker label)
    {
        LockSegment rc = null;
        LockSegment match = null;
        boolean done = false;
        for(int i = 0, len = segments.size(); i < len && !done; i++) {
            match = segments.get(i);
            if(match.matchesLabel(label)) {
                done = true;
                rc = match;
            }
        }

        if(done) {
            boolean lock = match.toggleLocked();
            setLockIcon(match, lock);
        }

        return rc;
    }

    /**
     * Labels become visible only where lock is true and the polyline is already visible.
     */
    public void setLocked(boolean lock) {
        locked = lock;

        LockSegment segment;
        for(int i = 0, len = segments.size(); i < len; i++) {
            segment = segments.get(i);
            segment.applyLockState(lock);
        }
    }

    /**
     * Each connection must have a stored segment, since removeSegment needs a match; the count
     * returned is the number of connections passed in.
     */
    public int removeAllItems(List<PanoramaArrowConnection> conns)
    {
        int rc = conns.size();
        PanoramaArrowConnection conn;
        for(int i = 0; i < rc; i++) {
            conn = conns.get(i);
            removeSegment(conn.getFirstPanoramaId(), conn.getSecondPanoramaId());
        }

        return rc;
    }

    /**
     * Disabled segments keep their current state. For an enabled one, being on the new layer shows
     * its label only if the manager is locked, and leaving the layer hides it.
     */
    public void setMap(Layer layer)
    {
        int num = segments.size();
        map = layer;
        for(int i = 0; i < num; i++) {
            LockSegment segment = segments.get(i);
            if(segment.isEnabled()) {
                if(updateVisibility(segment)) { if(locked) segment.applyLockState(locked); }
                else segment.applyLockState(false);
            }
        }
    }

    public Polyline findMarkerAt(LatLng loc)
    {
        Polyline rc = null;
        int len = segments.size();
        boolean found = false;
        LockSegment seg;
        Polyline mark;
        // The first polyline within the default tolerance of the location wins; every segment
        // needs a polyline here.
        for(int i = 0; i < len && !found; i++) {
            seg = segments.get(i);
            mark = seg.getEntry().getMarker();
            if(PolyUtil.isLocationOnPath(loc, mark.getPoints(), mark.isGeodesic())) {
                found = true;
                rc = mark;
            }
        }

        return rc;
    }

    public static void lockAll(ArrayList<LockSegment> segments) {
        for(int i = 0, len = segments.size(); i < len; i++) segments.get(i).setColor(true);
    }

    /**
     * Recolours by connection ids; each pair must match a stored segment.
     */
    public void lockAll(List<PanoramaArrowConnection> conns) {
        for(int i = 0, len = conns.size(); i < len; i++) lockSegment(conns.get(i).getFirstPanoramaId(), conns.get(i).getSecondPanoramaId());
    }

    public LockSegment lockSegment(long prevId, long currId)
    {
        LockSegment rc = findSegment(prevId, currId);
        // Only the colour changes to blue; the connection's lock flag is not touched.
        rc.setColor(true);
        return rc;
    }

    public static ArrayList<LockSegment> filterTouching(ArrayList<LockSegment> segments, Panorama startId)
    {

        ArrayList<LockSegment> rc = new ArrayList<>();
        for(int i = 0, len = segments.size(); i < len; i++) {
            LockSegment segment = segments.get(i);
            if(segment.touches(startId)) rc.add(segment);
        }

        return rc;
    }

    /**
     * Same search as findSegment, but over any list the caller passes.
     */
    public static LockSegment findSegmentStatic(List<LockSegment> segments, long startId, long endId) {
        int num = segments.size();
        LockSegment segment = null;
        boolean done = false;
        LockSegment rc = null;
        for(int i = 0; i < num && !done; i++) {
            segment = segments.get(i);
            if(segment.matchesIds(startId, endId)) {
                done = true;
                rc = segment;
            }
        }

        return rc;
    }
}
