/*
 * Gson model for three stream URLs under the underscore-prefixed keys _previewUrl, _recordUrl and
 * _liveUrl; TaskResult holds it under "url_list".
 */
package app.device.model;

import com.google.gson.annotations.SerializedName;

public class UrlList {
    /**
     * The leading underscore is part of each JSON key, so dropping it from a SerializedName would
     * leave the field null on read.
     */
    @SerializedName("_previewUrl")
    public String previewUrl;

    @SerializedName("_recordUrl")
    public String recordUrl;

    @SerializedName("_liveUrl")
    public String liveUrl;

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }


}
