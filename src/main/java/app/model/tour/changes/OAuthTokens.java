/*
 * Holds an access token and a refresh token, parsed by Gson from the underscore-named keys
 * access_token and refresh_token; either stays null when its key is missing.
 */
package app.model.tour.changes;

import com.google.gson.annotations.SerializedName;

public class OAuthTokens {

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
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
