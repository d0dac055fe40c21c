/*
 * Wraps a single string id that Gson reads or writes under the JSON key id.
 */
package app.theta.capture;

import com.google.gson.annotations.SerializedName;

public class ResourceRef {

    @SerializedName(value = "id")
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
