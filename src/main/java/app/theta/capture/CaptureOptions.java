/*
 * Holds camera options that Gson writes or reads as JSON under the clientVersion and captureMode
 * keys.
 */
package app.theta.capture;

import com.google.gson.annotations.SerializedName;

public class CaptureOptions {
    /**
     * This is a boxed Integer, so it stays null until it is set, and Gson leaves null fields out
     * of its output by default. The setter takes an int, which is autoboxed.
     */
    @SerializedName(value = "clientVersion")
    public Integer clientVersion;

    @SerializedName(value = "captureMode")
    public String captureMode;

    public CaptureOptions() {
    }

    public void setClientVersion(int clientVersion) {
        this.clientVersion = clientVersion;
    }

    public Integer getClientVersion() {
        return clientVersion;
    }

    public String getCaptureMode() {
        return captureMode;
    }

    public void setCaptureMode(String captureMode) {
        this.captureMode = captureMode;
    }
}
