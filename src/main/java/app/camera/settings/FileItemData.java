package app.camera.settings;

/**
 * One entry of a file list. originalPath, thumbnailPath and screenNailPath can be set but have no
 * getter and are only visible through toString().
 */
public class FileItemData {
    public String id;
    public String itemTitle;
    public String date;
    public String directory;
    public String originalPath;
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

    public final void setOriginalPath(String str) {
        this.originalPath = str;
    }

    public final String getOriginalFileSize() {
        return this.originalFileSize;
    }

    public final void setOriginalFileSize(String str) {
        this.originalFileSize = str;
    }

    public final void setThumbnailPath(String str) {
        this.thumbnailPath = str;
    }

    public final void setScreenNailPath(String str) {
        this.screenNailPath = str;
    }

    @Override
    public String toString() {
        return "FileItemData{id='" + this.id + '\'' + ", itemTitle='" + this.itemTitle + '\'' + ", date='" + this.date + '\'' + ", directory='" + this.directory + '\'' + ", originalPath='" + this.originalPath + '\'' + ", originalFileSize='" + this.originalFileSize + '\'' + ", thumbnailPath='" + this.thumbnailPath + '\'' + ", screenNailPath='" + this.screenNailPath + '\'' + '}';
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setItemTitle(String str) {
        this.itemTitle = str;
    }

    public final void setDate(String str) {
        this.date = str;
    }

    public final void setDirectory(String str) {
        this.directory = str;
    }
}
