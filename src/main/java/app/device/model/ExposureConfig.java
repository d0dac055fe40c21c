/*
 * Gson model stored as RecordParams.hdr: an enable flag, min_ev and max_ev bounds and a count,
 * serialized under snake_case keys.
 */
package app.device.model;

import com.google.gson.annotations.SerializedName;

public class ExposureConfig {

    @SerializedName("enable")
    public Boolean enable;

    /**
     * The accessors use getMinEv and setMinEv style names, while the fields and JSON keys keep
     * min_ev and max_ev, so renaming a field must keep its SerializedName.
     */
    @SerializedName("min_ev")
    public Integer min_ev;

    @SerializedName("max_ev")
    public Integer max_ev;

    @SerializedName("count")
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
