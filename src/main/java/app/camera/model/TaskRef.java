package app.camera.model;

import f.m.i.w.c_2;

/**
 * Carries only the identifier mapped from the "id" key.
 */
public class TaskRef {

    @c_2("id")
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
