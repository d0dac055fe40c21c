/*
 * Fetches thumbnails from the Gear 360 one at a time, in list order, and writes each into Fresco's
 * main disk cache under the gear360 base URL plus the file id. Loading starts in the constructor
 * right after onStart, and each successful write requests the next position, so the list must be
 * non-empty and must not change while loading. The chain ends with onComplete after the last item,
 * or with onError on the first SDK failure.
 */
package app.gallery2;

import app.camera.common.CameraHosts;
import android.net.Uri;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.device.FileManager;

import app.api.ServiceLocator;

import java.io.IOException;
import java.util.List;

public class ThumbnailLoader {

  public static final String BASE_URI = CameraHosts.gear360Url();

  public List<GalleryItem> items;

  public int index;

  public ThumbnailLoadCallback callback;

  /**
   * Resolved once, at construction, from the device ServiceLocator reports at that moment.
   */
  public FileManager fileManager =
      ServiceLocator.getAccountService().getDevice().getFileManager();

  public ThumbnailLoader(List<GalleryItem> items, ThumbnailLoadCallback callback) {
    this.items = items;
    this.callback = callback;
    this.index = 0;

    callback.onStart();

    loadThumbnail(index);
  }

  private void loadThumbnail(int position) {
    final String id = items.get(position).getFile().getInformation().getId();
    fileManager.getThumbnail(
        new ResponseListener<byte[]>() {
          @Override
          public void onSucceed(byte[] bytes) {
            final com.facebook.cache.common.CacheKey request = new com.facebook.cache.common.SimpleCacheKey(BASE_URI + id);
            final Uri uri = Uri.parse(request.getUriString());

            // Removes the decoded image kept under this URI; the insert below replaces the file.
            com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().evictFromMemoryCache(uri);
            try {
              com.facebook.drawee.backends.pipeline.Fresco.getImagePipelineFactory().getMainFileCache().insert(
                  request,
                  outputStream -> {
                    outputStream.write(bytes);
                    // Bytes are recorded on the file as they are written, and the next request
                    // starts from inside this write callback.
                    items.get(position).getFile().setThumbnailBytes(bytes);
                    int nextPosition = position + 1;
                    if (nextPosition < items.size()) {
                      loadThumbnailAt(ThumbnailLoader.this, nextPosition);
                    } else {
                      getCallback(ThumbnailLoader.this).onComplete();
                    }
                  });
            } catch (IOException e) {
              // An IOException is only printed; no further thumbnails are requested and neither
              // onComplete nor onError fires.
              e.printStackTrace();
            }
          }

          @Override
          public void onFailed(ResponseListener.ErrorCode errorCode, String s) {
            getCallback(ThumbnailLoader.this).onError(errorCode);
          }
        },
        id);
  }

  public static ThumbnailLoadCallback getCallback(ThumbnailLoader loader) {
    return loader.callback;
  }

  public static List getItems(ThumbnailLoader loader) {
    return loader.items;
  }

  public static void loadThumbnailAt(ThumbnailLoader loader, int position) {
    loader.loadThumbnail(position);
  }
}
