/*
 * A RangeEvent of kind ADD that names the start and end ids of the added range as boxed Longs.
 */
package app.panorama.event;

public class RangeAddEvent extends RangeEvent {

    public final Long start;
    public final Long end;

    public RangeAddEvent(Long start, Long end) {
        super(Kind.ADD);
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
