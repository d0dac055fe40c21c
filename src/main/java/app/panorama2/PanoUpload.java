/*
 * Pairs an UploadRecord under uploadReference with a description string; Gson leaves either one
 * null when its key is absent, and the accessors only pass them through.
 */
package app.panorama2;

import app.model.tour.changes.UploadRecord;
import com.google.gson.annotations.SerializedName;

public class PanoUpload {

    @SerializedName("uploadReference")
    public UploadRecord uploadReference;

    @SerializedName("description")
    public String description;

    public void setUploadReference(UploadRecord uploadReference) {
        this.uploadReference = uploadReference;
    }

    public UploadRecord getUploadReference() {
        return uploadReference;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
