/*
 * Rx map step that passes incoming bytes to WorkThumbnailManager.attachThumbnail for the held
 * ThumbnailData, then emits that same ThumbnailData.
 */
package app.camera.thumbnail;

import rx.functions.Func1;

public final class ByteDataLoader implements Func1 {
    private final WorkThumbnailManager.ThumbnailData owner;

    public ByteDataLoader(WorkThumbnailManager.ThumbnailData owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object p) {
        WorkThumbnailManager.attachThumbnail(this.owner, (byte[]) p);
        return this.owner;
    }
}
