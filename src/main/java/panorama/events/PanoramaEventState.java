/*
 * Immutable pair that records how a panorama screen is presented and what it targets.
 */
package panorama.events;

public class PanoramaEventState {

    public final PanoramaPresentation type;
    public final PanoramaTarget target;

    public PanoramaEventState(PanoramaPresentation type, PanoramaTarget target) {
        this.type = type;
        this.target = target;
    }

    public PanoramaPresentation getType() {
        return type;
    }

    public PanoramaTarget getTarget() {
        return target;
    }

    /**
     * Three targets and two presentations combine into six possible states; the constructor does
     * not check either field for null.
     */
    public enum PanoramaTarget{PANORAMA_EDIT_AREA,SELECT_GROUP,SELECT_LAYER}
    public enum PanoramaPresentation{MATERIAL_DIALOG,BOTTOM_SHEET_FRAGMENT}

}
