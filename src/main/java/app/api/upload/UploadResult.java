package app.api.upload;

import f.m.i.w.c_2;

/**
 * Wraps a single UploadStatus under the key "uploadReference".
 */
public class UploadResult
{
    @c_2( value = "uploadReference" )
    public UploadStatus uploadReference;

    public UploadStatus getUploadReference()
    {
        return this.uploadReference;
    }

    public void setUploadReference( UploadStatus uploadReference )
    {
        this.uploadReference = uploadReference;
    }
}
