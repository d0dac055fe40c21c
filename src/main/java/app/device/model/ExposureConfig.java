package app.device.model;

import f.m.i.w.c_2;

/**
 * Bracketing settings; min_ev and max_ev map snake_case keys whose getters use camel case.
 */
public class ExposureConfig {

    @c_2("enable")
    public Boolean enable;

    @c_2("min_ev")
    public Integer min_ev;

    @c_2("max_ev")
    public Integer max_ev;

    /**
     * Boxed, so a missing count stays null, not 0.
     */
    @c_2("count")
    public Integer count;

    public Integer getCount() {
        return count;
    }

    public Boolean getEnable() {
        return enable;
    }

    public Integer getMaxEv() {
        return max_ev;
    }

    public Integer getMinEv() {
        return min_ev;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setMaxEv(Integer max_ev) {
        this.max_ev = max_ev;
    }

    public void setMinEv(Integer min_ev) {
        this.min_ev = min_ev;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }


}
