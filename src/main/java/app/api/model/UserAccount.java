package app.api.model;

import f.m.i.w.c_2;

/**
 * Account identity: Google user id and email, both possibly null.
 */
public class UserAccount {

    @c_2("googleUserId")
    public String googleUserId;

    @c_2("email")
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
