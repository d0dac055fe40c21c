/*
 * A Gson-mapped response with two boxed Long ids and plain getters; if a key is missing from the
 * JSON, its getter returns null rather than zero.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The Street View backend's answer to a publication: the Street View project id and the id of
 * the tour it publishes.
 */
public class Viewmake {

    @SerializedName("id")
    public Long id;

    @SerializedName("viewmakeId")
    public Long viewmakeId;

    public Long getId() {
        return id;
    }

    public Long getViewmakeId() {
        return viewmakeId;
    }
}
