/*
 * Gson model for the varied results a task can return, nested in TaskStatus under "results". It
 * can hold fingerprint and version strings, a camera state code, per-property errors, live, record
 * and preview stream details, audio and origin settings, stream URLs and a file listing, and any
 * of these is null when absent.
 */
package app.device.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TaskResult {
    /**
     * Keys here are sensitive to case and underscores: "Fingerprint" starts with a capital letter,
     * while "_cam_state" and "_previewUrl" begin with an underscore.
     */
    @SerializedName("Fingerprint")
    public String fingerprint;

    @SerializedName("_cam_state")
    public Integer camState;

    @SerializedName("version")
    public String version;

    @SerializedName("moduleVersion")
    public String moduleVersion;

    /**
     * Null, not empty, when no "detail" key is present; each PropertyError names a property along
     * with its code and description.
     */
    @SerializedName("detail")
    public List<PropertyError> detail;

    @SerializedName("live")
    public LiveState live;

    @SerializedName("record")
    public PlaybackProgress record;

    @SerializedName("preview")
    public MediaInfo preview;

    @SerializedName("audio")
    public AudioInfo audio;

    @SerializedName("origin")
    public OriginOptions origin;

    @SerializedName("state")
    public String state;

    /**
     * UrlList has its own "_previewUrl" key, so the model keeps two separate preview URLs,
     * urlList.previewUrl and previewUrl below, and no code here keeps them equal.
     */
    @SerializedName("url_list")
    public UrlList urlList;

    /**
     * A boxed Integer, unlike FileEntry's primitive fields, so a missing count stays null; no code
     * here ties it to entries.size().
     */
    @SerializedName("totalEntries")
    public Integer totalEntries;

    @SerializedName("entries")
    public List<FileRef> entries;

    @SerializedName("_previewUrl")
    public String previewUrl;

    public void setOrigin(OriginOptions origin) {
        this.origin = origin;
    }

    public void setModuleVersion(String moduleVersion) {
        this.moduleVersion = moduleVersion;
    }

    public List<PropertyError> getDetail() {
        return detail;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public LiveState getLive() {
        return live;
    }

    public String getModuleVersion() {
        return moduleVersion;
    }

    public OriginOptions getOrigin() {
        return origin;
    }

    public MediaInfo getPreview() {
        return preview;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public PlaybackProgress getRecord() {
        return record;
    }

    public String getState() {
        return state;
    }

    public Integer getTotalEntries() {
        return totalEntries;
    }

    public UrlList getUrlList() {
        return urlList;
    }

    public String getVersion() {
        return version;
    }

    public void setPreview(MediaInfo preview) {
        this.preview = preview;
    }

    public Integer getCamState() {
        return camState;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public List<FileRef> getEntries() {
        return entries;
    }

    public String getFingerprint() {
        return fingerprint;
    }


    public void setLive(LiveState live) {
        this.live = live;
    }

    public void setEntries(List<FileRef> entries) {
        this.entries = entries;
    }


    public void setRecord(PlaybackProgress record) {
        this.record = record;
    }

    public void setTotalEntries(Integer totalEntries) {
        this.totalEntries = totalEntries;
    }

    public AudioInfo getAudio() {
        return audio;
    }

    public void setAudio(AudioInfo audio) {
        this.audio = audio;
    }

    public void setDetail(List<PropertyError> detail) {
        this.detail = detail;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setCamState(Integer camState) {
        this.camState = camState;
    }

    public void setUrlList(UrlList urlList) {
        this.urlList = urlList;
    }

    /**
     * Given an int argument, Java picks this overload over the Integer one, because an exact
     * primitive match wins before boxing. Both overloads store the same boxed value, but only the
     * Integer one can store null.
     */
    public void setTotalEntries(int totalEntries) {
        this.totalEntries = totalEntries;
    }

}
