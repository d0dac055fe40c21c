package app.panorama2;

import app.model.tour.changes.UploadRecord;
import lib.json.mapping.annotation.JsonField;

/**
 * Upload request body that pairs an UploadRecord reference with a description.
 */
public class PanoUpload {

    /**
     * Serialised under "uploadReference"; the nested object is mapped by UploadRecord's own
     * annotations.
     */
    @JsonField("uploadReference")
    public UploadRecord uploadReference;

    @JsonField("description")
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
