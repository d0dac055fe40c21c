package app.panorama.group2;

import f.m.i.w.c_2;

public class PanoramaGroup {

    /**
     * The string in c_2 is the key this field maps to, so renaming the Java field does not change
     * the wire format; edit the annotation value instead.
     */
    @c_2(value = "idCustomPanoGroup")
    public long idCustomPanoGroup;

    @c_2(value = "name")
    public String name;

    @c_2(value = "color")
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
