package app.device.model;

import f.m.i.w.c_2;

/**
 * Adds live flags to url and timing from PlaybackProgress.
 */
public class LiveState extends PlaybackProgress {
    @c_2("liveOnHdmi")
    public Boolean liveOnHdmi;

    @c_2("liveRecording")
    public Boolean liveRecording;

    public void setLiveOnHdmi(Boolean liveOnHdmi) {
        this.liveOnHdmi = liveOnHdmi;
    }

    public void setLiveRecording(Boolean liveRecording) {
        this.liveRecording = liveRecording;
    }


    public Boolean getLiveOnHdmi() {
        return liveOnHdmi;
    }

    public Boolean getLiveRecording() {
        return liveRecording;
    }


}
