/*
 * PanoramaAction whose type is always PANORAMA_INFO; it adds the PanoramaRecord it concerns,
 * stored in the field info.
 */
package panorama.events;

import app.model.tour.changes.PanoramaRecord;

public class PanoramaInfoAction extends PanoramaAction {
    public final PanoramaRecord info;
    public PanoramaInfoAction(PanoramaRecord panorama) {
        super(PanoramaActionType.PANORAMA_INFO);
        this.info = panorama;
    }


    public PanoramaRecord getInfo() {
        return info;
    }
}
