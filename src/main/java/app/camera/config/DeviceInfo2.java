/*
 * Carries four pairs of strings, each a default value and its key, for image resolution, tile
 * resolution, elaboration quality and maximum resolution. All fields are public and mutable, and
 * no check is applied to them, so any of them may be null.
 */
package app.camera.config;

public class DeviceInfo2 {
    /**
     * Each setting is stored as a default followed by its key, and the constructor takes them in
     * that same order.
     */
    public String imageResolutionDefault;
    public String imageResolutionKey;
    public String tileResolutionDefault;
    public String tileResolutionKey;
    public String elaborationQualityDefault;
    public String elaborationQualityKey;
    public String maxResolutionDefault;
    public String maxResolutionKey;

    /**
     * All eight parameters are Strings, so swapping a default and its key still compiles. The
     * order is image, tile, elaboration quality, then max resolution, with each default before its
     * key.
     */
    public DeviceInfo2(String imageResolutionDefault, String imageResolutionKey, String tileResolutionDefault, String tileResolutionKey, String elaborationQualityDefault, String elaborationQualityKey, String maxResolutionDefault, String maxResolutionKey) {
        this.imageResolutionDefault = imageResolutionDefault;
        this.imageResolutionKey = imageResolutionKey;
        this.tileResolutionDefault = tileResolutionDefault;
        this.tileResolutionKey = tileResolutionKey;
        this.elaborationQualityDefault = elaborationQualityDefault;
        this.elaborationQualityKey = elaborationQualityKey;
        this.maxResolutionDefault = maxResolutionDefault;
        this.maxResolutionKey = maxResolutionKey;
    }

    /**
     * Getters return the stored references unchanged, null included.
     */
    public String getImageResolutionDefault() {
        return imageResolutionDefault;
    }

    public String getImageResolutionKey() {
        return imageResolutionKey;
    }

    public String getTileResolutionDefault() {
        return tileResolutionDefault;
    }

    public String getTileResolutionKey() {
        return tileResolutionKey;
    }

    public String getElaborationQualityDefault() {
        return elaborationQualityDefault;
    }

    public String getElaborationQualityKey() {
        return elaborationQualityKey;
    }

    public String getMaxResolutionDefault() {
        return maxResolutionDefault;
    }

    public String getMaxResolutionKey() {
        return maxResolutionKey;
    }

    /**
     * Each setter overwrites one field without touching its paired default or key, so keeping a
     * pair consistent is the caller's job.
     */
    public void setImageResolutionDefault(String imageResolutionDefault) {
        this.imageResolutionDefault = imageResolutionDefault;
    }

    public void setImageResolutionKey(String imageResolutionKey) {
        this.imageResolutionKey = imageResolutionKey;
    }

    public void setTileResolutionDefault(String tileResolutionDefault) {
        this.tileResolutionDefault = tileResolutionDefault;
    }

    public void setTileResolutionKey(String tileResolutionKey) {
        this.tileResolutionKey = tileResolutionKey;
    }

    public void setElaborationQualityDefault(String elaborationQualityDefault) {
        this.elaborationQualityDefault = elaborationQualityDefault;
    }

    public void setElaborationQualityKey(String elaborationQualityKey) {
        this.elaborationQualityKey = elaborationQualityKey;
    }

    public void setMaxResolutionDefault(String maxResolutionDefault) {
        this.maxResolutionDefault = maxResolutionDefault;
    }

    public void setMaxResolutionKey(String maxResolutionKey) {
        this.maxResolutionKey = maxResolutionKey;
    }
}
