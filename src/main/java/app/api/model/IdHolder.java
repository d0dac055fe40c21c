package app.api.model;

import f.m.i.w.c_2;

/**
 * Single id wrapper; the id may be null.
 */
public class IdHolder {

    @c_2("id")
    public Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
