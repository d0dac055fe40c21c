/*
 * A base range event that records only whether it is an ADD or a REMOVE.
 */
package app.panorama.event;

public class RangeEvent {

    public enum Kind {ADD, REMOVE}

    public final Kind kind;

    public RangeEvent(Kind kind) {
        this.kind = kind;
    }

    public Kind getKind() {
        return kind;
    }
}
