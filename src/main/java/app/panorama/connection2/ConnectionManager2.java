/*
 * Tracks the overlays and connection lines currently selected around one reference panorama.
 * loadConnections sets that panorama and seeds the lines touching it. addOverlay and addSegments
 * select overlays, making each marker draggable and its label visible, and add the lines between
 * each overlay and the reference panorama. removeSegment undoes this for one overlay but keeps
 * lines still shared with another selected overlay. refreshAll locks the lines and shows labels,
 * releaseAll unlocks them, hides labels and stops dragging, and clearAll only empties both lists.
 * loadConnections must come before addOverlay, because refreshConnections reads panoramaInfo.
 */
package app.panorama.connection2;

import app.model.tour.changes.PanoramaRecord;
import app.panorama.geolocalize.PanoramaCollection;
import app.panorama.model5.Panorama;
import app.panorama.overlay.OverlayItem;
import app.panorama.overlay.OverlayManager;
import map.lock.overlay.LockOverlayManager;
import map.lock.overlay.LockSegment;

import java.util.ArrayList;
import java.util.List;

public class ConnectionManager2 {
    public LockOverlayManager connectionHelper;
    public OverlayManager overlayManager;
    /**
     * refreshConnections keeps the segments it adds unique, but loadConnections and addConnection
     * append without checking for duplicates.
     */
    public ArrayList<LockSegment> connectionLines;
    public ArrayList<OverlayItem> overlays;
    public PanoramaCollection mapHost;
    /**
     * Reference panorama set by loadConnections; every overlay added afterwards is connected
     * against this one.
     */
    public Panorama panoramaInfo;

    public ConnectionManager2(PanoramaCollection mapHost, OverlayManager overlayManager,  LockOverlayManager connectionHelper) {
        this.mapHost = mapHost;
        this.overlayManager = overlayManager;
        this.connectionHelper = connectionHelper;

        this.connectionLines = new ArrayList<>();
        this.overlays = new ArrayList<>();
    }

    private void refreshConnections(Panorama path) {
        ArrayList<LockSegment> connections = this.connectionHelper.findSegmentsBetween(path, this.panoramaInfo);
        // Removing before adding leaves each found segment in the list exactly once, moved to the
        // end, even when the same overlay is added twice.
        this.connectionLines.removeAll(connections);
        this.connectionLines.addAll(connections);
    }

    public void addSegments(List<PanoramaRecord> changes) {
        int size = changes.size();
        for( int i = 0; i < size; i++ ) {
            // Each panorama must already have an item in overlayManager, since addOverlay uses the
            // lookup result without checking it.
            addOverlay(changes.get(i).getPanorama());
        }
    }

    public void loadConnections(Panorama path) {
        this.panoramaInfo = path;
        this.connectionLines.addAll(connectionHelper.segmentsTouching(path));
    }

    // Removes the lines touching the panorama, except those still touching another selected overlay
    public void removeConnections(Panorama path) {
        ArrayList<LockSegment> connections = LockOverlayManager.filterTouching(this.connectionLines, path);
        int size = overlays.size();

        // Example: lines A–B and A–C touch A; if C's item is still in overlays, A–C is taken out
        // of the removal set and only A–B leaves connectionLines.
        for( int i = 0; i < size; i++ ) {
            OverlayItem item = this.overlays.get(i);
            ArrayList<LockSegment> overlap = LockOverlayManager.filterTouching(connections, item.getState().getSegment().getPanorama());
            if( overlap.size() > 0 ) {
                connections.removeAll(overlap);
            }
        }
        this.connectionLines.removeAll(connections);
    }

    public void removeOverlay(Panorama path) {
        // The item is looked up by panorama id in this manager's own selection, then made
        // non-draggable and label-hidden before it is dropped.
        OverlayItem item = OverlayManager.findItemInListByData(overlays, path);
        item.setClickable(false);
        item.setLabelVisible(false);
        overlays.remove(item);
    }

    public void refreshAll() {
        LockOverlayManager.lockAll(this.connectionLines);
        OverlayManager.selectItems(this.overlays, overlayManager.getStyleBuilder());
    }

    public void addOverlay(Panorama path) {
        OverlayItem overlay = this.overlayManager.findItemByData(path);
        overlay.setClickable(true);
        overlay.setLabelVisible(true);
        this.overlays.add(overlay);
        refreshConnections(path);
    }

    public void releaseAll() {
        // Resets lock, label and dragging state but leaves both lists filled; clearAll is what
        // empties them.
        if( this.connectionLines != null ) {
            LockOverlayManager.unlockAll(this.connectionLines);
        }
        if( this.overlays != null ) {
            OverlayManager.hideItems(this.overlays);
            this.overlayManager.deselectItems(this.overlays);
        }
    }

    public void removeSegment(Panorama path) {
        // The overlay must be dropped first, otherwise removeConnections would find the panorama's
        // own item in overlays and keep every line touching it.
        removeOverlay(path);
        removeConnections(path);
    }

    public ArrayList<OverlayItem> getOverlays() {
        return this.overlays;
    }

    public ArrayList<LockSegment> getConnectionLines() {
        return this.connectionLines;
    }

    public void addConnection(long id1, long id2) {
        LockSegment line = connectionHelper.findSegment(id1, id2);
        // The found line is colored and appended with no duplicate check.
        line.setColor(true);

        this.connectionLines.add(line);
    }

    public void clearAll() {
        // Only the references are forgotten; lines and markers keep their current lock and
        // visibility, which releaseAll is the method that resets.
        this.connectionLines.clear();
        this.overlays.clear();
    }

    public void removeConnection(Panorama path1, Panorama path2) {
        // The line is located by the two panorama ids, and that index is passed straight to
        // remove.
        int index = LockOverlayManager.indexOfSegment(this.connectionLines, path1.getId(), path2.getId());
        this.connectionLines.remove(index);
    }
}
