package app.device.model;

import f.m.i.w.c_2;

/**
 * code is boxed for reading but the setter takes int, so it can be null only when left unset.
 */
public class ErrorInfo {
    @c_2("code")
    public Integer code;

    @c_2("description")
    public String description;

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }


}
