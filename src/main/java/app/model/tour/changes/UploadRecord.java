/*
 * Holds one upload id parsed by Gson from the uploadId key; a missing key leaves it at zero.
 */
package app.model.tour.changes;

import com.google.gson.annotations.SerializedName;

public class UploadRecord {

    @SerializedName("uploadId")
    public long uploadId;

    public long getUploadId() {
        return uploadId;
    }

    public void setUploadId(long uploadId) {
        this.uploadId = uploadId;
    }
}
