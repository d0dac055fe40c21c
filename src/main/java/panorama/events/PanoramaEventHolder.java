/*
 * Base event carrying a PanoramaEventState; IndexedEvent adds an index and ModelEvent adds a
 * group.
 */
package panorama.events;

public class PanoramaEventHolder {

    public final PanoramaEventState state;

    public PanoramaEventHolder(PanoramaEventState state) {
        this.state = state;
    }

    public PanoramaEventState getState() {
        return state;
    }
}
