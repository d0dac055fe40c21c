package app.api.upload;

import com.google.gson.annotations.SerializedName;

/**
 * The id is a boxed Long, so it is null until it is set.
 */
public class UploadIdentifier
{
    @SerializedName( value = "uploadId" )
    public Long uploadId;

    /**
     * @return the uploadId
     */
    public Long getUploadId()
    {
        return uploadId;
    }

    /**
     * @param uploadId the uploadId to set
     */
    public void setUploadId( Long uploadId )
    {
        this.uploadId = uploadId;
    }
}
