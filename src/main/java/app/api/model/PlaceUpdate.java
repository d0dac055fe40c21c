/*
 * Extends Project with place data for JSON: a toUpdate flag, a place id and coordinates, a list of
 * PhotoUpload entries, and two URLs. The inherited Project fields (external id, name, statuses and
 * id) are serialized alongside these fields in the same object.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceUpdate extends Project {

    /**
     * This boxed Boolean has three states: true, false, or null when the key is missing. Testing
     * it directly in an if statement unboxes it and throws a NullPointerException on null.
     */
    @SerializedName("toUpdate")
    public Boolean toUpdate;

    @SerializedName("placeId")
    public String placeId;

    @SerializedName("placeLat")
    public Double placeLat;

    @SerializedName("placeLng")
    public Double placeLng;

    /**
     * getPhotos returns this same list, not a copy, so any change made through the returned list
     * also changes this object.
     */
    @SerializedName("photos")
    public List<PhotoUpload> photos;

    /**
     * viewmakeUrl and thumbnailUrl are only set through their public fields, for example by Gson
     * writing the fields directly while it parses.
     */
    @SerializedName("viewmakeUrl")
    public String viewmakeUrl;

    @SerializedName("thumbnailUrl")
    public String thumbnailUrl;

    public String getViewmakeUrl() {
        return viewmakeUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setToUpdate(Boolean toUpdate) {
        this.toUpdate = toUpdate;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public Double getPlaceLat() {
        return placeLat;
    }

    public Double getPlaceLng() {
        return placeLng;
    }

    public List<PhotoUpload> getPhotos() {
        return photos;
    }

    public String getPlaceId() {
        return placeId;
    }

    public Boolean getToUpdate() {
        return toUpdate;
    }

    public void setPlaceLat(Double placeLat) {
        this.placeLat = placeLat;
    }

    public void setPlaceLng(Double placeLng) {
        this.placeLng = placeLng;
    }

    public void setPhotos(List<PhotoUpload> photos) {
        this.photos = photos;
    }
}
