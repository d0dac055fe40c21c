package app.panorama.model.tour;

import f.m.i.w.c_2;

/**
 * License data; the price here is a String, unlike the Float in CustomTourDetails, so the two
 * fields cannot be copied directly.
 */
public class LicenseInfo {

    @c_2("yearsOfLicense")
    public int licenseYears;

    /**
     * The same JSON key as in CustomTourDetails, but typed as String.
     */
    @c_2("lastLicenseEuroPrice")
    public String lastLicensePrice;


    @c_2("numeroPanoMassime")
    public int maxPanoramas;

    @c_2("isHd")
    public boolean hd;

    @c_2("isInUpgradePeriod")
    public boolean inUpgradePeriod;

    @c_2("isLicenseExpired")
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
