/*
 * Base model event tagged as loaded or changed; ModelsLoadedEvent and ModelsChangedEvent each fix
 * the type and add their lists.
 */
package panorama.events;

public class PanoramaModelEvent {

    public final PanoramaModelEventType type;

    public PanoramaModelEvent(PanoramaModelEventType type) {
        this.type = type;
    }

    public PanoramaModelEventType getType() {
        return type;
    }

    public enum PanoramaModelEventType {
        PANORAMA_MODELS_LOADED,
        PANORAMA_MODELS_CHANGED
    }
}
