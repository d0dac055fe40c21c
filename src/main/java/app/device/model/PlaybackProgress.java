package app.device.model;

import f.m.i.w.c_2;

/**
 * url with elapsed and remaining counts; both counts may be null.
 */
public class PlaybackProgress {
    @c_2("url")
    public String url;

    @c_2("timePast")
    public Integer timePast;

    @c_2("timeLeft")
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
