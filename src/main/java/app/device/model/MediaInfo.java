package app.device.model;

import f.m.i.w.c_2;

/**
 * Common media fields reused by audio, origin and stitching types; all boxed, so missing keys give
 * null.
 */
public class MediaInfo {
    @c_2("width")
    public Integer width;

    @c_2("height")
    public Integer height;

    @c_2("mime")
    public String mime;

    @c_2("bitrate")
    public Integer bitrate;

    @c_2("framerate")
    public Integer framerate;

    @c_2("logMode")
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
