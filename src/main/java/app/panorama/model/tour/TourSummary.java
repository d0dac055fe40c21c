/*
 * Holds a short form of a tour's data: name, HD flag, current and maximum panorama counts, total
 * weight and expiry, using the same JSON keys as CustomTourDetails. It does not extend CustomTour,
 * so it has no id or URLs.
 */
package app.panorama.model.tour;

import com.google.gson.annotations.SerializedName;

public class TourSummary {

    @SerializedName("nome")
    public String name;

    @SerializedName("isHd")
    public boolean hd;

    /**
     * The current and maximum counts are separate ints filled from different keys, and a missing
     * key leaves its count at zero.
     */
    @SerializedName("numeroPanoCorrenti")
    public int currentPanoramas;

    @SerializedName("numeroPanoMassime")
    public int maxPanoramas;

    /**
     * Held as a long, so large totals fit without int overflow.
     */
    @SerializedName("pesoTotale")
    public long totalWeight;

    @SerializedName("isLicenseExpired")
    public boolean licenseExpired;

    public void setName(String name) {
        this.name = name;
    }

    public int getMaxPanoramas() {
        return maxPanoramas;
    }

    public String getName() {
        return name;
    }

    public long getTotalWeight() {
        return totalWeight;
    }

    public boolean isHd() {
        return hd;
    }

    public boolean isLicenseExpired() {
        return licenseExpired;
    }

    public int getCurrentPanoramas() {
        return currentPanoramas;
    }

    public void setMaxPanoramas(int maxPanoramas) {
        this.maxPanoramas = maxPanoramas;
    }

    public void setCurrentPanoramas(int currentPanoramas) {
        this.currentPanoramas = currentPanoramas;
    }

    public void setLicenseExpired(boolean licenseExpired) {
        this.licenseExpired = licenseExpired;
    }

    public void setHd(boolean hd) {
        this.hd = hd;
    }

    public void setTotalWeight(long totalWeight) {
        this.totalWeight = totalWeight;
    }
}
