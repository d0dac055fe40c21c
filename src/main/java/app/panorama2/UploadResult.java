package app.panorama2;

import lib.json.mapping.annotation.JsonField;

/**
 * Response body carrying only the numeric id under "uploadId".
 */
public class UploadResult{

    @JsonField("uploadId")
    public long uploadId;

    public long getUploadId() {
        return uploadId;
    }

    public void setUploadId(long uploadId) {
        this.uploadId = uploadId;
    }
}
