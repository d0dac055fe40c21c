/*
 * Holds one link between scenes as Gson reads it, where pano is the panorama id string and the
 * partenza key fills departure as a long, alongside heading, locked and a description. Apart from
 * the description default, the accessors only pass the fields through.
 */
package app.panorama.link;

import com.google.gson.annotations.SerializedName;

public class SceneLink {

    @SerializedName("pano")
    public String panoId;

    @SerializedName("partenza")
    public long departure;

    @SerializedName("heading")
    public float heading;

    @SerializedName("locked")
    public boolean locked;

    /**
     * Starts with an initial value, so when the JSON omits description the object Gson creates
     * through the default constructor keeps that value instead of null.
     */
    @SerializedName("description")
    public String description = "";

    public void setDeparture(long departure) {
        this.departure = departure;
    }

    public void setPanoId(String panoId) {
        this.panoId = panoId;
    }

    public long getDeparture() {
        return departure;
    }

    public String getPanoId() {
        return panoId;
    }

    public boolean isLocked() {
        return locked;
    }

    public String getDescription() {
        return description;
    }

    public float getHeading() {
        return heading;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeading(float heading) {
        this.heading = heading;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
