/*
 * Describes one logo as Gson reads it, with a boxed id, creationDate and height plus the isDefault
 * and isZenith flags. The boxed fields stay null when absent, while the flags default to false.
 */
package app.tour.logo;

import com.google.gson.annotations.SerializedName;

public class LogoInfo {

    @SerializedName("id")
    public Long id;

    /**
     * The JSON key isDefault fills defaultLogo, and the accessors are named isDefault and
     * setDefault, so the field name differs from both the key and its accessors.
     */
    @SerializedName("isDefault")
    public boolean defaultLogo;

    @SerializedName("isZenith")
    public boolean zenith;

    @SerializedName("creationDate")
    public Long creationDate;

    @SerializedName("height")
    public Integer height;

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getHeight() {
        return height;
    }

    public Long getId() {
        return id;
    }

    public boolean isZenith() {
        return zenith;
    }

    public Long getCreationDate() {
        return creationDate;
    }

    public void setZenith(boolean zenith) {
        this.zenith = zenith;
    }

    public void setCreationDate(Long creationDate) {
        this.creationDate = creationDate;
    }

    public boolean isDefault() {
        return defaultLogo;
    }

    public void setDefault(boolean defaultLogo) {
        this.defaultLogo = defaultLogo;
    }
}
