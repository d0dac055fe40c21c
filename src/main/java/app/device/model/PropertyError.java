/*
 * Extends ErrorInfo with a property name read from "property"; TaskResult.detail holds a list of
 * these.
 */
package app.device.model;

import com.google.gson.annotations.SerializedName;

public class PropertyError extends ErrorInfo {
    @SerializedName("property")
    public String property;

    public void setProperty(String property) {
        this.property = property;
    }

    public String getProperty() {
        return property;
    }

}
