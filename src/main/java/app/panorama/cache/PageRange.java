/*
 * A pending link change between a start and an end panorama id, marked as add or remove, which
 * SyncManager queues and cancels against opposite changes.
 */
package app.panorama.cache;

public class PageRange {

    public enum Kind {ADD, REMOVE}

    public final Kind kind;
    public final Long start;
    public final Long end;

    public PageRange(Kind kind, Long start, Long end) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    // True when both ranges link the same two ids, in either direction.
    public boolean overlaps(PageRange range) {
        // Example: a range from 3 to 7 matches (3,7) and (7,3) but not (3,8); the ids are compared
        // with Long.equals, so by value.
        return (range.getStart().equals(start) && range.getEnd().equals(end))
                || (range.getEnd().equals(start) && range.getStart().equals(end));
    }


    public Long getEnd() {
        return end;
    }

    public Kind getKind() {
        return kind;
    }

    public Long getStart() {
        return start;
    }
}
