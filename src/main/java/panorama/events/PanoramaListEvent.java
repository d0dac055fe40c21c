/*
 * Immutable event tagged PANORAMAS_LIST or PANORAMA_INFO; it carries no other data, so the type is
 * the whole message.
 */
package panorama.events;

public class PanoramaListEvent {

    public final PanoramaListEventType type;

    public PanoramaListEvent(PanoramaListEventType type) {
        this.type = type;
    }

    public PanoramaListEventType getType() {
        return type;
    }

    public enum PanoramaListEventType{PANORAMAS_LIST,PANORAMA_INFO}
}
