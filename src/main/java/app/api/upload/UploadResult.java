/*
 * Wraps one UploadStatus under the JSON key uploadReference; Gson builds the nested object, and
 * the field is null when the key is absent.
 */
package app.api.upload;

import com.google.gson.annotations.SerializedName;

public class UploadResult
{
    @SerializedName( value = "uploadReference" )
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
