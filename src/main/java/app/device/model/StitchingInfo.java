package app.device.model;

import f.m.i.w.c_2;

/**
 * Adds mode, algorithm and map strings to the media fields.
 */
public class StitchingInfo extends MediaInfo {

    @c_2("mode")
    public String mode;

    @c_2("algorithm")
    public String algorithm;

    @c_2("map")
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
