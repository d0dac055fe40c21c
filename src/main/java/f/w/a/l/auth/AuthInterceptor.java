package f.w.a.l.auth;

import app.panorama.model5.User;
import app.user.repo.UserRepository;

import java.io.IOException;

import n.b.c_2;

import u.c0;
import u.e0;
import u.w_2;

/**
 * Adds a bearer token only to requests that already carry an Authorization header; requests
 * without one pass through unchanged.
 */
public class AuthInterceptor implements w_2 {

    public c_2<UserRepository> session;

    public AuthInterceptor(c_2<UserRepository> session) {
        this.session = session;
    }

    @Override
    public e0 a(w_2.a_2 chain) throws IOException {

        c0 req = chain.request();

        //no auth request
        if (req.a("Authorization") == null) {
            return chain.a(req);
        }
        // The header's existing value is replaced with the stored user's current access token.
        User user = session.get().getUserStore().getUser();

        c0.a_2 authPaint = AuthHeaders.withBearerToken(user, req.f());

        return chain.a(authPaint.a());

    }
}
