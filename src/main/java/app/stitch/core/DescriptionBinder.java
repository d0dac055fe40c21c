/*
 * An RxJava mapping function that stores the emitted string as the HDR output path on a fixed
 * ProcessResult and returns that same result object downstream.
 */
package app.stitch.core;

public final class DescriptionBinder implements rx.functions.Func1
{
    private final PhotoProcessor.ProcessResult target;

    public DescriptionBinder(PhotoProcessor.ProcessResult target) {
        this.target = target;
    }

    @Override
    public final Object call(Object value) {
        PhotoProcessor.ProcessResult result = this.target;
        PhotoProcessor.ProcessResult.setHdrOutputPath(result, (String)value);
        return result;
    }
}
