package app.panorama.model.tour;

import f.m.i.w.c_2;

/**
 * Base holding only the name, read from the JSON key "nome".
 */
public class TourBase {

    @c_2("nome")
    public String name;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
