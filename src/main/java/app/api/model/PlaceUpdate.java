package app.api.model;

import f.m.i.w.c_2;

import java.util.List;

/**
 * Adds place coordinates and photos to a Project; fields use wrapper types so unset values stay
 * null.
 */
public class PlaceUpdate extends Project {

    /**
     * Boxed Boolean, so it may be null rather than false when absent.
     */
    @c_2("toUpdate")
    public Boolean toUpdate;

    @c_2("placeId")
    public String placeId;

    @c_2("placeLat")
    public Double placeLat;

    @c_2("placeLng")
    public Double placeLng;

    /**
     * May be null when the field is absent.
     */
    @c_2("photos")
    public List<PhotoUpload> photos;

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
