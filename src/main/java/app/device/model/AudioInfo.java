/*
 * Gson model for audio settings. Because it extends MediaInfo, it also carries width, height,
 * mime, bitrate, framerate and logMode, which Gson reads and writes alongside the three audio keys
 * below.
 */
package app.device.model;

import com.google.gson.annotations.SerializedName;

public class AudioInfo extends MediaInfo {
    @SerializedName("sampleFormat")
    public String sampleFormat;

    @SerializedName("channelLayout")
    public String channelLayout;

    /**
     * Boxed, so null when the key is absent.
     */
    @SerializedName("samplerate")
    public Integer samplerate;

    public void setChannelLayout(String channelLayout) {
        this.channelLayout = channelLayout;
    }

    public void setSampleFormat(String sampleFormat) {
        this.sampleFormat = sampleFormat;
    }

    public void setSamplerate(Integer samplerate) {
        this.samplerate = samplerate;
    }

    public String getChannelLayout() {
        return channelLayout;
    }

    public String getSampleFormat() {
        return sampleFormat;
    }

    public Integer getSamplerate() {
        return samplerate;
    }
}
