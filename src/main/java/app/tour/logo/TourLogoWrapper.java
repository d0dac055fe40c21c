/*
 * Wraps a single LogoInfo under the JSON key logo, and the field is null when that key is absent.
 */
package app.tour.logo;

import com.google.gson.annotations.SerializedName;

public class TourLogoWrapper {

    @SerializedName("logo")
    public LogoInfo logo;

    public LogoInfo getLogo() {
        return logo;
    }

    public void setLogo(LogoInfo logo) {
        this.logo = logo;
    }
}
