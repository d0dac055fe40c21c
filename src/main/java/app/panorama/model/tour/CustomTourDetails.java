/*
 * Extends CustomTour with counts, size, creation time and license data, read by Gson from the same
 * JSON object, so one payload fills both the inherited and the added fields. Primitive fields fall
 * back to zero or false when their key is absent, while the price field is a boxed Float and stays
 * null instead. Several keys match those in TourSummary and LicenseInfo, so the same server keys
 * map into any of these classes.
 */
package app.panorama.model.tour;

import com.google.gson.annotations.SerializedName;

public class CustomTourDetails extends CustomTour {
    @SerializedName("numeroPanoCorrenti")
    public int currentPanoramas;

    /**
     * Parsed as a plain long, with no conversion applied here.
     */
    @SerializedName("dataCreazione")
    public long creationDate;

    @SerializedName("numeroPanoMassime")
    public int maxPanoramas;

    @SerializedName("pesoTotale")
    public long totalWeight;

    @SerializedName("yearsOfLicense")
    public int licenseYears;

    @SerializedName("isLicenseExpired")
    public boolean licenseExpired;

    @SerializedName("isInUpgradePeriod")
    public boolean inUpgradePeriod;

    /**
     * A boxed Float, so an absent or null lastLicenseEuroPrice stays null; callers of
     * getLastLicensePrice must check for null before unboxing it to a float.
     */
    @SerializedName("lastLicenseEuroPrice")
    public Float lastLicensePrice;

    /**
     * A primitive int, so a missing key reads as zero credits rather than null.
     */
    @SerializedName("lastLicenseNCredits")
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
