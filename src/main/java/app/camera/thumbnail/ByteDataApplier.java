/*
 * Rx map step that passes incoming bytes to WorkThumbnailManager.attachGyroData for the held
 * ThumbnailData, then emits that same ThumbnailData.
 */
package app.camera.thumbnail;

import rx.functions.Func1;

public final class ByteDataApplier implements Func1 {
    private final WorkThumbnailManager.ThumbnailData owner;

    public ByteDataApplier(WorkThumbnailManager.ThumbnailData owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object p) {
        WorkThumbnailManager.attachGyroData(this.owner, (byte[]) p);
        return this.owner;
    }
}
