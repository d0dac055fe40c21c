package app.device.model;

import f.m.i.w.c_2;

/**
 * ErrorInfo that also names the property the error concerns.
 */
public class PropertyError extends ErrorInfo {
    @c_2("property")
    public String property;

    public void setProperty(String property) {
        this.property = property;
    }

    public String getProperty() {
        return property;
    }

}
