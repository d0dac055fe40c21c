package app.panorama.group2;

import com.google.gson.annotations.SerializedName;

public class PanoramaGroup {

    /**
     * The string in @SerializedName is the key this field maps to, so renaming the Java field does not change
     * the wire format; edit the annotation value instead.
     */
    @SerializedName(value = "idCustomPanoGroup")
    public long idCustomPanoGroup;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "color")
    public String color;

    public PanoramaGroup() {
    }

    public void setIdCustomPanoGroup(long idCustomPanoGroup) {
        this.idCustomPanoGroup = idCustomPanoGroup;
    }

    public long getIdCustomPanoGroup() {
        return idCustomPanoGroup;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
