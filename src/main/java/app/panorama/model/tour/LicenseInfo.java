/*
 * Carries license terms as read by Gson: years, last price, panorama cap, and the HD, upgrade and
 * expired flags. Its keys match those of the same fields in CustomTourDetails, but the price is a
 * String here instead of a Float.
 */
package app.panorama.model.tour;

import com.google.gson.annotations.SerializedName;

public class LicenseInfo {

    @SerializedName("yearsOfLicense")
    public int licenseYears;

    /**
     * Kept as a String, so no numeric parsing happens here and any conversion to a number falls to
     * the caller; a missing key leaves it null.
     */
    @SerializedName("lastLicenseEuroPrice")
    public String lastLicensePrice;


    @SerializedName("numeroPanoMassime")
    public int maxPanoramas;

    @SerializedName("isHd")
    public boolean hd;

    @SerializedName("isInUpgradePeriod")
    public boolean inUpgradePeriod;

    @SerializedName("isLicenseExpired")
    public boolean licenseExpired;

    public int getMaxPanoramas() {
        return maxPanoramas;
    }

    public void setLicenseYears(int licenseYears) {
        this.licenseYears = licenseYears;
    }

    public String getLastLicensePrice() {
        return lastLicensePrice;
    }

    public int getLicenseYears() {
        return licenseYears;
    }

    public boolean isHd() {
        return hd;
    }

    public boolean isInUpgradePeriod() {
        return inUpgradePeriod;
    }

    public boolean isLicenseExpired() {
        return licenseExpired;
    }

    public void setMaxPanoramas(int maxPanoramas) {
        this.maxPanoramas = maxPanoramas;
    }

    public void setInUpgradePeriod(boolean inUpgradePeriod) {
        this.inUpgradePeriod = inUpgradePeriod;
    }

    public void setLicenseExpired(boolean licenseExpired) {
        this.licenseExpired = licenseExpired;
    }

    public void setHd(boolean hd) {
        this.hd = hd;
    }

    public void setLastLicensePrice(String lastLicensePrice) {
        this.lastLicensePrice = lastLicensePrice;
    }
}
