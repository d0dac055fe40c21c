/*
 * Pairs a PanoramaFilter kind with a display label as a mutable holder, and ToggleableFilter
 * extends it with an enabled flag.
 */
package app.panorama.model.filter;

public class FilterOption {
    public PanoramaFilter kind;
    public String label;

    public PanoramaFilter getKind() {
        return kind;
    }

    public String getLabel() {
        return label;
    }

    public void setKind(PanoramaFilter kind) {
        this.kind = kind;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
