package app.device.model;

import com.google.gson.annotations.SerializedName;

/**
 * Adds mode, algorithm and map strings to the media fields.
 */
public class StitchingInfo extends MediaInfo {

    @SerializedName("mode")
    public String mode;

    @SerializedName("algorithm")
    public String algorithm;

    @SerializedName("map")
    public String map;

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getMap() {
        return map;
    }

    public String getMode() {
        return mode;
    }


}
