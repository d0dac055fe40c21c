/*
 * Holds one link record read by Gson, where pano gives the target panorama id as a string, idLink
 * a numeric id, heading a float and locked a flag. Missing keys give 0, 0.0 or false for the
 * primitives and null for panoId.
 */
package app.panorama.link;

import com.google.gson.annotations.SerializedName;

public class LinkInfo {
    @SerializedName("pano")
    public String panoId;

    @SerializedName("idLink")
    public long idLink;


    @SerializedName("heading")
    public float heading;

    @SerializedName("locked")
    public boolean locked;

    public void setIdLink(long idLink) {
        this.idLink = idLink;
    }

    public long getIdLink() {
        return idLink;
    }

    public String getPanoId() {
        return panoId;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setPanoId(String panoId) {
        this.panoId = panoId;
    }

    public float getHeading() {
        return heading;
    }

    public void setHeading(float heading) {
        this.heading = heading;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
