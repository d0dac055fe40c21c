package app.panorama.link;

import lib.json.mapping.annotation.JsonField;

/**
 * Link record identified by idLink; unlike SceneLink it has no departure or description.
 */
public class LinkInfo {
    @JsonField("pano")
    public String panoId;

    /**
     * Primitive long, so an absent "idLink" reads as 0.
     */
    @JsonField("idLink")
    public long idLink;


    @JsonField("heading")
    public float heading;

    @JsonField("locked")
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
