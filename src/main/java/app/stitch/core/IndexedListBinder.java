/*
 * An RxJava mapping function that copies an emitted ArrayList of strings into the HDR paths of a
 * fixed ProcessResult, depending on a flag word captured at construction.
 */
package app.stitch.core;

import java.util.ArrayList;

public final class IndexedListBinder implements rx.functions.Func1
{
    private final int index;
    private final PhotoProcessor.ProcessResult target;

    public IndexedListBinder(int index, PhotoProcessor.ProcessResult target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object call(Object value) {
        int position = this.index;
        PhotoProcessor.ProcessResult result = this.target;
        ArrayList paths = (ArrayList)value;
        // The index acts as a bit mask. Only when it shares a bit with FLAG_HDR are the paths set;
        // otherwise the result goes out unchanged.
        if ((position & PhotoProcessor.FLAG_HDR) != 0) PhotoProcessor.ProcessResult.setHdrPaths(result, (String[]) paths.toArray(new String[0]));
        return result;
    }
}
