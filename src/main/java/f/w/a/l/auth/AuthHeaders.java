package f.w.a.l.auth;

import app.panorama.model5.User;

import u.c0;

public class AuthHeaders {

    public static final int UNAUTHORIZED_CODE = 401;
    public static final String AUTHORIZATION_HEADER = "Authorization";

    /**
     * The header value is "Bearer " plus the token plus a trailing space, replacing any existing
     * Authorization header.
     */
    public static c0.a_2 withBearerToken(User user, c0.a_2 req) {
        return req
            .b(AUTHORIZATION_HEADER,
                String.format("Bearer %s ", user.getAccessToken())
            );
    }


}
