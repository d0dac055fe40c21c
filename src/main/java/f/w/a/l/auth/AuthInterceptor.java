/*
 * Rewrites outgoing OkHttp requests so their Authorization header carries the current user's
 * token, read from the user repository at send time; requests without that header pass through
 * untouched.
 */
package f.w.a.l.auth;

import app.panorama.model5.User;
import app.user.repo.UserRepository;

import java.io.IOException;

import javax.inject.Provider;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class AuthInterceptor implements Interceptor {

    public Provider<UserRepository> session;

    public AuthInterceptor(Provider<UserRepository> session) {
        this.session = session;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request req = chain.request();

        //no auth request
        if (req.header("Authorization") == null) {
            return chain.proceed(req);
        }
        // The existing header only marks the request; header() on the builder replaces its value.
        User user = session.get().getRecordCache().getCurrent();

        Request.Builder authPaint = AuthHeaders.withBearerToken(user, req.newBuilder());

        return chain.proceed(authPaint.build());

    }
}
