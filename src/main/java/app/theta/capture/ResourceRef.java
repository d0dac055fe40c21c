package app.theta.capture;

import f.m.i.w.c_2;

public class ResourceRef {

    /**
     * Only the id string is kept; any other key in the object is dropped.
     */
    @c_2(value = "id")
    public String id;

    public ResourceRef() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
