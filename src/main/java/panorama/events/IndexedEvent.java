/*
 * PanoramaEventHolder that also records an int index; this class does no range check on it.
 */
package panorama.events;

public class IndexedEvent extends PanoramaEventHolder {
    public final int index;

    public IndexedEvent(PanoramaEventState state, int index) {
        super(state);
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
