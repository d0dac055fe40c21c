/*
 * Gson maps the single JSON key "code" to this string field, and a missing key leaves it null.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class CodeRequest {

    @SerializedName("code")
    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


}
