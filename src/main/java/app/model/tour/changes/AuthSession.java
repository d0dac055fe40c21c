/*
 * Pairs a token with a locale string in one Gson-mapped object; the constructor sets both at once,
 * and the setters let either be replaced later on the same instance.
 */
package app.model.tour.changes;

import com.google.gson.annotations.SerializedName;

public class AuthSession {

    @SerializedName("token")
    public String token;

    @SerializedName("locale")
    public String locale;

    public AuthSession(String token, String locale) {
        this.token = token;
        this.locale = locale;
    }

    public String getLocale() {
        return locale;
    }

    public String getToken() {
        return token;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
