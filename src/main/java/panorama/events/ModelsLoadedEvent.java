/*
 * Model event whose type is always PANORAMA_MODELS_LOADED. It carries three lists together:
 * LockSegment actions, OverlayItem models and PanoramaRecord panoramas.
 */
package panorama.events;

import app.model.tour.changes.PanoramaRecord;
import app.panorama.overlay.OverlayItem;
import map.lock.overlay.LockSegment;

import java.util.List;

public class ModelsLoadedEvent extends PanoramaModelEvent{

    public final List<LockSegment> actions;
    public final List<OverlayItem> models;
    public final List<PanoramaRecord> panoramas;

    /**
     * Nothing here ties the sizes or orders of the three lists to each other, and each list
     * reference is kept exactly as passed, without a copy.
     */
    public ModelsLoadedEvent(List<LockSegment> actions, List<OverlayItem> models, List<PanoramaRecord> panoramas){
        super(PanoramaModelEventType.PANORAMA_MODELS_LOADED);
        this.actions = actions;
        this.models = models;
        this.panoramas = panoramas;
    }

    public List<LockSegment> getActions() {
        return actions;
    }

    public List<OverlayItem> getModels() {
        return models;
    }

    public List<PanoramaRecord> getPanoramas() {
        return panoramas;
    }
}
