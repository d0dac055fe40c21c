package app.api.model;

import f.m.i.w.c_2;

/**
 * Base project model, also extended by PlaceUpdate.
 */
public class Project {

    /**
     * The Java name differs from the serialized key "viewmakeId".
     */
    @c_2("viewmakeId")
    public Long externalId;

    @c_2("name")
    public	String name;

    /**
     * Integer codes with no meanings defined here; both may be null.
     */
    @c_2("publicationStatus")
    public Integer publicationStatus;

    @c_2("status")
    public Integer status;

    @c_2("id")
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
