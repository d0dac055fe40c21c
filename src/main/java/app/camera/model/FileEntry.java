/*
 * Gson model for one file listed in ExportResult.entries: its name, thumbnail and URL strings plus
 * integer size, width and height.
 */
package app.camera.model;

import com.google.gson.annotations.SerializedName;

public class FileEntry {
    /**
     * String fields stay null when their keys are absent.
     */
    @SerializedName("name")
    public String name;

    @SerializedName("thumbnail")
    public String thumbnail;

    @SerializedName("fileUrl")
    public String fileUrl;

    /**
     * Primitive int, so a missing key deserializes to 0 and cannot be told apart from a real zero,
     * unlike the boxed Integer fields in MediaInfo.
     */
    @SerializedName("size")
    public int size;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getWidth() {
        return width;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }


}
