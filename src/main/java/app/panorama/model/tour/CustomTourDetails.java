package app.panorama.model.tour;

import f.m.i.w.c_2;

/**
 * Extends a tour with count, size and license data under Italian JSON keys.
 */
public class CustomTourDetails extends CustomTour {
    /**
     * "numeroPanoCorrenti" maps to the current panorama count, and "numeroPanoMassime" below maps
     * to the maximum.
     */
    @c_2("numeroPanoCorrenti")
    public int currentPanoramas;

    @c_2("dataCreazione")
    public long creationDate;

    @c_2("numeroPanoMassime")
    public int maxPanoramas;

    /**
     * "pesoTotale" is stored as a long total weight.
     */
    @c_2("pesoTotale")
    public long totalWeight;

    @c_2("yearsOfLicense")
    public int licenseYears;

    @c_2("isLicenseExpired")
    public boolean licenseExpired;

    @c_2("isInUpgradePeriod")
    public boolean inUpgradePeriod;

    /**
     * Boxed Float, so the value is null when the key is absent instead of 0.
     */
    @c_2("lastLicenseEuroPrice")
    public Float lastLicensePrice;

    /**
     * A primitive int, so a missing value reads as 0.
     */
    @c_2("lastLicenseNCredits")
    public int lastLicenseCredits;

    public void setCurrentPanoramas(int currentPanoramas) {
        this.currentPanoramas = currentPanoramas;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public void setTotalWeight(long totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setLicenseYears(int licenseYears) {
        this.licenseYears = licenseYears;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public int getCurrentPanoramas() {
        return currentPanoramas;
    }

    public Float getLastLicensePrice() {
        return lastLicensePrice;
    }

    public int getLastLicenseCredits() {
        return lastLicenseCredits;
    }

    public int getMaxPanoramas() {
        return maxPanoramas;
    }

    public long getTotalWeight() {
        return totalWeight;
    }

    public int getLicenseYears() {
        return licenseYears;
    }

    public boolean isInUpgradePeriod() {
        return inUpgradePeriod;
    }

    public boolean isLicenseExpired() {
        return licenseExpired;
    }

    public void setLastLicensePrice(Float lastLicensePrice) {
        this.lastLicensePrice = lastLicensePrice;
    }

    public void setInUpgradePeriod(boolean inUpgradePeriod) {
        this.inUpgradePeriod = inUpgradePeriod;
    }

    public void setMaxPanoramas(int maxPanoramas) {
        this.maxPanoramas = maxPanoramas;
    }

    public void setLastLicenseCredits(int lastLicenseCredits) {
        this.lastLicenseCredits = lastLicenseCredits;
    }

    public void setLicenseExpired(boolean licenseExpired) {
        this.licenseExpired = licenseExpired;
    }
}
