package app.device.model;

import f.m.i.w.c_2;
import java.util.List;

/**
 * Union of result shapes; only the fields for the issued command are filled, others stay null.
 */
public class TaskResult {
    @c_2("Fingerprint")
    public String fingerprint;

    /**
     * The key starts with an underscore; keep the exact spelling for it to map.
     */
    @c_2("_cam_state")
    public Integer camState;

    @c_2("version")
    public String version;

    @c_2("moduleVersion")
    public String moduleVersion;

    /**
     * Per-property errors, each holding a code, description and property name.
     */
    @c_2("detail")
    public List<PropertyError> detail;

    @c_2("live")
    public LiveState live;

    @c_2("record")
    public PlaybackProgress record;

    @c_2("preview")
    public MediaInfo preview;

    @c_2("audio")
    public AudioInfo audio;

    @c_2("origin")
    public OriginOptions origin;

    @c_2("state")
    public String state;

    @c_2("url_list")
    public UrlList urlList;

    /**
     * Counts all entries, so it can exceed entries.size() when a page is returned.
     */
    @c_2("totalEntries")
    public Integer totalEntries;

    @c_2("entries")
    public List<FileRef> entries;

    /**
     * Maps the same key name as UrlList.previewUrl but at this level; either may be set.
     */
    @c_2("_previewUrl")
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
     * Overload of the Integer setter; an int argument binds here, a null one only to the Integer
     * version.
     */
    public void setTotalEntries(int totalEntries) {
        this.totalEntries = totalEntries;
    }

}
