/*
 * Mutable record for one entry of a file listing: identifier, title, date, directory, original
 * path and size, and two preview paths, all kept as Strings. Fields are public and the accessors
 * add no checks.
 */
package app.camera.settings;

public class FileItemData {
    public String id;
    public String itemTitle;
    public String date;
    public String directory;
    /**
     * originalPath, thumbnailPath and screenNailPath have setters only, so they are read through
     * the public fields or toString.
     */
    public String originalPath;
    /**
     * The size is kept as text, so comparing or summing sizes needs parsing by the caller.
     */
    public String originalFileSize;
    public String thumbnailPath;
    public String screenNailPath;

    public final String getId() {
        return this.id;
    }

    public final String getItemTitle() {
        return this.itemTitle;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDirectory() {
        return this.directory;
    }

    public final void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public final String getOriginalFileSize() {
        return this.originalFileSize;
    }

    public final void setOriginalFileSize(String originalFileSize) {
        this.originalFileSize = originalFileSize;
    }

    public final void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public final void setScreenNailPath(String screenNailPath) {
        this.screenNailPath = screenNailPath;
    }

    /**
     * Quotes every field, including the setter-only ones; null fields print as 'null'.
     */
    @Override
    public String toString() {
        return "FileItemData{id='" + this.id + '\'' + ", itemTitle='" + this.itemTitle + '\'' + ", date='" + this.date + '\'' + ", directory='" + this.directory + '\'' + ", originalPath='" + this.originalPath + '\'' + ", originalFileSize='" + this.originalFileSize + '\'' + ", thumbnailPath='" + this.thumbnailPath + '\'' + ", screenNailPath='" + this.screenNailPath + '\'' + '}';
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDirectory(String directory) {
        this.directory = directory;
    }
}
