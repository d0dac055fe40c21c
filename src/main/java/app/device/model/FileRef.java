/*
 * Gson model for one listed file's name and URL, used in TaskResult.entries; unlike FileEntry it
 * has no size, dimensions or thumbnail.
 */
package app.device.model;

import com.google.gson.annotations.SerializedName;

public class FileRef {
    @SerializedName("name")
    public String name;

    @SerializedName("fileUrl")
    public String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getName() {
        return name;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

}
