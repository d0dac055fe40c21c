package app.api.model;

import f.m.i.w.c_2;

/**
 * Wraps one code string under the key "code".
 */
public class CodeRequest {

    @c_2("code")
    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


}
