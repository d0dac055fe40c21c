/*
 * Describes a named item with a place id, coordinates and an owner id, read and written as JSON by
 * Gson. Each @SerializedName annotation separates the Java field name from its key in the JSON.
 * Every field is a boxed type or a String, so each one stays null when its key is missing.
 * PanoramaPurchase extends this class, so these fields also go out with every purchase payload.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class PanoramaInfo {

    /**
     * The key in the JSON is "nome", not "name". Renaming the Java field leaves the JSON
     * unchanged, but changing the annotation breaks the mapping with the other side.
     */
    @SerializedName("nome")
    public String name;

    @SerializedName("id")
    public Long id;

    @SerializedName("numPano")
    public Integer panoramaCount;

    /**
     * placeId, placeLat and placeLng are separate nullable values, and nothing here requires all
     * three to be set together.
     */
    @SerializedName("placeId")
    public String placeId;

    @SerializedName("placeLat")
    public Double placeLat;

    @SerializedName("placeLng")
    public Double placeLng;

    // google user id
    @SerializedName("googleUserId")
    public String googleUserId;

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getName() {
        return name;
    }

    public Integer getPanoramaCount() {
        return panoramaCount;
    }

    public String getPlaceId() {
        return placeId;
    }

    public Long getId() {
        return id;
    }

    public void setPanoramaCount(Integer panoramaCount) {
        this.panoramaCount = panoramaCount;
    }

    public Double getPlaceLat() {
        return placeLat;
    }

    public Double getPlaceLng() {
        return placeLng;
    }

    public void setPlaceLat(Double placeLat) {
        this.placeLat = placeLat;
    }

    public void setPlaceLng(Double placeLng) {
        this.placeLng = placeLng;
    }

    public String getGoogleUserId() {
        return googleUserId;
    }

    public void setGoogleUserId(String googleUserId) {
        this.googleUserId = googleUserId;
    }
}
