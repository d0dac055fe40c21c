/*
 * Extends PlaybackProgress with two live flags, so the one JSON object under TaskResult's "live"
 * key also carries url, timePast and timeLeft.
 */
package app.device.model;

import com.google.gson.annotations.SerializedName;

public class LiveState extends PlaybackProgress {
    /**
     * Boxed, so an absent flag reads as null rather than false.
     */
    @SerializedName("liveOnHdmi")
    public Boolean liveOnHdmi;

    @SerializedName("liveRecording")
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
