/*
 * Gson model for a url with timePast and timeLeft integers; TaskResult uses it under "record", and
 * LiveState extends it for "live".
 */
package app.device.model;

import com.google.gson.annotations.SerializedName;

public class PlaybackProgress {
    @SerializedName("url")
    public String url;

    /**
     * Both times are boxed and null when absent, and neither is computed from the other.
     */
    @SerializedName("timePast")
    public Integer timePast;

    @SerializedName("timeLeft")
    public Integer timeLeft;

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getTimePast() {
        return timePast;
    }

    public String getUrl() {
        return url;
    }

    public Integer getTimeLeft() {
        return timeLeft;
    }

    public void setTimePast(Integer timePast) {
        this.timePast = timePast;
    }

    public void setTimeLeft(Integer timeLeft) {
        this.timeLeft = timeLeft;
    }


}
