/*
 * A range operation on primitive long ids, of kind ADD or REMOVE; SyncManager's emit methods
 * report pending link changes to listeners this way.
 */
package app.panorama.cache;

public class PageOp {

    public enum Kind {ADD, REMOVE}

    public final Kind kind;
    public final long start;
    public final long end;

    public PageOp(Kind kind, long start, long end) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public Kind getKind() {
        return kind;
    }
}
