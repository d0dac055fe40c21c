/*
 * An RxJava mapping function that converts an emitted ArrayList into a String array and always
 * stores it as the HDR paths of a fixed ProcessResult, then returns that result.
 */
package app.stitch.core;

import java.util.ArrayList;

public final class ListBinder implements rx.functions.Func1
{
    private final PhotoProcessor.ProcessResult target;
    public ListBinder(PhotoProcessor.ProcessResult target)
    {
        this.target = target;
    }

    @Override
    public final Object call(Object value)
    {
        PhotoProcessor.ProcessResult result = this.target;
        PhotoProcessor.ProcessResult.setHdrPaths(result, (String[]) ((ArrayList) value).toArray(new String[0]));
        return result;
    }
}
