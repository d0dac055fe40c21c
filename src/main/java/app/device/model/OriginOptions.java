/*
 * Adds a saveOrigin flag to the MediaInfo fields; it is used under "origin" in both RecordParams
 * and TaskResult.
 */
package app.device.model;

import com.google.gson.annotations.SerializedName;

public class OriginOptions extends MediaInfo {

    @SerializedName("saveOrigin")
    public Boolean saveOrigin;

    public void setSaveOrigin(Boolean saveOrigin) {
        this.saveOrigin = saveOrigin;
    }

    public Boolean getSaveOrigin() {
        return saveOrigin;
    }

}
