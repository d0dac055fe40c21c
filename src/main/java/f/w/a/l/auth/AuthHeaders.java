/*
 * Shares the 401 code and Authorization header name with the auth classes and builds a Bearer
 * header from a user's access token.
 */
package f.w.a.l.auth;

import app.panorama.model5.User;

import okhttp3.Request;

public class AuthHeaders {

    public static final int UNAUTHORIZED_CODE = 401;
    public static final String AUTHORIZATION_HEADER = "Authorization";

    public static Request.Builder withBearerToken(User user, Request.Builder req) {
        return req
            .header(AUTHORIZATION_HEADER,
                String.format("Bearer %s ", user.getAccessToken())
            );
    }


}
