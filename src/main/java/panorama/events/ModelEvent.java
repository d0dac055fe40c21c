/*
 * PanoramaEventHolder that adds the PanoramasGroup it refers to, stored in the field placemark
 * next to the inherited state.
 */
package panorama.events;

import app.panorama.model5.PanoramasGroup;

public class ModelEvent extends PanoramaEventHolder {
    public final PanoramasGroup placemark;

    public ModelEvent(PanoramaEventState state, PanoramasGroup placemark) {
        super(state);
        this.placemark = placemark;
    }

    public PanoramasGroup getPlacemark() {
        return placemark;
    }
}
