package app.device.model;

import f.m.i.w.c_2;
import java.util.List;

/**
 * Shared parameter object; only the fields set are relevant to a given command, and the rest stay
 * null.
 */
public class RecordParams {
    @c_2("property")
    public String property;

    @c_2("value")
    public Integer value;

    @c_2("path")
    public String path;

    @c_2("open")
    public Integer open;

    @c_2("mode")
    public String mode;

    @c_2("hdr")
    public ExposureConfig hdr;

    @c_2("fileUrls")
    public List<String> fileUrls;

    @c_2("audio")
    public AudioInfo audio;

    @c_2("origin")
    public OriginOptions origin;

    /**
     * Key is spelled "stiching"; renaming it would stop the field from mapping.
     */
    @c_2("stiching")
    public StitchingInfo stitching;

    /**
     * hw_time and time_zone are plain strings; no format is parsed here.
     */
    @c_2("hw_time")
    public String hwTime;

    @c_2("time_zone")
    public String timeZone;

    @c_2("ssid")
    public String ssid;

    /**
     * Held as plain text in a public field and serialised under "pwd".
     */
    @c_2("pwd")
    public String password;

    @c_2("stabilization")
    public Boolean stabilization;

    @c_2("delay")
    public Integer delay;

    public void setStabilization(Boolean stabilization) {
        this.stabilization = stabilization;
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }

    public void setFileUrls(List<String> fileUrls) {
        this.fileUrls = fileUrls;
    }


    public void setHwTime(String hwTime) {
        this.hwTime = hwTime;
    }

    public void setAudio(AudioInfo audio) {
        this.audio = audio;
    }

    public AudioInfo getAudio() {
        return audio;
    }

    public void setHdr(ExposureConfig hdr) {
        this.hdr = hdr;
    }

    public void setOrigin(OriginOptions origin) {
        this.origin = origin;
    }

    public void setStitching(StitchingInfo stitching) {
        this.stitching = stitching;
    }

    public Integer getDelay() {
        return delay;
    }

    public void setOpen(Integer open) {
        this.open = open;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public List<String> getFileUrls() {
        return fileUrls;
    }

    public void setValue(Integer value) {
        this.value = value;
    }


    public void setPassword(String password) {
        this.password = password;
    }

    public ExposureConfig getHdr() {
        return hdr;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getHwTime() {
        return hwTime;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getMode() {
        return mode;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public Integer getOpen() {
        return open;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public OriginOptions getOrigin() {
        return origin;
    }

    public String getPassword() {
        return password;
    }

    public String getPath() {
        return path;
    }

    public String getProperty() {
        return property;
    }

    public String getSsid() {
        return ssid;
    }

    public Boolean getStabilization() {
        return stabilization;
    }

    public StitchingInfo getStitching() {
        return stitching;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public Integer getValue() {
        return value;
    }

}
