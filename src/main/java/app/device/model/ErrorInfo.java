/*
 * Gson model for an error's numeric code and description; PropertyError extends it, and TaskStatus
 * holds one under "error".
 */
package app.device.model;

import com.google.gson.annotations.SerializedName;

public class ErrorInfo {
    @SerializedName("code")
    public Integer code;

    @SerializedName("description")
    public String description;

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Takes an int and autoboxes it, so this setter cannot put null back into code.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }


}
