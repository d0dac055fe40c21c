package app.device.model;

import f.m.i.w.c_2;

/**
 * Keys begin with underscores; each URL may be null when the stream is absent.
 */
public class UrlList {
    @c_2("_previewUrl")
    public String previewUrl;

    @c_2("_recordUrl")
    public String recordUrl;

    @c_2("_liveUrl")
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
