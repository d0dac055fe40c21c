/*
 * Value object that pairs a drag phase with the map Marker being dragged; both fields are set once
 * in the constructor.
 */
package panorama.events;

import com.google.android.gms.maps.model.Marker;

public class DragEvent {
    public final DragType type;

    public final Marker flag;


    public DragEvent(DragType type, Marker flag){
        this.type = type;

        this.flag = flag;
    }

    public Marker getFlag() {
        return flag;
    }

    public DragType getType() {
        return type;
    }

    /**
     * The three phases of one drag, declared in the order start, move, end.
     */
    public enum DragType{DRAG_START,DRAG,DRAG_END}
}
