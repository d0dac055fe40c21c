package app.panorama.overlay;

import app.model.tour.changes.PanoramaRecord;
import f.m.a.e.n.r.q_2;
import f.m.a.e.n.r.r_2;

/**
 * Holds one item's record, its built options and the live markers; markers stay null until
 * something creates them.
 */
public class OverlayState {
    public r_2 markerOptions, labelOptions;
    public PanoramaRecord change;
    /**
     * For hidden items, records whether the label was visible before hiding, so it can be
     * restored.
     */
    public boolean isSelected;
    public q_2 marker;
    public q_2 labelMarker;

    public OverlayState(PanoramaRecord change, r_2 labelOptions) {
        this.change = change;
        this.labelOptions = labelOptions;
    }

    public void setSegment(PanoramaRecord change) {
        this.change = change;
    }

    public void setLabelOptions(r_2 labelOptions) {
        this.labelOptions = labelOptions;
    }

    public r_2 getMarkerOptions() {
        return markerOptions;
    }

    public r_2 getLabelOptions() {
        return labelOptions;
    }

    public PanoramaRecord getSegment() {
        return change;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public q_2 getMarker() {
        return marker;
    }

    public q_2 getLabelMarker() {
        return labelMarker;
    }

    public void setMarker(q_2 marker) {
        this.marker = marker;
    }

    public void setLabelMarker(q_2 labelMarker) {
        this.labelMarker = labelMarker;
    }

    public void setMarkerOptions(r_2 markerOptions) {
        this.markerOptions = markerOptions;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Leaves both option sets null until updateItemStyle or setLabelOptions fills them.
     */
    public OverlayState(PanoramaRecord change) {
        this.change = change;
    }
}
