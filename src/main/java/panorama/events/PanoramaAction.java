/*
 * Action tagged with one PanoramaActionType; PanoramaInfoAction extends it with a record for the
 * PANORAMA_INFO case.
 */
package panorama.events;

public class PanoramaAction {
    public final PanoramaActionType type;
    public PanoramaAction(PanoramaActionType type) {
        this.type = type;
    }

    public PanoramaActionType getType() {
        return type;
    }

    public enum PanoramaActionType{PANORAMA_LIST,PANORAMA_INFO,PANORAMA_INFO_MODIFY_ORIENTATION, PANORAMA_CONNECTION_INFO,VISUALIZER}
}
