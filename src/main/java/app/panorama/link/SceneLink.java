package app.panorama.link;

import lib.json.mapping.annotation.JsonField;

/**
 * Link from one scene to another pano, with its heading and lock flag.
 */
public class SceneLink {

    @JsonField("pano")
    public String panoId;

    /**
     * JSON key "partenza" maps to departure; keep the key unchanged.
     */
    @JsonField("partenza")
    public long departure;

    @JsonField("heading")
    public float heading;

    @JsonField("locked")
    public boolean locked;

    /**
     * Defaults to an empty string so a link without a description never holds null unless set
     * explicitly.
     */
    @JsonField("description")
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
