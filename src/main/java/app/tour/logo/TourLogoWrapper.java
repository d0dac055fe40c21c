package app.tour.logo;

import lib.json.mapping.annotation.JsonField;

/**
 * Wrapper matching a payload whose single top-level key is "logo".
 */
public class TourLogoWrapper {

    @JsonField("logo")
    public LogoInfo logo;

    public LogoInfo getLogo() {
        return logo;
    }

    public void setLogo(LogoInfo logo) {
        this.logo = logo;
    }
}
