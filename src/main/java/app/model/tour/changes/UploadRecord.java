package app.model.tour.changes;

import f.m.i.w.c_2;

/**
 * Wraps the single "uploadId" value of a response.
 */
public class UploadRecord {

    @c_2("uploadId")
    public long uploadId;

    public long getUploadId() {
        return uploadId;
    }

    public void setUploadId(long uploadId) {
        this.uploadId = uploadId;
    }
}
