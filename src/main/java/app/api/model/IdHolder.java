/*
 * Wraps one Long id under the JSON key "id"; because the type is boxed, a missing key leaves it
 * null.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class IdHolder {

    @SerializedName("id")
    public Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
