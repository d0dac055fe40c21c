/*
 * Model event whose type is always PANORAMA_MODELS_CHANGED, carrying the list of PanoramaRecord
 * entries involved.
 */
package panorama.events;

import app.model.tour.changes.PanoramaRecord;

import java.util.List;

public class ModelsChangedEvent extends PanoramaModelEvent{

    public final List<PanoramaRecord> models;

    public ModelsChangedEvent(List<PanoramaRecord> models){
        super(PanoramaModelEventType.PANORAMA_MODELS_CHANGED);
        // Only the caller's list reference is kept, so later changes made to that list are visible
        // through this event.
        this.models = models;
    }

    public List<PanoramaRecord> getModels() {
        return models;
    }
}
