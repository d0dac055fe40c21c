/*
 * An add-kind PageRange that also carries the LockSegment page for the link, which
 * SyncManager.queueOp records for uploadAdds.
 */
package app.panorama.cache;

import map.lock.overlay.LockSegment;

public class PageAdd extends PageRange {

    public final LockSegment page;

    public PageAdd(Long start, Long end, LockSegment page) {
        super(Kind.ADD, start, end);
        this.page = page;
    }

    public LockSegment getPage() {
        return page;
    }
}
