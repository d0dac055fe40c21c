package app.panorama.overlay;

import com.google.android.gms.maps.model.LatLng;

import app.model.tour.changes.PanoramaRecord;
import app.panorama.model5.Panorama;
import f.m.a.e.n.r.q_2;

/**
 * Pairs an OverlayState with an optional secondary marker that follows the primary one for
 * visibility and position.
 */
public class OverlayItem {
    public OverlayState state;
    public q_2 secondaryMarker;

    public OverlayItem(OverlayState state) {
        this.state = state;
    }

    public OverlayState getState() {
        return state;
    }

    /**
     * Items whose primary marker is not created yet never match.
     */
    public boolean matchesMarker(q_2 marker) {
        q_2 primaryMarker = this.state.getMarker();
        if( primaryMarker != null ) {
            return primaryMarker.b().equals(marker.b());
        } else {
            return false;
        }
    }

    public void setVisible(boolean isVisible) {
        q_2 marker = this.state.getMarker();
        if( marker != null ) {
            marker.c(isVisible);
        }
        if( secondaryMarker != null ) {
            secondaryMarker.c(isVisible);
        }

        q_2 label = this.state.getLabelMarker();
        if( label != null ) {
            // remember the label's previous state so it can be restored when shown again
            if( !isVisible || !this.state.isSelected() ) {
                boolean isSelected = label.m();
                this.state.setSelected(isSelected);
                if( isSelected ) {
                    label.c(false);
                }
            } else {
                label.c(true);
            }
        }
    }

    public void setClickable(boolean clickable) {
        q_2 marker = this.state.getMarker();
        if( marker != null ) {
            marker.a(clickable);
        }
    }

    public boolean matches(PanoramaRecord change) {
        return matchesData(change.getPanorama());
    }

    public boolean matchesData(Panorama path) {
        // Throws when the item's record or panorama is null; ids are compared with equals.
        return this.state.getSegment().getPanorama().getId().equals(path.getId());
    }

    public boolean matchesId(long id) {
        // The long is boxed to Long before equals, so it matches only when the stored id is a Long
        // too.
        return this.state.getSegment().getPanorama().getId().equals(id);
    }

    public void setLabelVisible(boolean visible) {
        q_2 marker = this.state.getLabelMarker();
        if( marker != null ) {
            marker.c(visible);
        }
    }

    public void moveTo(LatLng position) {
        q_2 marker = this.state.getMarker();
        if( marker != null ) {
            marker.a(position);
        }
        if( secondaryMarker != null ) {
            secondaryMarker.a(position);
        }
        q_2 labelMarker = this.state.getLabelMarker();
        if( labelMarker != null ) {
            labelMarker.a(position);
        }
    }

    public void setSecondaryMarker(q_2 arrowMarker) {
        this.secondaryMarker = arrowMarker;
    }

    public void setState(OverlayState overlayState) {
        this.state = overlayState;
    }
}
