/*
 * An RxJava mapping function that stores the emitted string as the offset-version path of a fixed
 * ProcessResult and returns that same result.
 */
package app.stitch.core;

public final class NameBinder implements rx.functions.Func1
{
    private final PhotoProcessor.ProcessResult target;

    public NameBinder(PhotoProcessor.ProcessResult target) {
        this.target = target;
    }

    @Override
    public final Object call(Object value) {
        PhotoProcessor.ProcessResult result = this.target;
        PhotoProcessor.ProcessResult.setOffsetVersionPath(result, (String)value);
        return result;
    }
}
