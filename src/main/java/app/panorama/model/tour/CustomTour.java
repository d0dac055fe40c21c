/*
 * Holds a tour's id, name, HD flag and two URLs, mapped by Gson through the annotated keys.
 * CustomTourDetails extends it, so these inherited fields are filled from the same JSON object as
 * the detail fields.
 */
package app.panorama.model.tour;

import com.google.gson.annotations.SerializedName;

public class CustomTour {

    /**
     * A missing idCustomTour key leaves id at zero, and a missing isHd key leaves hd false.
     */
    @SerializedName("idCustomTour")
    public long id;

    @SerializedName("nome")
    public String name;

    @SerializedName("isHd")
    public boolean hd;

    @SerializedName("thumbnailUrl")
    public String thumbnailUrl;

    @SerializedName("viewmakeUrl")
    public String viewmakeUrl;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getViewmakeUrl() {
        return viewmakeUrl;
    }

    public boolean isHd() {
        return hd;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setViewmakeUrl(String viewmakeUrl) {
        this.viewmakeUrl = viewmakeUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHd(boolean hd) {
        this.hd = hd;
    }
}
