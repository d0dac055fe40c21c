package app.panorama.model.tour;

import f.m.i.w.c_2;

/**
 * Tour summary using the same Italian keys as CustomTourDetails, for example "nome" and
 * "pesoTotale".
 */
public class TourSummary {

    @c_2("nome")
    public String name;

    @c_2("isHd")
    public boolean hd;

    @c_2("numeroPanoCorrenti")
    public int currentPanoramas;

    @c_2("numeroPanoMassime")
    public int maxPanoramas;

    /**
     * A long, matching the totalWeight type in CustomTourDetails.
     */
    @c_2("pesoTotale")
    public long totalWeight;

    @c_2("isLicenseExpired")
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
