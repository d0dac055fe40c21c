/*
 * Plain value object, embeddable by Room and readable by Gson, holding coordinates, their compass
 * reference letters and view values such as heading, tilt, rotation and zoom. Two naming schemes
 * reach the same fields, so a write through either one is seen by both. toLatLng builds a map
 * coordinate from the raw doubles.
 */
package app.panorama.model5;

import androidx.room.ColumnInfo;

import com.google.android.gms.maps.model.LatLng;

import com.google.gson.annotations.SerializedName;

/**
 * Contiene le informazioni di localizzazione ed orientamento di un panorama.
 */
public class PanoramaLocation {

    /**
     * Maps each direction to a single character code; setDefaultRefs reads NORTH and WEST.
     */
    public enum CompassDirection {
        NORTH('N'),
        SUD('S'),
        WEST('O'),
        EAST('E');

        public final char code;

        CompassDirection(char code) {
            this.code = code;
        }

        public char getCode() {
            return code;
        }
    }

    /**
     * Gson reads and writes these under the keys lat and lng. Room has no ColumnInfo here and uses
     * the field names, which become, for example, pending_download_latitude when embedded with
     * that prefix.
     */
    @SerializedName("lat")
    public double latitude;
    @SerializedName("lng")
    public double longitude;
    @ColumnInfo(name = "latitude_ref")
    public char latitudeRef;
    @ColumnInfo(name = "longitude_ref")
    public char longitudeRef;

    /**
     * Without ColumnInfo, these columns take the field names, such as zoomLevel.
     */
    public float zoomLevel;

    public int rotation;

    public int tilt;

    public int heading;

    /**
     * Starts false, so a new location reports no heading and is not geolocalized until set.
     */
    public boolean hasHeading = false;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public char getLatitudeRef() {
        return latitudeRef;
    }

    public double getLongitude() {
        return longitude;
    }

    public char getLongitudeRef() {
        return longitudeRef;
    }

    public float getZoomLevel() {
        return zoomLevel;
    }

    public int getRotation() {
        return rotation;
    }

    public int getHeading() {
        return heading;
    }

    public boolean hasHeadingFlag() {
        return hasHeading;
    }

    /**
     * After this call latitudeRef is 'N' and longitudeRef is 'O', the codes of NORTH and WEST.
     */
    public void setDefaultRefs() {
        //riferimento di default: NORD per la latitudine, OVEST per la longitudine
        this.latitudeRef = CompassDirection.NORTH.getCode();
        this.longitudeRef = CompassDirection.WEST.getCode();
    }

    public void setLatitudeRef(char latitudeRef){
        this.latitudeRef = latitudeRef;
    }

    public void setLongitudeRef(char longitudeRef){
        this.longitudeRef = longitudeRef;
    }

    public void setHeading(int heading) {
        this.heading = heading;
    }

    public int getTilt() {
        return tilt;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    /**
     * Uses only the signed doubles, so latitudeRef and longitudeRef do not change the result; a
     * new LatLng is built on each call.
     */
    public LatLng toLatLng(){
        return new LatLng(this.latitude, this.longitude);
    }

    public void setHasHeading(boolean hasHeading) {
        this.hasHeading = hasHeading;
    }
    public void setZoomLevel(float zoomLevel){
        this.zoomLevel = zoomLevel;
    }

    // The columns width, height, size, geolocalized and posHeading are held by heading, tilt,
    // rotation, hasHeading and zoomLevel, the names the rest of the code reads and writes.
    public int getWidth() {
        return heading;
    }

    public void setWidth(int width) {
        this.heading = width;
    }

    public int getHeight() {
        return tilt;
    }

    public void setHeight(int height) {
        this.tilt = height;
    }

    public int getSize() {
        return rotation;
    }

    public void setSize(int size) {
        this.rotation = size;
    }

    public boolean isGeolocalized() {
        return hasHeading;
    }

    public void setGeolocalized(boolean geolocalized) {
        this.hasHeading = geolocalized;
    }

    public float getPosHeading() {
        return zoomLevel;
    }

    public void setPosHeading(float posHeading) {
        this.zoomLevel = posHeading;
    }
}
