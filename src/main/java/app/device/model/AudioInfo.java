package app.device.model;

import f.m.i.w.c_2;

/**
 * Adds sample format, channel layout and sample rate to the inherited video fields; any may be
 * null when the key is absent.
 */
public class AudioInfo extends MediaInfo {
    @c_2("sampleFormat")
    public String sampleFormat;

    @c_2("channelLayout")
    public String channelLayout;

    @c_2("samplerate")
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
