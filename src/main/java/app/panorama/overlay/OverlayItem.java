/*
 * Wraps an OverlayState plus an optional secondary marker, and applies visibility, dragging and
 * position to the state's main marker, its label marker and the secondary marker, skipping any of
 * them that is null. Matching against a map marker compares marker ids; matching against data
 * compares the panorama id held in the state's record.
 */
package app.panorama.overlay;

import com.google.android.gms.maps.model.LatLng;

import app.model.tour.changes.PanoramaRecord;
import app.panorama.model5.Panorama;
import com.google.android.gms.maps.model.Marker;

public class OverlayItem {
    public OverlayState state;
    public Marker secondaryMarker;

    public OverlayItem(OverlayState state) {
        this.state = state;
    }

    public OverlayState getState() {
        return state;
    }

    public boolean matchesMarker(Marker marker) {
        Marker primaryMarker = this.state.getMarker();
        if( primaryMarker != null ) {
            // Marker ids are compared rather than references, so a different Marker object for the
            // same map marker still matches.
            return primaryMarker.getId().equals(marker.getId());
        } else {
            return false;
        }
    }

    public void setVisible(boolean isVisible) {
        Marker marker = this.state.getMarker();
        if( marker != null ) {
            marker.setVisible(isVisible);
        }
        if( secondaryMarker != null ) {
            secondaryMarker.setVisible(isVisible);
        }

        Marker label = this.state.getLabelMarker();
        if( label != null ) {
            // remember the label's previous state so it can be restored when shown again
            if( !isVisible || !this.state.isSelected() ) {
                // Example: label showing, hide → selected becomes true and the label is hidden;
                // show → the label comes back. Label already hidden, hide → selected false; show →
                // selected stays false and the label stays hidden.
                boolean isSelected = label.isVisible();
                this.state.setSelected(isSelected);
                if( isSelected ) {
                    label.setVisible(false);
                }
            } else {
                label.setVisible(true);
            }
        }
    }

    public void setClickable(boolean clickable) {
        Marker marker = this.state.getMarker();
        if( marker != null ) {
            // Clickable maps only to draggable here; visibility and click handling are not
            // touched.
            marker.setDraggable(clickable);
        }
    }

    public boolean matches(PanoramaRecord change) {
        return matchesData(change.getPanorama());
    }

    public boolean matchesData(Panorama path) {
        return this.state.getSegment().getPanorama().getId().equals(path.getId());
    }

    public boolean matchesId(long id) {
        // The long is boxed for equals, so it matches by value against the Long id.
        return this.state.getSegment().getPanorama().getId().equals(id);
    }

    public void setLabelVisible(boolean visible) {
        Marker marker = this.state.getLabelMarker();
        if( marker != null ) {
            marker.setVisible(visible);
        }
    }

    public void moveTo(LatLng position) {
        Marker marker = this.state.getMarker();
        if( marker != null ) {
            // All three markers move to the same point; the stored MarkerOptions keep their old
            // positions.
            marker.setPosition(position);
        }
        if( secondaryMarker != null ) {
            secondaryMarker.setPosition(position);
        }
        Marker labelMarker = this.state.getLabelMarker();
        if( labelMarker != null ) {
            labelMarker.setPosition(position);
        }
    }

    public void setSecondaryMarker(Marker arrowMarker) {
        this.secondaryMarker = arrowMarker;
    }

    public void setState(OverlayState overlayState) {
        this.state = overlayState;
    }
}
