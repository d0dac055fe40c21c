/*
 * Gson base model for stream properties: width, height, mime, bitrate, framerate and logMode.
 * AudioInfo, OriginOptions and StitchingInfo extend it, and TaskResult also uses it directly under
 * "preview".
 */
package app.device.model;

import com.google.gson.annotations.SerializedName;

public class MediaInfo {
    /**
     * Gson gathers these keys into every subclass, so a subclass field with one of these six JSON
     * names would make Gson reject the class for declaring the name twice.
     */
    @SerializedName("width")
    public Integer width;

    @SerializedName("height")
    public Integer height;

    @SerializedName("mime")
    public String mime;

    @SerializedName("bitrate")
    public Integer bitrate;

    @SerializedName("framerate")
    public Integer framerate;

    @SerializedName("logMode")
    public Integer logMode;

    public String getMime() {
        return mime;
    }

    public Integer getBitrate() {
        return bitrate;
    }

    public Integer getFramerate() {
        return framerate;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getLogMode() {
        return logMode;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getWidth() {
        return width;
    }

    public void setBitrate(Integer bitrate) {
        this.bitrate = bitrate;
    }

    public void setFramerate(Integer framerate) {
        this.framerate = framerate;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setLogMode(Integer logMode) {
        this.logMode = logMode;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }
}
