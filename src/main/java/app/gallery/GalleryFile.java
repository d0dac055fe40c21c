/*
 * Holds one gallery entry: its folder path on the camera, a file name derived from that path on
 * first use, a selection flag, an optional bitmap and whether its thumbnail has been fetched. The
 * panorama and thumbnail paths are built by appending a fixed name to path.
 */
package app.gallery;

import android.graphics.Bitmap;

public class GalleryFile {

    public String path;
    /**
     * Cache for getFileName; null means the name has not been computed yet.
     */
    public String fileName = null;
    public boolean selected;
    public Bitmap bitmap;
    public boolean thumbnailLoaded;

    public GalleryFile(String path) {
        this.path = path;
        this.selected = selected;
        this.bitmap = null;
        this.thumbnailLoaded = false;
    }

    /**
     * Does not reset fileName, so a name computed from the old path stays.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        if (this.fileName == null) {
            // Example: "/a/b/IMG1" gives "IMG1". A path with no slash makes lastIndexOf return -1,
            // so the whole path is kept.
            int start = this.path.lastIndexOf("/");
            this.fileName = this.path.substring(start + 1);
        }
        return this.fileName;
    }

    public String getPanoUrl() {
        // Example: path "/a/b" gives "/a/b/pano.jpg"; callers put the host URL in front of it.
        return path + "/pano.jpg";
    }

    public String getThumbnailUrl() {
        return path + "/thumbnail.jpg";
    }

    public boolean isThumbnailLoaded() {
        return thumbnailLoaded;
    }

    public boolean isSelected() {
        return selected;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setThumbnailLoaded(boolean thumbnailLoaded) {
        this.thumbnailLoaded = thumbnailLoaded;
    }

}
