package app.model.tour.changes;

import f.m.i.w.c_2;

/**
 * JSON keys are snake_case ("access_token", "refresh_token") while the fields are camelCase.
 */
public class OAuthTokens {

    @c_2("access_token")
    public String accessToken;

    @c_2("refresh_token")
    public String refreshToken;


    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
