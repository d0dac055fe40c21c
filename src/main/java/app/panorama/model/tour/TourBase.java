/*
 * Holds the name that Gson reads from the nome key; TourLocation adds coordinates on top of it.
 */
package app.panorama.model.tour;

import com.google.gson.annotations.SerializedName;

public class TourBase {

    @SerializedName("nome")
    public String name;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
