/*
 * An immutable pair of a tapped geolocalized item and whether its panorama was geolocalized at the
 * moment of the tap.
 */
package f.w.a.d.c.a.geolocalization.selection;

import f.w.a.d.c.a.geolocalization.panorama.item.GeolocalizedItem;

public class SelectionAction {

    public enum SelectionMode { NON_GEOLOCALIZED, GEOLOCALIZED }

    public final SelectionMode mode;
    public final GeolocalizedItem item;

    public SelectionAction(SelectionMode mode, GeolocalizedItem item) {
        this.mode = mode;
        this.item = item;
    }

    public GeolocalizedItem getItem() {
        return item;
    }

    public SelectionMode getMode() {
        return mode;
    }
}
