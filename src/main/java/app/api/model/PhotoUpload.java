/*
 * Describes one photo as JSON: an id, an integer upload status, and a download URL and a thumbnail
 * URL. Every field is a boxed type or a String, so each one stays null when its key is missing.
 * PlaceUpdate holds a list of these objects.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class PhotoUpload {

    @SerializedName("id")
    public Long id;

    /**
     * No status values are defined in this class. A null value means the key was absent, so
     * unboxing it into an int needs a null check first.
     */
    @SerializedName("uploadStatus")
    public Integer uploadStatus;

    @SerializedName("downloadUrl")
    public String downloadUrl;


    @SerializedName("thumbnailUrl")
    public String thumbnailUrl;



    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public Integer getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(Integer uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

}
