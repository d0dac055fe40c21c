package app.user.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.api.request2.UserRegistration;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.model.tour.changes.OAuthTokens;
import com.brivolin.app.resource.database.remote_dao.UserRemoteService;
import com.brivolin.stub.backend.BackendServer;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Create an account and sign in with it, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountRemoteTest {
  private BackendServer backend;
  private UserRemote remote;

  @Before
  public void start() throws Exception {
    backend = new BackendServer(0);
    backend.start();
    remote = new UserRemote(new Retrofit.Builder().baseUrl(backend.baseUrl())
        .addConverterFactory(GsonConverterFactory.create()).build().create(UserRemoteService.class));
  }

  @After
  public void stop() {
    backend.stop();
  }

  /** What a callback got: the result, or the error. */
  private static final class Outcome<T> implements ResultCallback<T> {
    final AtomicReference<Object> value = new AtomicReference<>();
    @Override public void onSuccess(T result) { value.set(result == null ? "no body" : result); }
    @Override public void onError(ErrorCode error) { value.set(error); }

    Object await() throws InterruptedException {
      for (int i = 0; i < 500 && value.get() == null; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
      }
      return value.get();
    }
  }

  private Object register(String email) throws InterruptedException {
    UserRegistration registration = new UserRegistration();
    registration.setFirstName("Ada");
    registration.setLastName("Lovelace");
    registration.setEmail(email);
    registration.setPassword("analytical-engine");
    registration.setCountry("IT");
    registration.setProvince("MI");
    registration.setPrivacyAccepted(true);
    registration.setTermsAccepted(true);
    Outcome<Object> outcome = new Outcome<>();
    remote.register(registration, (ResultCallback) outcome);
    return outcome.await();
  }

  private Object login(String email, String password) throws InterruptedException {
    Outcome<OAuthTokens> outcome = new Outcome<>();
    remote.login(email, password, outcome);
    return outcome.await();
  }

  @Test
  public void createAccountThenSignIn() throws Exception {
    Object created = register("ada@example.org");
    assertFalse(String.valueOf(created), created instanceof ErrorCode);
    assertEquals(ErrorCode.ERROR_REGISTER_EMAIL_ALREADY_REGISTERED, register("ada@example.org"));

    Object tokens = login("ada@example.org", "analytical-engine");
    assertTrue(String.valueOf(tokens), tokens instanceof OAuthTokens);
    assertNotNull(((OAuthTokens) tokens).getAccessToken());
    assertNotNull(((OAuthTokens) tokens).getRefreshToken());
  }

  @Test
  public void wrongPasswordIsRefused() throws Exception {
    register("ada@example.org");
    assertEquals(ErrorCode.LOGIN_ERROR_WRONG_CREDENTIALS, login("ada@example.org", "difference-engine"));
  }
}
