/*
 * Extends UploadRecord with a Boolean under the key status; it is null when that key is absent, so
 * callers must check before unboxing.
 */
package app.api.upload;

import app.model.tour.changes.UploadRecord;
import com.google.gson.annotations.SerializedName;

public class UploadStatus extends UploadRecord
{
    @SerializedName( value = "status" )
    public Boolean status;

    public void setStatus( Boolean status )
    {
        this.status = status;
    }

    public Boolean getStatus()
    {
        return status;
    }
}
