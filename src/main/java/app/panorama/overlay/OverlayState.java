/*
 * Holds the per-item data for one overlay: its record, the options built for its main and label
 * markers, the Marker objects once set, and a selected flag. OverlayItem.setVisible writes that
 * flag to remember whether the label was showing before it was hidden. The two constructors differ
 * only in whether label options are given, and markerOptions starts null in both. Every setter
 * replaces its field directly.
 */
package app.panorama.overlay;

import app.model.tour.changes.PanoramaRecord;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class OverlayState {
    public MarkerOptions markerOptions, labelOptions;
    public PanoramaRecord change;
    /**
     * Set by OverlayItem.setVisible from the label's visibility and read there when showing again
     * to decide whether to restore the label.
     */
    public boolean isSelected;
    /**
     * Null until setMarker runs; OverlayItem skips null markers.
     */
    public Marker marker;
    public Marker labelMarker;

    public OverlayState(PanoramaRecord change, MarkerOptions labelOptions) {
        this.change = change;
        this.labelOptions = labelOptions;
    }

    public void setSegment(PanoramaRecord change) {
        this.change = change;
    }

    public void setLabelOptions(MarkerOptions labelOptions) {
        this.labelOptions = labelOptions;
    }

    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }

    public MarkerOptions getLabelOptions() {
        return labelOptions;
    }

    public PanoramaRecord getSegment() {
        return change;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public Marker getMarker() {
        return marker;
    }

    public Marker getLabelMarker() {
        return labelMarker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setLabelMarker(Marker labelMarker) {
        this.labelMarker = labelMarker;
    }

    public void setMarkerOptions(MarkerOptions markerOptions) {
        this.markerOptions = markerOptions;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public OverlayState(PanoramaRecord change) {
        this.change = change;
    }
}
