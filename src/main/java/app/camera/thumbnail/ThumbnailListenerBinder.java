/*
 * Registers an export-data listener on a CompositeWork that forwards each type and byte array,
 * along with the work, to the given ThumbnailDataListener; with a null listener, the forwarding
 * does nothing.
 */
package app.camera.thumbnail;

import app.stitch.core.MediaItem;
import app.media.model.CompositeWork;

public class ThumbnailListenerBinder {
    public static void registerThumbnailListener(CompositeWork work, ThumbnailDataListener listener) {
        work.setExportListener(new MediaItem.ExportDataListener() {
            @Override
            public void onExportData(int type, byte[] thumbnailData) {
                if (listener != null) {
                    listener.onThumbnail(work, type, thumbnailData);
                }
            }
        });
    }

    public interface ThumbnailDataListener {
        void onThumbnail(CompositeWork work, int type, byte[] thumbnailData);
    }
}
