package panorama.events;

import f.m.a.e.n.r.q_2;

/**
 * Drag event: one instance per phase, sent as DRAG_START, then DRAG, then DRAG_END.
 */
public class DragEvent {
    public final DragType type;

    public final q_2 flag;


    public DragEvent(DragType type, q_2 flag){
        this.type = type;

        this.flag = flag;
    }

    public q_2 getFlag() {
        return flag;
    }

    public DragType getType() {
        return type;
    }

    public enum DragType{DRAG_START,DRAG,DRAG_END}
}
