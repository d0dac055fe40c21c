/*
 * Gson model for capture settings, with each field bound to the JSON key named in its
 * SerializedName; ExportRequest nests it under "options".
 */
package app.camera.model;

import com.google.gson.annotations.SerializedName;

public class CaptureOptions {
    /**
     * Boxed types let an absent key stay null, which is distinct from false or zero.
     */
    @SerializedName("hdr")
    public Boolean hdr;

    @SerializedName("captureMode")
    public String captureMode;

    @SerializedName("hdrSupport")
    public Boolean hdrSupport;

    /**
     * Unlike hdrSupport, this support field is a String and isoSupport is a Long, so each must be
     * read as that type.
     */
    @SerializedName("whiteBalanceSupport")
    public String whiteBalanceSupport;

    @SerializedName("isoSupport")
    public Long isoSupport;

    public String getCaptureMode() {
        return captureMode;
    }

    public Boolean getHdr() {
        return hdr;
    }

    public Boolean getHdrSupport() {
        return hdrSupport;
    }

    public Long getIsoSupport() {
        return isoSupport;
    }

    public String getWhiteBalanceSupport() {
        return whiteBalanceSupport;
    }

    public void setCaptureMode(String captureMode) {
        this.captureMode = captureMode;
    }

    public void setHdrSupport(Boolean hdrSupport) {
        this.hdrSupport = hdrSupport;
    }

    public void setHdr(Boolean hdr) {
        this.hdr = hdr;
    }

    public void setWhiteBalanceSupport(String whiteBalanceSupport) {
        this.whiteBalanceSupport = whiteBalanceSupport;
    }

    public void setIsoSupport(Long isoSupport) {
        this.isoSupport = isoSupport;
    }
}
