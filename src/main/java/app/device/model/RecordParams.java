/*
 * Gson model for a command's parameters, nested in TaskStatus under "parameters". It gathers many
 * optional settings, from property, value, path and file URLs to nested exposure, audio, origin
 * and stitching objects plus string fields such as hw_time, time_zone, ssid and pwd, and each
 * field stays null until set.
 */
package app.device.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RecordParams {
    @SerializedName("property")
    public String property;

    /**
     * An Integer, so only whole numbers fit here; open and delay are boxed in the same way and are
     * null when unset.
     */
    @SerializedName("value")
    public Integer value;

    @SerializedName("path")
    public String path;

    @SerializedName("open")
    public Integer open;

    @SerializedName("mode")
    public String mode;

    /**
     * Serialized under "hdr" as a nested object whose own keys are enable, min_ev, max_ev and
     * count.
     */
    @SerializedName("hdr")
    public ExposureConfig hdr;

    /**
     * Stored by reference, so the caller's list and this one are the same object.
     */
    @SerializedName("fileUrls")
    public List<String> fileUrls;

    @SerializedName("audio")
    public AudioInfo audio;

    @SerializedName("origin")
    public OriginOptions origin;

    /**
     * The JSON key is "stiching", as written, while the Java field is stitching. Renaming the
     * field leaves the key unchanged, but changing the key changes what Gson reads and writes.
     */
    @SerializedName("stiching")
    public StitchingInfo stitching;

    /**
     * Java camelCase names map to the snake_case keys hw_time and time_zone, and password maps to
     * "pwd", so look these fields up by those keys in raw JSON.
     */
    @SerializedName("hw_time")
    public String hwTime;

    @SerializedName("time_zone")
    public String timeZone;

    @SerializedName("ssid")
    public String ssid;

    @SerializedName("pwd")
    public String password;

    /**
     * A boxed Boolean, so it has three states: true, false, and null when absent.
     */
    @SerializedName("stabilization")
    public Boolean stabilization;

    @SerializedName("delay")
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
