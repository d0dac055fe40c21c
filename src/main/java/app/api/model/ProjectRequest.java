/*
 * Bundles the JSON fields for a request about a named place: a place id and coordinates, an owner
 * googleUserId and an optional projectId. Its keys for the shared fields match PanoramaInfo's
 * keys, including "nome".
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class ProjectRequest {


    /**
     * This class uses "nome", while Project's name field uses "name". Objects of the two classes
     * therefore cannot stand in for each other in JSON.
     */
    @SerializedName("nome")
    public String name;

    @SerializedName("placeId")
    public String placeId;

    @SerializedName("placeLat")
    public Double placeLat;

    @SerializedName("placeLng")
    public Double placeLng;

    // google user id
    @SerializedName("googleUserId")
    public String googleUserId;

    /**
     * Because this is a boxed Long, Gson leaves it null when the key is missing and, under Gson's
     * default settings, leaves out the key when the value is null.
     */
    @SerializedName("projectId")
    public Long projectId;

    public void setPlaceLat(Double placeLat) {
        this.placeLat = placeLat;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getPlaceLng() {
        return placeLng;
    }

    public String getName() {
        return name;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getGoogleUserId() {
        return googleUserId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public Double getPlaceLat() {
        return placeLat;
    }

    public void setGoogleUserId(String googleUserId) {
        this.googleUserId = googleUserId;
    }

    public void setPlaceLng(Double placeLng) {
        this.placeLng = placeLng;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

}
