/*
 * Answers OkHttp 401 challenges by refreshing the OAuth tokens once and retrying with the new
 * Bearer token; refreshed tokens are saved in the user record cache that AuthInterceptor reads,
 * and a failed refresh sends the user to login.
 */
package f.w.a.l.auth;

import app.panorama.model5.User;
import app.model.tour.changes.OAuthTokens;
import app.user.repo.UserRepository;
import app.account.mapping.AccountUtils;

import java.io.IOException;

import javax.inject.Provider;

import retrofit2.Response;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    public Provider<UserRepository> session;

    public LoginRedirector loginRedirector;

    public TokenAuthenticator(Provider<UserRepository> session, LoginRedirector loginRedirector) {
        this.session = session;
        this.loginRedirector = loginRedirector;
    }

    @Override
    public Request authenticate(Route route, okhttp3.Response response) throws IOException {
        if (response.code() == AuthHeaders.UNAUTHORIZED_CODE) {

            // peekBody reads a copy of the body, leaving the response unconsumed; a body
            // mentioning errorCode ends the attempt with no retry.
            final String msg = response.peekBody(Long.MAX_VALUE).string();
            if (msg.contains("errorCode")) {
                return null; //full authentication required
            } else if (response.priorResponse() == null) {
                User user = refreshToken();
                if (user != null) {
                    return AuthHeaders.withBearerToken(user, response.request().newBuilder()).build();
                } else {
                    loginRedirector.redirectToLogin();
                }
            }
        }
        return null;
    }

    /**
     * Synchronized so concurrent 401s refresh one at a time; the Retrofit call runs synchronously
     * on the caller's thread.
     */
    private synchronized User refreshToken() throws IOException {

        User user = session.get().getRecordCache().getCurrent();
        Response<OAuthTokens> resp = session.get().getUserRemote().buildRefreshCall(user).execute();

        if (resp.isSuccessful()) {
            OAuthTokens tokens = resp.body();
            if (tokens != null) {
                AccountUtils.applyTokens(tokens, user);
                session.get().getRecordCache().save(user);
                return user;
            } else {
                return null;
            }

        } else {
            return null;
        }

    }
}
