/*
 * Describes one file entry from the entries list of a capture reply: its name, size, pixel width
 * and height, a thumbnail string, a file URL and optional coordinates, all filled by Gson.
 */
package app.theta.capture;

import com.google.gson.annotations.SerializedName;

public class MediaFile {

    @SerializedName(value = "name")
    public String name;

    /**
     * size, width and height are primitive ints, so a missing key reads as 0. A JSON number above
     * Integer.MAX_VALUE (2147483647) cannot fit in one of these fields and makes Gson's parse
     * fail.
     */
    @SerializedName(value = "size")
    public int size;

    @SerializedName(value = "width")
    public int width;

    @SerializedName(value = "height")
    public int height;

    /**
     * The thumbnail is kept exactly as the string arrives in the JSON, and nothing in this class
     * decodes or checks it.
     */
    @SerializedName(value = "thumbnail")
    public String thumbnail;

    @SerializedName(value = "fileUrl")
    public String fileUrl;

    /**
     * lat and lng are boxed Double, so a file with no position holds null rather than 0.0, which
     * would be a real coordinate. Their setters also accept null.
     */
    @SerializedName(value = "lat")
    public Double lat;

    @SerializedName(value = "lng")
    public Double lng;

    public MediaFile() {
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public Double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getWidth() {
        return width;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public Double getLat() {
        return lat;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}
