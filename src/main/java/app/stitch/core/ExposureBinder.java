/*
 * An RxJava mapping function that attaches an emitted ImageFrame to a fixed ProcessResult as its
 * exposure info and passes that same result object downstream.
 */
package app.stitch.core;

import app.render.buffer.ImageFrame;

public final class ExposureBinder implements rx.functions.Func1
{
    private final PhotoProcessor.ProcessResult target;

    public ExposureBinder(PhotoProcessor.ProcessResult target) {
        this.target = target;
    }

    @Override
    public final Object call(Object value) {
        PhotoProcessor.ProcessResult result = this.target;
        PhotoProcessor.ProcessResult.setExposureInfo(result, (ImageFrame) value);
        return result;
    }
}
