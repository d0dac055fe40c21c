/*
 * Per-file state for one gallery entry: the SDK's FileInformation, detail information that arrives
 * later, cached thumbnail bytes or bitmap, and a selection flag. GalleryItem, GalleryAdapter and
 * ThumbnailLoader read and write it through plain getters and setters that do no checking.
 */
package app.gallery2;

import android.graphics.Bitmap;

import com.samsung.android.sdk.gear360.device.data.FileDetailInformation;
import com.samsung.android.sdk.gear360.device.data.FileInformation;

/**
 * Represents a gallery file. It is possible to tell if the file is selected or not.
 * This information is needed by other classes at some point.
 */
public class GalleryFile {

    public long id;

    public FileInformation information;

    /**
     * Null until FileDetailRunnable stores the fetched details; GalleryItem's download path
     * dereferences it.
     */
    public FileDetailInformation detailInformation;

    public Bitmap thumbnailBitmap = null;

    /**
     * Null until ThumbnailLoader has written this file's thumbnail to the image cache;
     * bindThumbnail sets a thumbnail URI only once it is non-null.
     */
    public byte[] thumbnailBytes;

    /**
     * Drives the selection overlay: toggleSelection shows the overlay when true, and the click
     * handlers flip it.
     */
    public boolean selected;

    public GalleryFile(long id,
                       FileInformation information,
                       boolean selected) {
        this.id = id;
        this.information = information;
        this.selected = selected;
        this.thumbnailBytes = null;
    }

    public Bitmap getThumbnailBitmap() {
        return thumbnailBitmap;
    }

    public void setThumbnailBitmap(Bitmap thumbnailBitmap) {
        this.thumbnailBitmap = thumbnailBitmap;
    }

    public FileDetailInformation getDetailInformation() {
        return detailInformation;
    }

    public FileInformation getInformation() {
        return information;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setInformation(FileInformation information) {
        this.information = information;
    }

    public void setDetailInformation(FileDetailInformation detailInformation) {
        this.detailInformation = detailInformation;
    }

    public byte[] getThumbnailBytes() {
        return thumbnailBytes;
    }

    public void setThumbnailBytes(byte[] thumbnailBytes) {
        this.thumbnailBytes = thumbnailBytes;
    }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }
}
