package app.api.model;

import f.m.i.w.c_2;

/**
 * Photo entry with upload status and two URLs; all fields are boxed or reference types.
 */
public class PhotoUpload {

    @c_2("id")
    public Long id;

    /**
     * Integer code whose meanings are not defined here; may be null.
     */
    @c_2("uploadStatus")
    public Integer uploadStatus;

    @c_2("downloadUrl")
    public String downloadUrl;


    @c_2("thumbnailUrl")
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
