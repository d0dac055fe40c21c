/*
 * An RxJava mapping function that records the emitted string as the stitch path of a fixed
 * ProcessResult and returns that same result object.
 */
package app.stitch.core;

public final class TitleBinder implements rx.functions.Func1
{
    private final PhotoProcessor.ProcessResult target;

    public TitleBinder(PhotoProcessor.ProcessResult target) {
        this.target = target;
    }

    @Override
    public final Object call(Object value) {
        PhotoProcessor.ProcessResult result = this.target;
        PhotoProcessor.ProcessResult.setStitchPath(result, (String)value);
        return result;
    }
}
