/*
 * A RangeEvent of kind REMOVE that names the start and end ids of the removed range as boxed
 * Longs.
 */
package app.panorama.event;

public class RangeRemoveEvent extends RangeEvent {

    public final Long start;
    public final Long end;

    public RangeRemoveEvent(Long start, Long end) {
        super(Kind.REMOVE);
        this.start = start;
        this.end = end;
    }

    public Long getStart() {
        return start;
    }

    public Long getEnd() {
        return end;
    }
}
