/*
 * Gson model holding only a task id, read from the JSON key "id".
 */
package app.camera.model;

import com.google.gson.annotations.SerializedName;

public class TaskRef {

    @SerializedName("id")
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
