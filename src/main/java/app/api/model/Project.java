/*
 * Maps a project to and from JSON: two separate ids, a name and two integer status codes.
 * PlaceUpdate extends this class and adds place and photo data on top.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class Project {

    /**
     * The Java name differs from the JSON key "viewmakeId". This id is separate from the "id"
     * field below, and the two must not be swapped.
     */
    @SerializedName("viewmakeId")
    public Long externalId;

    @SerializedName("name")
    public	String name;

    /**
     * publicationStatus and status are Integer codes with no values defined here. Each is null
     * when its key is absent, so unboxing either one into an int needs a null check.
     */
    @SerializedName("publicationStatus")
    public Integer publicationStatus;

    @SerializedName("status")
    public Integer status;

    @SerializedName("id")
    public Long id;


    public Long getExternalId() {
        return externalId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPublicationStatus() {
        return publicationStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getId() {
        return id;
    }

    public void setExternalId(Long externalId) {
        this.externalId = externalId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPublicationStatus(Integer publicationStatus) {
        this.publicationStatus = publicationStatus;
    }

}
