package app.user.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.room.Room;
import app.api.request2.InvoiceCustomer;
import app.api.request2.PasswordChange;
import app.api.request2.UserRegistration;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.model.tour.changes.OAuthTokens;
import app.panorama.model5.User;
import com.brivolin.app.resource.database.ViewmakeDatabase;
import com.brivolin.app.resource.database.remote_dao.UserRemoteService;
import com.brivolin.stub.backend.BackendServer;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import f.w.a.l.auth.AuthInterceptor;
import okhttp3.OkHttpClient;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Account jobs against the stand-in backend: create an account, sign in, change the password, billing data. */
@RunWith(RobolectricTestRunner.class)
public class AccountRemoteTest {
  private BackendServer backend;
  private ViewmakeDatabase db;
  private UserCache users;
  private UserRemote remote;

  @Before
  public void start() throws Exception {
    backend = new BackendServer(0);
    backend.start();
    db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ViewmakeDatabase.class)
        .allowMainThreadQueries().build();
    users = new UserCache(db.getSyncDao());
    // the signed-in calls carry the stored user's token, as the app's interceptor adds it
    UserRepository session = new UserRepository(users, null, new UserRecordCache(db.getSyncDao()));
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(() -> session)).build();
    remote = new UserRemote(new Retrofit.Builder().baseUrl(backend.baseUrl()).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build().create(UserRemoteService.class));
  }

  @After
  public void stop() {
    db.close();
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

  private void signIn(String email, String password) throws InterruptedException {
    OAuthTokens tokens = (OAuthTokens) login(email, password);
    User user = new User();
    user.setEmail(email);
    user.setAccessToken(tokens.getAccessToken());
    user.setRefreshToken(tokens.getRefreshToken());
    Outcome<User> saved = new Outcome<>();
    users.saveUser(user, saved);
    assertTrue(saved.await() instanceof User);
  }

  @Test
  public void changePasswordNeedsTheOldOne() throws Exception {
    register("ada@example.org");
    signIn("ada@example.org", "analytical-engine");
    PasswordChange change = new PasswordChange();
    change.setOldPassword("difference-engine");
    change.setNewPassword("notes-on-the-engine");
    Outcome<Void> refused = new Outcome<>();
    remote.modifyPassword(change, refused);
    assertEquals(ErrorCode.ERROR_MODIFY_PASSWORD_WRONG_PASSWORD, refused.await());

    change.setOldPassword("analytical-engine");
    Outcome<Void> done = new Outcome<>();
    remote.modifyPassword(change, done);
    assertEquals("no body", done.await());
    assertTrue(login("ada@example.org", "notes-on-the-engine") instanceof OAuthTokens);
    assertEquals(ErrorCode.LOGIN_ERROR_WRONG_CREDENTIALS, login("ada@example.org", "analytical-engine"));
  }

  @Test
  public void billingDataIsMissingUntilSaved() throws Exception {
    register("ada@example.org");
    signIn("ada@example.org", "analytical-engine");
    Outcome<InvoiceCustomer> none = new Outcome<>();
    remote.fetchBillingInfo(none);
    assertEquals(ErrorCode.ERROR_NO_BILLING_INFO, none.await());

    InvoiceCustomer billing = new InvoiceCustomer();
    billing.setCompanyName("Analytical Tours");
    billing.setCity("Milano");
    billing.setCountry("IT");
    Outcome<InvoiceCustomer> saved = new Outcome<>();
    remote.saveBillingInfo(billing, true, saved);
    assertTrue(String.valueOf(saved.await()), saved.await() instanceof InvoiceCustomer);
    Outcome<InvoiceCustomer> read = new Outcome<>();
    remote.fetchBillingInfo(read);
    assertEquals("Milano", ((InvoiceCustomer) read.await()).getCity());
  }
}
