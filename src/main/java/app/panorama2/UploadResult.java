/*
 * Carries a single uploadId number from JSON, and as a primitive long it reads 0 when the key is
 * missing.
 */
package app.panorama2;

import com.google.gson.annotations.SerializedName;

public class UploadResult{

    @SerializedName("uploadId")
    public long uploadId;

    public long getUploadId() {
        return uploadId;
    }

    public void setUploadId(long uploadId) {
        this.uploadId = uploadId;
    }
}
