/*
 * Pairs a googleUserId with an email address for JSON through Gson. Both are plain strings with no
 * format check, and either one stays null when its key is missing.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class UserAccount {

    @SerializedName("googleUserId")
    public String googleUserId;

    @SerializedName("email")
    public String email;


    public String getEmail() {
        return email;
    }

    public String getGoogleUserId() {
        return googleUserId;
    }


    public void setEmail(String email) {
        this.email = email;
    }

    public void setGoogleUserId(String googleUserId) {
        this.googleUserId = googleUserId;
    }

}
