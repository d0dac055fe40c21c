package app.api.upload;

import f.m.i.w.c_2;

/**
 * The id is a boxed Long, so it is null until it is set.
 */
public class UploadIdentifier
{
    @c_2( value = "uploadId" )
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
