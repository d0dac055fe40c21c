/*
 * Stores fetched file details on the item's GalleryFile and then starts that item's download,
 * which reads those details.
 */
package app.gallery2;

import com.samsung.android.sdk.gear360.device.data.FileDetailInformation;

import app.callback.Action2;

public class FileDetailRunnable extends Action2 {

  public final FileDetailListener listener;

  public final FileDetailInformation information;

  public FileDetailRunnable(FileDetailListener detailListener, FileDetailInformation detailInformation) {
    listener = detailListener;
    information = detailInformation;
  }

  @Override
  public void run() {
    // Must run before startDownload, because downloadFile dereferences the detail information set
    // here.
    GalleryItem.fileOf(listener.item).setDetailInformation(information);
    GalleryItem.startDownload(listener.item, listener.callback);
  }
}
